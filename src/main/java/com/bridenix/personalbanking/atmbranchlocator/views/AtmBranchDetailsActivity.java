/*
 * Hosts a single branch-detail fragment. After the toolbar is set up with a dark up arrow and a
 * title colour, it reads an AtmBranchDetail parcel from the launching intent. It then pushes
 * either the HMS or the GMS fragment variant, chosen per device by
 * GHmsUtils.isHuaweiServiceAvailable.
 */
package com.bridenix.personalbanking.atmbranchlocator.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.models.bank.response.AtmBranchDetail;
import com.bridenix.personalbanking.utils.GHmsUtils;

/**
 * Activity shows branch details.
 * Activity responsible for showing either Huawei or GMS atm branch detail fragments depending on device type.
 *  @see GHmsUtils for understanding on GMS/HMS.
 */
public class AtmBranchDetailsActivity extends AbstractActivity {

    /**
     * Callers must put the AtmBranchDetail parcel under this key, because onCreate reads it back
     * with getParcelableExtra.
     */
    public static final String BRANCH_DETAILS = "branch_details";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_activity);
        Toolbar toolbar = findViewById(R.id.toolbarCustomer);
        setupToolbar(toolbar, R.drawable.ic_up_arrow_black);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grey_2c3e47));
        enableBackNavigation();
        if (getIntent() != null) {
            // If the extra is absent, details is null and is still handed to the fragment.
            AtmBranchDetail details = getIntent().getParcelableExtra(BRANCH_DETAILS);
            AtmBranchDetailBaseFragment baseFragment = GHmsUtils.isHuaweiServiceAvailable(this) ? new AtmBranchDetailHmsFragment() : new AtmBranchDetailGmsFragment();
            baseFragment.setBranchInformation(details);
            pushFragment(baseFragment);
        }
    }
}
