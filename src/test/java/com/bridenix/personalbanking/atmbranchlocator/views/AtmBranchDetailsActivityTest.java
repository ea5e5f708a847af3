/*
 * Builds the branch details activity with an empty AtmBranchDetail under BRANCH_DETAILS. It then
 * checks that, under Robolectric, the fragment placed in R.id.content is the Gms variant.
 */
package com.bridenix.personalbanking.atmbranchlocator.views;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.models.bank.response.AtmBranchDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AtmBranchDetailsActivityTest {

    @Test
    public void withoutHuaweiServicesTheBranchShowsOnTheGoogleVariant() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtmBranchDetailsActivity.class)
                .putExtra(AtmBranchDetailsActivity.BRANCH_DETAILS, new AtmBranchDetail());
        AtmBranchDetailsActivity activity = Robolectric.buildActivity(AtmBranchDetailsActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AtmBranchDetailGmsFragment);
    }
}
