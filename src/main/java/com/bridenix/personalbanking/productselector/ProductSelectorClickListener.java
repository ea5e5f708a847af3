/*
 * View click listener holding a label and a ProductSelectorActivity. The constructor hands both,
 * then this instance, to two native static helpers, and onClick, called with the tapped view, is
 * implemented natively.
 */
package com.bridenix.personalbanking.productselector;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSelectorClickListener implements View.OnClickListener {

    public String label;
    public ProductSelectorActivity activity;

    static {
        Loader.l(-252285395);
    }

    private native static Object[] $csnogznemu$Baddd6204(String label, ProductSelectorActivity activity);
    private native static void $csnogznemu$Eaddd6204(Object who, Object args);

    /**
     * The label comes before the activity here, the reverse of
     * ProductSelectorDialogClickListener's order.
     */
    public ProductSelectorClickListener(String label, ProductSelectorActivity activity) { Object[] args = $csnogznemu$Baddd6204(label,activity);$csnogznemu$Eaddd6204(this,args); }

    @Override
    public final native void onClick(View view);

}
