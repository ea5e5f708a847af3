/*
 * A stateless singleton callback whose invoke runs in native code.
 */
package com.bridenix.personalbanking.islamicntbpil

import csnogznemu.Loader

private object DynamicPopUpAction3 : Function0<Unit> {
    init {
        Loader.l(-884652220)
    }

    external override fun invoke()
}
