package com.bridenix.personalbanking.loyaltyredeemtransaction.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.customer.response.Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedeemTransactionActivityTest {

    @Test
    public void theFlowGetsTheRewardAccountAndReportsItsProgress() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemTransactionActivity.class)
                .putExtra(RedeemTransactionActivity.REWARD_ACCOUNT, new Reward());
        RedeemTransactionActivity activity = Robolectric.buildActivity(RedeemTransactionActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_content);
        assertEquals(activity.getString(R.string.stay_tuned_title), toolbar.getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_redemption);
        RedeemTransactionFragment start = (RedeemTransactionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(start.requireArguments().getParcelable(RedeemTransactionActivity.REWARD_ACCOUNT));

        activity.setProgres(60);
        assertEquals(60, ((ProgressBar) activity.findViewById(R.id.redeem_progress_bar)).getProgress());
        activity.setTitle("Redeem points");
        assertEquals("Redeem points", toolbar.getTitle().toString());
    }

    @Test
    public void backWithoutExtrasJustClosesTheFlow() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        RedeemTransactionActivity activity = Robolectric.buildActivity(RedeemTransactionActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
