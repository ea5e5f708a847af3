/*
 * Hosts ApplyProductFragment in a StayTunedActivity and checks two things: that its title comes
 * from newInstance, and that its apply button starts the product-application screen with the
 * product type's name as an extra.
 */
package com.bridenix.personalbanking.common.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;
import com.bridenix.personalbanking.models.enums.ProductTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApplyProductFragmentTest {
    @Test
    public void applyOpensTheProductJourneyForItsKind() {
        StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();
        activity.pushFragment(ApplyProductFragment.newInstance("Accounts", ProductTypes.ACCOUNT));
        // Idling the main looper lets any pending fragment transaction run, so the fragment can be
        // found in the R.id.content container.
        ShadowLooper.idleMainLooper();
        ApplyProductFragment fragment = (ApplyProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Accounts", ((TextView) fragment.requireView().findViewById(R.id.apply_product_title)).getText().toString());
        fragment.requireView().findViewById(R.id.apply_product_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The target is compared by class name, and the enum ACCOUNT arrives as its name string
        // under ARG_PRODUCT_TYPE.
        assertEquals("com.bridenix.personalbanking.applynewproduct.views.ApplyForOurProductsActivity", started.getComponent().getClassName());
        assertEquals("ACCOUNT", started.getStringExtra(ApplyProductFragment.ARG_PRODUCT_TYPE));
    }
}
