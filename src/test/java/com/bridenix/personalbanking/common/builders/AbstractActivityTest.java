/*
 * Exercises behaviour shared by screens through a set-up StayTunedActivity. showError builds a
 * CustomAlertDialogWithIcon from the ErrorInfo and ErrorDialogModel texts, or shows a generic
 * message when given null. setupToolbar adds a menu whose clicks are published as an RxJava stream
 * and whose close item can be toggled. logoutUser empties AppCache and restarts at the splash in a
 * cleared task. The dialog tests idle the main looper after showing and after clicking, because
 * fragment transactions commit asynchronously.
 */
package com.bridenix.personalbanking.common.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.SplashActivity;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.models.ErrorDialogModel;
import com.bridenix.personalbanking.models.ErrorInfo;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AbstractActivityTest {

    private final StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();

    @Test
    public void errorAlertShowsTheMessageAndRunsItsActions() {
        // Each listener appends a label, so the list records which buttons ran and in what order.
        List<String> calls = new ArrayList<>();
        // The ErrorInfo message becomes the alert body and the model's middle text becomes its
        // title; the first listener belongs to the positive button, as the click below shows.
        activity.showError(new ErrorInfo("", "Card blocked", "E1"), new ErrorDialogModel("Retry", "Sorry", "Home"),
                v -> calls.add("retry"), v -> calls.add("home"));
        ShadowLooper.idleMainLooper();
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialogWithIcon.TAG);
        TextView message = alert.requireView().findViewById(R.id.tv_alert_message);
        assertEquals("Card blocked", message.getText().toString());
        assertEquals("Sorry", ((TextView) alert.requireView().findViewById(R.id.tv_alert_title)).getText().toString());
        alert.requireView().findViewById(R.id.btn_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("retry"), calls);
        // The alert is gone from the fragment manager after the positive click, so running the
        // action also dismissed it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialogWithIcon.TAG));
    }

    @Test
    public void errorWithoutMessageShowsTheGenericOne() {
        // A null ErrorInfo falls back to the generic_error_message string instead of failing.
        activity.showError(null);
        ShadowLooper.idleMainLooper();
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialogWithIcon.TAG);
        TextView message = alert.requireView().findViewById(R.id.tv_alert_message);
        assertEquals(activity.getString(R.string.generic_error_message), message.getText().toString());
    }

    @Test
    public void toolbarMenuClicksArePublishedAndCloseIconToggles() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A navigation icon comes with the close icon, whose id the screens compare with 2131362081.
        activity.setupToolbar(toolbar, R.drawable.ic_back_arrow, "Cards");
        // Subscribing before the click is what captures it; test() returns an observer that
        // records every emitted item.
        TestObserver<MenuItem> clicks = activity.getMenuToolbarPublisher().test();
        MenuItem close = toolbar.getMenu().findItem(R.id.action_close);
        // Hiding and showing only change the visibility of the same menu item, which stays in the
        // menu throughout.
        activity.hideCloseIcon();
        assertFalse(close.isVisible());
        activity.showCloseIcon();
        assertTrue(close.isVisible());
        // performIdentifierAction drives the menu as a tap would, and the stream must emit that
        // very close item.
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        clicks.assertValue(close);
        assertEquals(2131362081, close.getItemId());
        assertEquals("Cards", toolbar.getTitle().toString());
    }

    @Test
    public void logoutClearsTheCacheAndRestartsAtTheSplash() {
        AppCache.addToAppCache("islamic_products", "cached");
        // A cached value and a requested route are both set so the test can see that logout clears
        // each of them.
        AppCache.setRequestedRoute(Router.REGISTRATION_CUSTOMER);
        activity.logoutUser();
        assertNull(AppCache.getValueOfAppCache("islamic_products"));
        assertNull(AppCache.getRequestedRoute());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash is started with the task cleared, and the current screen finishes as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
