/*
 * Shows a statement list for one product. onCreate themes the screen and sets up the toolbar with
 * the same layout and title as FingerPrintActivity. It then pushes a StatementListFragment filled
 * from the launching Intent.
 */
package com.bridenix.personalbanking.statement.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.models.customer.IProduct;

public class DownloadStatementActivity extends AbstractActivity {

    /**
     * These are Intent extra keys: callers put the product type as a String and the details as an
     * IProduct Parcelable under these names.
     */
    public static final String PRODUCT_TYPE = "product_type";
    public static final String PRODUCT_DETAILS = "product_details";

    private void pushCardStatementFragment() {
        StatementListFragment fragment = new StatementListFragment();
        // With no Intent, the fragment is created but never pushed, so the screen shows no
        // statement list.
        if (getIntent() != null) {
            IProduct product = (IProduct) getIntent().getParcelableExtra(PRODUCT_DETAILS);
            // Missing extras reach the fragment as null, because getStringExtra and
            // getParcelableExtra return null for absent keys.
            fragment.setProductDetails(getIntent().getStringExtra(PRODUCT_TYPE), product);
            pushFragment(true, fragment);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(2131558559);
        Toolbar toolbar = findViewById(2131367433);
        String title = getString(2131952687);
        setupToolbar(toolbar, 2131623950, title);
        enableBackNavigation();
        pushCardStatementFragment();
    }
}
