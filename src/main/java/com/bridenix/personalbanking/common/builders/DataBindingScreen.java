/*
 * A screen that may set its content through data binding (DataBindingUtil.setContentView) and hands
 * out that binding. Declared in Java so that Kotlin screens read it as their `binding` property
 * while overriding getBinding() with their own binding's type.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.databinding.ViewDataBinding;

public interface DataBindingScreen {

    ViewDataBinding getBinding();
}
