/*
 * Exercises base-screen members on a fully set-up StayTunedActivity: wiring a presenter and
 * interactor through VipConfigurator, applying the language saved in preferences, and colouring or
 * hiding the toolbar and status bar. JUnit creates a new test instance for each test, so the field
 * initializer builds a fresh activity every time and no screen state carries over between tests.
 */
package com.bridenix.personalbanking.common.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractActivityMembersTest {
    /**
     * Empty subclasses are enough, since the test only checks that configure creates the exact
     * classes it is given and that the getters hand them back typed as the caller asks.
     */
    public static class TestPresenter extends AbstractPresenter {
    }

    public static class TestInteractor extends AbstractInteractor {
    }

    private final StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();

    @Test
    public void screenGetsNewPresenterAndInteractorOfTheJourney() {
        VipConfigurator.configure(activity, TestPresenter.class, TestInteractor.class);
        TestPresenter presenter = activity.getPresenter();
        TestInteractor interactor = activity.getInteractor();
        assertTrue(presenter instanceof TestPresenter);
        assertTrue(interactor instanceof TestInteractor);
    }

    @Test
    public void updateLocaleAppliesTheStoredLanguage() {
        // The language is read from shared preferences, so it is saved before updateLocale; the
        // test then expects both the screen's resources and the JVM default to be ar-AE.
        FABSharedPref.saveString(FABSharedPref.KEY_SHARED_LANGUAGE, "ar");
        activity.updateLocale(activity);
        assertEquals(new Locale("ar", "AE"), activity.getResources().getConfiguration().getLocales().get(0));
        assertEquals(new Locale("ar", "AE"), Locale.getDefault());
        // Sets the JVM default back to US, because updateLocale changes it for the whole process,
        // as the assertion above shows.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void toolbarAndStatusBarTakeTheColoursAsked() {
        Toolbar toolbar = new Toolbar(activity);
        // setupToolbar comes first so the colour setters have a toolbar to paint; the colours are
        // passed as resource ids and read back as black and white ARGB values.
        activity.setupToolbar(toolbar);
        activity.setToolbarColor(android.R.color.black);
        activity.setActionBarColor(android.R.color.white);
        assertEquals(Color.BLACK, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        activity.hideToolbar();
        assertEquals(View.GONE, toolbar.getVisibility());
    }
}
