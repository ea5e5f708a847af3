/*
 * Applies the current theme, inflates a layout, gives its toolbar a title and back navigation, and
 * shows FPActivateDeactivateFragment.
 */
package com.bridenix.personalbanking.settings.fingerprint.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;

public class FingerPrintActivity extends AbstractActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, because views take their
        // styling when they are created.
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(2131558559);
        // This lookup works only after setContentView. Before that the layout's views do not exist
        // and findViewById returns null.
        Toolbar toolbar = findViewById(2131367433);
        String title = getString(2131952687);
        setupToolbar(toolbar, 2131623948, title);
        enableBackNavigation();
        pushFragment(new FPActivateDeactivateFragment());
    }
}
