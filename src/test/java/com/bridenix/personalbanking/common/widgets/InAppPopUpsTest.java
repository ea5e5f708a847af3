/*
 * Checks two in-app pop-up dialogs shown over a StayTunedActivity. The generic one shows only the
 * buttons asked for and dismisses itself after its primary action. The exception variant runs its
 * action but stays open when built not to close. Their callbacks are Kotlin function types, so
 * each Java lambda returns Unit.INSTANCE.
 */
package com.bridenix.personalbanking.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.views.SsExceptionInAppDialogFragment;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InAppPopUpsTest {
    private final StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();
    /**
     * Records which callbacks ran, in order, so each test can assert the exact sequence.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void popUpShowsTheAskedButtonsAndClosesAfterTheAction() {
        // Although a secondary label is given, the flags passed make the test expect the secondary
        // button hidden and the close icon shown; the first of the three callbacks is the primary
        // action.
        InAppPopUpDialogFragment popUp = InAppPopUpDialogFragment.newInstance("Card created", "Your card is ready", null, null,
                "View card", "Later", false, true, true, false, null, null, null, null,
                () -> { calls.add("primary"); return Unit.INSTANCE; }, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        popUp.show(activity.getSupportFragmentManager(), "popup");
        // show commits the dialog fragment asynchronously, so idling the looper is what creates
        // its view before requireView.
        ShadowLooper.idleMainLooper();
        View view = popUp.requireView();
        assertEquals("Your card is ready", ((TextView) view.findViewById(R.id.in_app_popup_description)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.in_app_popup_secondary).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.in_app_popup_close).getVisibility());
        view.findViewById(R.id.in_app_popup_primary).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("primary"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("popup"));
    }

    @Test
    public void exceptionPopUpStaysOpenWhenItsActionShouldNotCloseIt() {
        SsExceptionInAppDialogFragment popUp = SsExceptionInAppDialogFragment.newInstance("Sorry", "Try later", 0, 0,
                "Retry", null, false, false, false, true, null, null, null, null);
        popUp.show(activity.getSupportFragmentManager(), "exception");
        ShadowLooper.idleMainLooper();
        // The primary action is set after the dialog is shown, and the click below runs this
        // lambda.
        popUp.setPrimaryButtonAction(() -> { calls.add("retry"); return Unit.INSTANCE; });
        popUp.requireView().findViewById(R.id.in_app_popup_primary).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("retry"), calls);
        // The fragment is still registered under its tag after the click, so this variant did not
        // dismiss itself.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("exception"));
    }
}
