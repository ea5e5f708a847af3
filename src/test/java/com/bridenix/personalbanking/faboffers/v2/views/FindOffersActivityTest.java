/*
 * Opens FindOffersActivity for a requested category after seeding two categories and two Travel
 * offers on the back end. Results are read through the activity-scoped
 * OfferAllCategoriesViewModel. A listed category is expected to select its tab and load its
 * offers. A category absent from the list makes the activity finish and start
 * OffersDashboardActivity.
 */
package com.bridenix.personalbanking.faboffers.v2.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.faboffers.v2.viewmodel.OfferAllCategoriesViewModel;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindOffersActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    private FindOffersActivity open(String category) {
        // Each category has Id, Title and TitleAR; the selected-tab assertion compares against the
        // English Title.
        backEnd.server.putOfferCategory("{\"Id\":\"1\",\"Title\":\"Dining\",\"TitleAR\":\"مطاعم\"}");
        backEnd.server.putOfferCategory("{\"Id\":\"2\",\"Title\":\"Travel\",\"TitleAR\":\"سفر\"}");
        // Two Travel entries, even empty ones, give the count of 2 checked below; Dining gets no
        // offers.
        backEnd.server.putOffer("Travel", "{}");
        backEnd.server.putOffer("Travel", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindOffersActivity.class)
                .putExtra(FindOffersActivity.OFFERS_SELECTED_CATEGORY, category);
        return Robolectric.buildActivity(FindOffersActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCategoriesAndTheOffersOfTheOneAskedFor() throws Exception {
        FindOffersActivity activity = open("Travel");
        // Asking the provider with the activity as owner returns the activity's own instance, so
        // the test reads the same LiveData the screen fills.
        OfferAllCategoriesViewModel viewModel = new ViewModelProvider(activity).get(OfferAllCategoriesViewModel.class);
        TabLayout tabs = activity.findViewById(R.id.tablayout_categories);
        CommonDataApiStoreTest.await(() -> viewModel.getOffers().getValue() != null);
        // One tab per seeded category, so 2.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Travel", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("Travel", viewModel.getSelectedTab());
        assertEquals(2, viewModel.getOffers().getValue().size());
    }

    @Test
    public void aCategoryNotListedGoesToTheOffersDashboard() throws Exception {
        // Gold matches neither seeded Title, which makes this the unlisted case.
        FindOffersActivity activity = open("Gold");
        CommonDataApiStoreTest.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(OffersDashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
