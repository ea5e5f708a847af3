/*
 * Runs InsuranceProductsActivity against BankServerRule with a seeded insurance customer and
 * products. A resident customer gets one row per product. Tapping a row starts the travel
 * insurance screen with that product's code and a 36-character journey reference. A non-resident
 * gets the header, an INS_NON_RESIDENT error code and no rows.
 */
package com.bridenix.personalbanking.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsuranceProductsActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    private static RecyclerView list(InsuranceProductsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvProducts);
        // RecyclerView only creates child views after measure and layout, which nothing triggers
        // for it in a Robolectric test. The fixed 1000 by 2000 bounds leave room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void listsTheJourneysProductsAndATapOpensTravelInsuranceWithIt() throws Exception {
        backEnd.server.setInsuranceCustomer("{\"resident\":true,\"fundingSources\":[{\"currency\":\"USD\"},{\"currency\":\"AED\"}]}");
        backEnd.server.putInsuranceProduct("{\"productCode\":\"TRV1\",\"productName\":\"Single trip\",\"siteCoreProductId\":\"S1\"}");
        backEnd.server.putInsuranceProduct("{\"productCode\":\"TRV2\",\"productName\":\"Annual\",\"siteCoreProductId\":\"S2\"}");
        InsuranceProductsActivity activity = Robolectric.buildActivity(InsuranceProductsActivity.class).setup().get();
        // The helper lays the list out again on each poll, so rows bound after the data arrives
        // show up as children.
        CommonDataApiStoreTest.await(() -> list(activity).getChildCount() == 2);
        assertEquals("Annual", ((TextView) list(activity).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sectionToolbar).getVisibility());

        list(activity).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bridenix.personalbanking.travelinsurance.views.TravelInsuranceActivity", next.getComponent().getClassName());
        assertEquals("TRV2", next.getStringExtra("travel_insurance_productcode"));
        // 36 characters is the length of a UUID in its standard text form: 32 hex digits plus four
        // hyphens.
        assertEquals(36, next.getStringExtra("JOURNEY_REF_ID").length());
    }

    @Test
    public void aNonResidentStaysWithTheHeaderAndNoProducts() throws Exception {
        backEnd.server.setInsuranceCustomer("{\"resident\":false,\"fundingSources\":[{\"currency\":\"AED\"}]}");
        backEnd.server.putInsuranceProduct("{\"productCode\":\"TRV1\"}");
        InsuranceProductsActivity activity = Robolectric.buildActivity(InsuranceProductsActivity.class).setup().get();
        // No rows will appear to wait for, so the header becoming visible is the signal that
        // loading finished.
        CommonDataApiStoreTest.await(() -> activity.findViewById(R.id.sectionToolbar).getVisibility() == View.VISIBLE);
        assertEquals("INS_NON_RESIDENT", activity.getErrorCodeToIntroScreen().getFirst());
        assertEquals(0, list(activity).getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
