/*
 * Shows one offer. It inflates the task-details layout, sets up a toolbar with a white title and
 * back navigation, then pushes an OfferDetailsFragment built from the Offer parcel in the
 * launching intent.
 */
package com.bridenix.personalbanking.faboffers.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.models.Offer;

public class FabOfferDetailsActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and findViewById, because the base
        // activity's setup has to be in place first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, 2131623948);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        enableBackNavigation();

        Intent intent = getIntent();
        // With a null intent, no fragment is pushed. If the intent lacks the "offer_details"
        // extra, getParcelableExtra returns null and the fragment gets a null offer.
        if (intent != null) {
            Offer offer = intent.getParcelableExtra("offer_details");
            pushFragment(OfferDetailsFragment.newInstance(offer));
        }
    }
}
