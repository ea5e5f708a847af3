/*
 * A stateless singleton callback whose invoke runs in native code.
 */
package com.bridenix.personalbanking.islamicntbpil

import csnogznemu.Loader

private object ExceptionPopUpAction2 : Function0<Unit> {
    init {
        Loader.l(-2024457306)
    }

    external override fun invoke()
}
