/*
 * View click listener holding a label and a ProductSelectorActivity, shaped like
 * ProductSelectorClickListener. The constructor hands both, then this instance, to two native
 * static helpers, and onClick, called with the tapped view, runs natively.
 */
package com.bridenix.personalbanking.productselector;

import android.view.View;

import csnogznemu.Loader;

public final class ProductSelectorOptionClickListener implements View.OnClickListener {

    public String label;
    public ProductSelectorActivity activity;

    static {
        Loader.l(1323371496);
    }

    private native static Object[] $csnogznemu$Badeb7985(String label, ProductSelectorActivity activity);
    private native static void $csnogznemu$Eadeb7985(Object who, Object args);

    /**
     * Takes the label before the activity, and the native helper receives them in that order.
     */
    public ProductSelectorOptionClickListener(String label, ProductSelectorActivity activity) { Object[] args = $csnogznemu$Badeb7985(label,activity);$csnogznemu$Eadeb7985(this,args); }

    @Override
    public final native void onClick(View view);


}
