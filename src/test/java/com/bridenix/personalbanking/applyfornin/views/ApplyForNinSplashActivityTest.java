package com.bridenix.personalbanking.applyfornin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyForNinSplashActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void applyWithACompleteProfileOpensTheJourney() throws Exception {
        backEnd.server.setCustomerProfile("{\"mobile\":\"0501234567\",\"email\":\"a@example.com\",\"address\":\"Abu Dhabi\",\"emiratesId\":\"784-1\",\"passport\":\"P1\"}");
        ApplyForNinSplashActivity activity = Robolectric.buildActivity(ApplyForNinSplashActivity.class).setup().get();
        activity.findViewById(R.id.view_apply_button).performClick();
        CommonDataApiStoreTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bridenix.personalbanking.applyfornin.views.ApplyForNinActivity", next.getComponent().getClassName());
    }

    @Test
    public void aMissingAddressShowsTheAddressSheetWithTheBackEndsReason() throws Exception {
        backEnd.server.setCustomerProfile("{\"mobile\":\"0501234567\",\"email\":\"a@example.com\"}");
        ApplyForNinSplashActivity activity = Robolectric.buildActivity(ApplyForNinSplashActivity.class).setup().get();
        activity.findViewById(R.id.view_apply_button).performClick();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet") != null);
        GenericBottomSheetDetails sheet = (GenericBottomSheetDetails) activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet");
        CommonDataApiStoreTest.await(() -> sheet.getView() != null);
        assertNotNull(sheet.getView());
        assertEquals(activity.getString(R.string.nin_error_code_missing_address),
                ((TextView) sheet.getView().findViewById(R.id.bottom_sheet_title)).getText().toString());
        sheet.getView().findViewById(R.id.bottom_sheet_primary).performClick();
        assertEquals("com.bridenix.personalbanking.personaldetails.views.UpdatePersonalDetailsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingEmailAsksForTheEmail() throws Exception {
        backEnd.server.setCustomerProfile("{\"mobile\":\"0501234567\",\"address\":\"Abu Dhabi\",\"emiratesId\":\"784-1\",\"passport\":\"P1\"}");
        ApplyForNinSplashActivity activity = Robolectric.buildActivity(ApplyForNinSplashActivity.class).setup().get();
        activity.findViewById(R.id.view_apply_button).performClick();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet") != null);
        GenericBottomSheetDetails sheet = (GenericBottomSheetDetails) activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet");
        CommonDataApiStoreTest.await(() -> sheet.getView() != null);
        assertEquals(activity.getString(R.string.nin_error_code_missing_email_id),
                ((TextView) sheet.getView().findViewById(R.id.bottom_sheet_title)).getText().toString());
    }
}
