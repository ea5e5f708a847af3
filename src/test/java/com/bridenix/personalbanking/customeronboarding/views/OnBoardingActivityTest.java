package com.bridenix.personalbanking.customeronboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    private boolean islamicFlow(boolean islamic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("isFABIslamic", islamic);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.water_container_ytd_month), activity.getToolbar().getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_nav_fragment);
        OnBoardingFragment start = (OnBoardingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return start.requireArguments().getBoolean("isFABIslamicFlow");
    }

    @Test
    public void theFlowIsToldWhetherItIsIslamic() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        assertTrue(islamicFlow(true));
        assertFalse(islamicFlow(false));
    }

    @Test
    public void anIntentWithoutExtrasStartsTheConventionalFlow() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_nav_fragment);
        OnBoardingFragment start = (OnBoardingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertFalse(start.requireArguments().getBoolean("isFABIslamicFlow", true));
    }
}
