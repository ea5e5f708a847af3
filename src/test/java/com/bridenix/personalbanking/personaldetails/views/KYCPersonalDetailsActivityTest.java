package com.bridenix.personalbanking.personaldetails.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.customer.UserDetails;
import com.bridenix.personalbanking.models.producteligibility.response.ProductEligibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KYCPersonalDetailsActivityTest {

    @Test
    public void itShowsTheCustomerAndSendsAMinorToStayTuned() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        UserDetails user = new UserDetails();
        user.name = " Sara Ali Khan ";
        user.minor = true;
        user.kycAddressUpload = true;
        AppCache.setUserDetails(user);
        ProductEligibility rne = new ProductEligibility();
        rne.setProductType("REFER_AND_EARN");
        rne.setEligible(true);
        AppCache.addToAppCache(CommonUtils.PRODUCT_ELIGIBILITY, Collections.singletonList(rne));

        KYCPersonalDetailsActivity activity = Robolectric.buildActivity(KYCPersonalDetailsActivity.class).setup().get();
        assertEquals("Sara Ali Khan", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        assertEquals("SK", ((TextView) activity.findViewById(R.id.initials)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentPersonalDetails) instanceof KYCPersonalDetailsFragment);

        activity.visiblePersonalDetailsTitle();
        activity.visibleDocumentsTitle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.documentsTitle).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.documents_container_layout) instanceof DocumentsFragments);

        activity.findViewById(R.id.tv_refer_and_earn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity", next.getComponent().getClassName());
    }

    @Test
    public void aBlankNameShowsNoInitials() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        UserDetails user = new UserDetails();
        user.name = "   ";
        AppCache.setUserDetails(user);

        KYCPersonalDetailsActivity activity = Robolectric.buildActivity(KYCPersonalDetailsActivity.class).setup().get();
        assertEquals("", ((TextView) activity.findViewById(R.id.initials)).getText().toString());
    }
}
