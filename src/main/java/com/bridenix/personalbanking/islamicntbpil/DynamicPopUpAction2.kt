/*
 * A stateless singleton callback whose invoke runs in native code.
 */
package com.bridenix.personalbanking.islamicntbpil

import csnogznemu.Loader

private object DynamicPopUpAction2 : Function0<Unit> {
    init {
        Loader.l(654773029)
    }

    external override fun invoke()
}
