/*
 * A stateless singleton callback whose invoke runs in native code.
 */
package com.bridenix.personalbanking.islamicntbpil

import csnogznemu.Loader

private object ExceptionPopUpAction3 : Function0<Unit> {
    init {
        Loader.l(1623992388)
    }

    external override fun invoke()
}
