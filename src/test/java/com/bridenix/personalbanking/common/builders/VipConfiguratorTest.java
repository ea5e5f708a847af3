package com.bridenix.personalbanking.common.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipConfiguratorTest {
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
        FABSharedPref.saveString(FABSharedPref.KEY_SHARED_LANGUAGE, "ar");
        activity.updateLocale(activity);
        assertEquals(new Locale("ar", "AE"), activity.getResources().getConfiguration().getLocales().get(0));
        assertEquals(new Locale("ar", "AE"), Locale.getDefault());
        Locale.setDefault(Locale.US);
    }
}
