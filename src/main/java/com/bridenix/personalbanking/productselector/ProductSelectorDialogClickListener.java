/*
 * View click listener that ties together a CustomAlertDialogWithIcon, a ProductSelectorActivity
 * and a label string. The constructor passes all three, then this instance, to two native static
 * helpers, and onClick, called with the tapped view, runs natively.
 */
package com.bridenix.personalbanking.productselector;

import android.view.View;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import csnogznemu.Loader;

public final class ProductSelectorDialogClickListener implements View.OnClickListener {

    public CustomAlertDialogWithIcon dialog;
    public String label;
    public ProductSelectorActivity activity;

    static {
        Loader.l(1924622252);
    }

    @Override
    public final native void onClick(View view);
    private native static Object[] $csnogznemu$Bd9b28723(CustomAlertDialogWithIcon dialog, ProductSelectorActivity activity, String label);
    private native static void $csnogznemu$Ed9b28723(Object who, Object args);

    /**
     * Arguments are taken in the order dialog, activity, label and forwarded in that same order,
     * unlike ProductSelectorClickListener, which takes the label first.
     */
    public ProductSelectorDialogClickListener(CustomAlertDialogWithIcon dialog, ProductSelectorActivity activity, String label) { Object[] args = $csnogznemu$Bd9b28723(dialog,activity,label);$csnogznemu$Ed9b28723(this,args); }

}
