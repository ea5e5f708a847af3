/*
 * Drives EmiratesLandingScreenViewModel against the back end held by BankServerRule, with no
 * screen attached. One case seeds onboarding criteria for a journey and registers the device
 * token. It then checks that the registration carried the origin fields, that a precheck result
 * was published, and that the allowed countries were paired with the current location. The other
 * case seeds nothing for its journey and expects an error code, a dismissed loading state and no
 * precheck result.
 */
package com.bridenix.personalbanking.customeronboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;
import com.bridenix.personalbanking.models.productselector.CustomerOnboardCriteria;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EmiratesLandingScreenViewModelTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /**
     * JUnit builds a new test instance for each test method, so each case gets a fresh view model
     * and no LiveData value carries over between the two.
     */
    private final EmiratesLandingScreenViewModel viewModel = new EmiratesLandingScreenViewModel();

    @Test
    public void aJourneyIsRegisteredThenPrecheckedAndItsCountriesPairedWithTheLocation() throws Exception {
        // Criteria are keyed by journey name, so only the NTB_CC_ISL registration below sees this
        // entry; the empty minSalary object is still expected to come back as a non-null value.
        backEnd.server.putOnboardingCriteria("NTB_CC_ISL",
                "{\"allowedCountries\":[{\"code\":\"AE\"}],\"minSalary\":{},\"allowedEmplCategory\":[\"SALARIED\"]}");
        // The observer is attached before the location is set, so the combined value is present
        // for the getFirst and getSecond assertions at the end.
        viewModel.getCountryCodeCurrentLocationCombinedLiveData().observeForever(pair -> { });
        // The third origin field is the one later read back as appFlyerId from the registration
        // stored for this device.
        viewModel.setOnboardingOriginDetails(new OnboardingOriginFields("sms", "C1", "AF-1"));
        viewModel.getLocationLiveData().setValue("AE");
        // The work runs asynchronously; the await waits for a published precheck result, so every
        // later assertion reads settled state.
        viewModel.registerDeviceToken(DocumentScanJourneyFlow.NTB_CC_ISL);
        CommonDataApiStoreTest.await(() -> viewModel.getPrecheckResponse().getValue() != null);

        // The registration is looked up by this device's id, which ties the origin fields set
        // above to the device that registered.
        JsonObject registration = backEnd.server.getOnboardingRegistration(CommonUtils.getDeviceId());
        assertEquals("AF-1", registration.get("appFlyerId").getAsString());
        CustomerOnboardCriteria criteria = viewModel.getPrecheckResponse().getValue();
        assertNotNull(criteria.getApplicationId());
        assertNull(criteria.getReferenceId());
        assertEquals(Collections.singletonList("SALARIED"), viewModel.getAllowedEmplCategory());
        assertNotNull(viewModel.getMinSalary());
        // With the seeded criteria, getFirst holds the allowed codes, here just AE, and getSecond
        // holds the location set above, also AE.
        assertEquals(Collections.singletonList("AE"), viewModel.getCountryCodeCurrentLocationCombinedLiveData().getValue().getFirst());
        assertEquals("AE", viewModel.getCountryCodeCurrentLocationCombinedLiveData().getValue().getSecond());
    }

    @Test
    public void aJourneyWithoutCriteriaIsRefusedAndTheLoadingEnds() throws Exception {
        // Nothing is seeded for NTB_CASA, so the wait is on showError; the precheck result is
        // expected to stay null.
        viewModel.registerDeviceToken(DocumentScanJourneyFlow.NTB_CASA);
        CommonDataApiStoreTest.await(() -> viewModel.getShowError().getValue() != null);
        assertEquals("ONBOARDING_JOURNEY_CLOSED", viewModel.getShowError().getValue().getCode());
        assertNotNull(viewModel.getDismissLoading().getValue());
        assertNull(viewModel.getPrecheckResponse().getValue());
    }
}
