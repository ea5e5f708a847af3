/*
 * Starts the investment-options screen after initialising the shared-preference helper. It checks
 * the toolbar title against invest_header_title, and checks that the nav host's primary fragment,
 * the graph's start destination, is the holdings fragment.
 */
package com.bridenix.personalbanking.investmentoptions.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvestmentOptionsActivityTest {

    @Test
    public void opensOnTheHoldings() {
        // The helper is initialised before buildActivity, because setup() runs the whole creation
        // lifecycle inside that one call and the screen is created there.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        InvestmentOptionsActivity activity = Robolectric.buildActivity(InvestmentOptionsActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.tb_settings);
        assertEquals(activity.getString(R.string.invest_header_title), toolbar.getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_investmentOptions);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof InvestmentHoldingFragment);
    }
}
