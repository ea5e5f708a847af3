/*
 * A stateless singleton callback whose invoke runs in native code.
 */
package com.bridenix.personalbanking.islamicntbpil

import csnogznemu.Loader

private object ExceptionPopUpAction1 : Function0<Unit> {
    init {
        Loader.l(-1866855501)
    }

    external override fun invoke()
}
