/*
 * Covers TravelInsuranceActivity in two ways. Fully built against a BankServerRule back end, it
 * starts its navigation graph at the home fragment with the ACTION extra in that step's arguments,
 * and its TravelInsuranceViewModel loads a setup response from the server. Built without setup, it
 * has validateInsuranceProductEligibility called directly with a ProductData and an LSP-coded
 * InsuranceProductsModel. The returned map's eligibleToPurchase and errorBundle entries follow the
 * product data.
 */
package com.bridenix.personalbanking.travelinsurance.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsModel;
import com.bridenix.personalbanking.models.travelinsurance.response.ProductData;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.travelinsurance.viewmodel.TravelInsuranceViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TravelInsuranceActivityTest {

    @Rule
    public BankServerRule bank = new BankServerRule();

    @Test
    public void itOpensTheJourneyWithItsExtrasAndSetsItUpWithTheBackEnd() throws Exception {
        // The customer answer has one funding source, which is the count the setup response must
        // carry.
        bank.server.setInsuranceCustomer("{\"resident\":true,\"fundingSources\":[{\"currency\":\"AED\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelInsuranceActivity.class).putExtra("ACTION", "MENU");
        TravelInsuranceActivity activity = Robolectric.buildActivity(TravelInsuranceActivity.class, intent).setup().get();
        // The nav host lives in the travelInsuranceFragment container.
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.travelInsuranceFragment)).getNavController();
        assertEquals(R.id.travelInsuranceHomeFragment, nav.getCurrentDestination().getId());
        Bundle args = nav.getBackStackEntry(R.id.travelInsuranceHomeFragment).getArguments();
        assertEquals("MENU", args.getString("ACTION"));

        // A ViewModelProvider scoped to the activity returns the instance the activity uses, so
        // its LiveData reflects the activity's own request.
        TravelInsuranceViewModel model = new ViewModelProvider(activity).get(TravelInsuranceViewModel.class);
        // getValue stays null until the setup response is posted, so the test polls instead of
        // reading at once.
        CommonDataApiStoreTest.await(() -> model.getSetupResponse().getValue() != null);
        assertEquals(1, model.getSetupResponse().getValue().getFundingSources().size());
    }

    @Test
    public void lifestyleEligibilityFollowsTheProductsAnswer() {
        // get() without setup() leaves onCreate unrun, and the eligibility method is called on
        // this bare instance.
        TravelInsuranceActivity activity = Robolectric.buildActivity(TravelInsuranceActivity.class).get();
        InsuranceProductsModel lsp = new InsuranceProductsModel();
        // The LSP_INS code is read through the Kotlin companion's getter.
        lsp.setProductCode(TravelInsuranceActivity.Companion.getLSP_INS());
        ProductData data = new ProductData();
        data.setInsuranceType("LifeStyle");
        data.setEligibleToPurchase(true);
        Map<String, Object> result = activity.validateInsuranceProductEligibility(data, lsp);
        assertEquals(true, result.get("eligibleToPurchase"));
        // An eligible product gives no error bundle.
        assertNull(result.get("errorBundle"));

        ProductData.DisplayError error = new ProductData.DisplayError();
        error.setCode("LIFESTYLE_INSURANCE_INVALID_AGE");
        data.setEligibleToPurchase(false);
        // When the product is not eligible and has a display error, the map carries an error
        // bundle.
        data.setDisplayError(error);
        result = activity.validateInsuranceProductEligibility(data, lsp);
        assertEquals(false, result.get("eligibleToPurchase"));
        // The error code travels in the bundle under ERROR_FROM_PRODUCTS as the first element of a
        // Kotlin Pair.
        assertEquals("LIFESTYLE_INSURANCE_INVALID_AGE", ((kotlin.Pair<?, ?>) ((Bundle) result.get("errorBundle")).getSerializable("ERROR_FROM_PRODUCTS")).getFirst());
    }
}
