/*
 * Checks the existing-customer Islamic credit card host in four separate pieces: a full start from
 * an intent, the employment-category rules for OCR and NFC, the created-card pop-up action with no
 * card, and the toggle click listener's constructor. The rule and pop-up tests build the activity
 * without creating it, so they reach those methods without the start that stops at the injector.
 */
package com.bridenix.personalbanking.selfserviceislamiccc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenix.personalbanking.models.selfserviceislamic.CustomerOnBoardingResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The existing-customer Islamic credit card host is a Dagger screen: its onCreate first asks the application for
 * its injector, which only the app's Application gives (FABApplication.androidInjector, a hidden native method).
 * Its eligibility rules read only what earlier steps stored; its click listeners are native shells.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceIslamicCcActivityTest {

    @Test
    public void startStopsAtTheApplicationsInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfServiceIslamicCcActivity.class)
                .putExtra("IS_FAB_STAFF_ID_ENTERED", true);
        // The failure surfaces as a RuntimeException whose message names HasAndroidInjector.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(SelfServiceIslamicCcActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("HasAndroidInjector"));
    }

    @Test
    public void ocrAndNfcAreRequiredOnlyForAllowedEmploymentCategories() {
        // get() without create() gives an uncreated activity, which is enough for methods that
        // read only the response and the stored categories.
        SelfServiceIslamicCcActivity activity = Robolectric.buildActivity(SelfServiceIslamicCcActivity.class).get();
        CustomerOnBoardingResponse response = new CustomerOnBoardingResponse();
        response.getData().setEmploymentCategory("C");
        response.getData().setOcrRequired(true);
        response.getData().setNfcRequired(true);
        // With no allowed categories set, a response flagged OCR-required counts as requiring it
        // even with category C.
        assertTrue(activity.isOCRRequired(response));
        // Once the allowed list is A and B, category C falls outside it and both checks turn false
        // although the flags stay true; switching to B makes NFC required again.
        activity.setAllowedEmplCategory(new ArrayList<>(Arrays.asList("A", "B")));
        assertFalse(activity.isOCRRequired(response));
        assertFalse(activity.isNFCRequired(response));
        response.getData().setEmploymentCategory("B");
        assertTrue(activity.isNFCRequired(response));
        // A null response yields false rather than an exception.
        assertFalse(activity.isOCRRequired(null));
    }

    @Test
    public void createdCardPopUpWithoutACardFinishesTheTask() {
        SelfServiceIslamicCcActivity activity = Robolectric.buildActivity(SelfServiceIslamicCcActivity.class).get();
        // A null card passed with the activity is enough for the action to finish the activity.
        new CreatedCardPopUpAction(null, activity).invoke();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleClickListenerStopsAtHiddenCode() {
        // The error is raised by the constructor call itself, before any click, and its message
        // names the listener class.
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> new ActivityToggleClickListener(true, null));
        assertTrue(e.getMessage(), e.getMessage().contains("ActivityToggleClickListener"));
    }
}
