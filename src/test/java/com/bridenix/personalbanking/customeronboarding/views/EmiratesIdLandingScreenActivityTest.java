package com.bridenix.personalbanking.customeronboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmiratesIdLandingScreenActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /**
     * The screen asks the back end for the onboarding products' static data, then reads the
     * campaign globals of FABApplication, whose class initializer is the hidden $csnogznemu$COI.
     */
    @Test
    public void openingFetchesTheProductsDataThenStopsAtTheApplicationsHiddenCode() throws Exception {
        backEnd.server.putStaticData("LEAD_PRODUCT_GROUP", "[{\"code\": \"CARDS\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmiratesIdLandingScreenActivity.class)
                .putExtra("isFABIslamic", false);
        Throwable e = assertThrows(Throwable.class,
                () -> Robolectric.buildActivity(EmiratesIdLandingScreenActivity.class, intent).setup());
        while (e.getCause() != null) e = e.getCause();
        // The first use in the test JVM fails with the UnsatisfiedLinkError; later ones name it.
        assertTrue(e.toString(), e.toString().contains("UnsatisfiedLinkError") && e.toString().contains("FABApplication.$csnogznemu$COI"));

        CommonDataApiStoreTest.await(() -> CommonUtils.getAllStaticData() != null);
        assertEquals("CARDS", CommonUtils.getAllStaticData().get("LEAD_PRODUCT_GROUP").get(0).getCode());
    }
}
