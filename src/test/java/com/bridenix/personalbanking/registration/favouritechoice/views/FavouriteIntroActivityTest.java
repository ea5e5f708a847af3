/*
 * Exercises the favourite-choice intro screen in its two modes. With the skip-intro extra, the
 * screen asks the BankServerRule back end for product preferences and, once they arrive, fills the
 * content container with ChooseFavoriteFragment holding them in the order the server returns.
 * Without the extra, the intro fragment is shown and the toolbar is gone.
 */
package com.bridenix.personalbanking.registration.favouritechoice.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FavouriteIntroActivityTest {

    /**
     * The rule supplies the in-test server whose stored product preferences the screen loads.
     */
    @Rule
    public BankServerRule bank = new BankServerRule();

    @Test
    public void skippingTheIntroListsTheProductsTheBackEndOffers() throws Exception {
        // Two preferences are stored so that both the count and the order can be checked: the
        // second entry must be the one with code CC.
        bank.server.putProductPreference("{\"productCode\":\"CASA\"}");
        bank.server.putProductPreference("{\"productCode\":\"CC\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavouriteIntroActivity.class)
                .putExtra(FavouriteIntroActivity.SKIP_INTRO, "Skip_intro");
        FavouriteIntroActivity activity = Robolectric.buildActivity(FavouriteIntroActivity.class, intent).setup().get();
        // The fragment is attached only after the asynchronous load completes, so the test polls
        // until the container is filled.
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        ChooseFavoriteFragment choose = (ChooseFavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(2, choose.getProductPreference().size());
        // Each preference comes back as a Map, so its product code is read by key.
        assertEquals("CC", ((Map<?, ?>) choose.getProductPreference().get(1)).get("productCode"));
    }

    @Test
    public void otherwiseItShowsTheIntroWithoutAToolbar() {
        FavouriteIntroActivity activity = Robolectric.buildActivity(FavouriteIntroActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.toolBar).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FavoriteIntroFragment);
    }
}
