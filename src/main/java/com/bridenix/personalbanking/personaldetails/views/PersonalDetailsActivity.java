/*
 * Hosts PersonalDetailsFragment under a toolbar with back navigation, no close icon, a white title
 * and the personal details heading. The fragment is pushed last in onCreate, after the toolbar is
 * fully set up.
 */
package com.bridenix.personalbanking.personaldetails.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;

public class PersonalDetailsActivity extends AbstractActivity {

    public static final String EMAIL_PREFERENCES = "email_preferences";

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        final Toolbar toolbar = findViewById(R.id.toolbar_emiten);
        setupToolbar(toolbar, 2131623948);
        // Sets the title colour after setupToolbar, so this white colour is the one left in
        // effect.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        enableBackNavigation();
        hideCloseIcon();
        setToolBarTitle(getString(R.string.title_personal_details));
        showPersonalDetailsFragment();
    }

    private void showPersonalDetailsFragment() {
        final PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        pushFragment(fragment);
    }
}
