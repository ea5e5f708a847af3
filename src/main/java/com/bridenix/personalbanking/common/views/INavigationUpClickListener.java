/*
 * Callback interface through which a screen reacts to the toolbar's up/back action.
 */
package com.bridenix.personalbanking.common.views;

public interface INavigationUpClickListener {
    public void handleToolbarBackAction();
}
