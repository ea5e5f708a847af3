/*
 * Drives ZimperiumFlutterBaseSdkActivity's shared channel handler through a Journey subclass that
 * answers whatever the base leaves to it. Before each test, preferences and AppCache are reset and
 * a fresh activity is built, so cache values seeded by one test cannot reach another. Calls are
 * fed into the engine's Dart executor as if sent from Dart. The tests then check the reply,
 * AppCache values, the next started Intent, the result Intent or whether the activity is
 * finishing. Methods the base handles reply with their own values or not at all, while
 * unrecognised ones fall through to the subclass.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.home2.model.AllProductSplashParam;
import com.bridenix.personalbanking.models.account.request.CustEstmtPreferenceResponse;
import com.bridenix.personalbanking.models.customer.UserDetails;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZimperiumFlutterBaseSdkActivityTest {

    public static class Journey extends ZimperiumFlutterBaseSdkActivity {
        @Override
        public String getSdkId() {
            return "journey_sdk";
        }

        @Override
        public AdditionalParameters getAdditionalParameters() {
            return new AdditionalParameters();
        }

        @Override
        public void setMethodCallHandler(MethodCall call, MethodChannel.Result result) {
            result.success("subclass " + call.method);
        }
    }

    /**
     * Rebuilt before every test, so finishing or started Intents from one test never carry over.
     */
    private Journey activity;

    @Before
    public void start() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // Several tests seed AppCache and the handler reads it, so it is emptied before every
        // build.
        AppCache.clear();
        activity = Robolectric.buildActivity(Journey.class).setup().get();
    }

    private Object call(String method, Map<String, Object> arguments) {
        Object[] reply = {"no reply"};
        activity.getFlutterEngineObj().getDartExecutor().handleMessageFromDart("com.bridenix.zimperium",
                new MethodCall(method, arguments), r -> reply[0] = r);
        // Returns the "no reply" marker when the handler never answered. A reply arrives wrapped
        // in a one-element list.
        return reply[0];
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Reads arguments as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. For example, args("a", 1, "b", 2) gives
        // {a=1, b=2}.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private Intent next() {
        // Robolectric hands back and removes the oldest recorded started Intent, so successive
        // calls walk through the screens in the order they were opened.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void resetDataFlagsTheDashboardAndCardsForReload() {
        // Besides the -1 reply, the call's only visible effect is the two AppCache flags checked
        // next.
        assertEquals(Collections.singletonList(-1), call("resetData", args("tabName", "CARD")));
        assertEquals(true, AppCache.getValueOfAppCache("recall_dashboard_api"));
        assertEquals(true, AppCache.getValueOfAppCache("DO_CARD_RELOAD"));
    }

    @Test
    public void npsSurveyDataIsAnsweredOnceAsJson() {
        AppCache.addToAppCache("enable_nps_survey", true);
        AppCache.addToAppCache("nps_survey_url_FAB_CREDIT_CARD_PAYMENT", "http://127.0.0.1/nps");
        assertEquals(Collections.singletonList(
                "{\"isAvailable\":true,\"redirectUrl\":\"http://127.0.0.1/nps\",\"eventId\":\"FAB_CREDIT_CARD_PAYMENT\"}"),
                call("getNpsSurveyData", null));
        // The second call reports the survey as unavailable, so the first call used it up. The
        // survey data is handed out once per seeding of the cache.
        assertEquals(Collections.singletonList("{\"isAvailable\":false}"), call("getNpsSurveyData", null));
    }

    @Test
    public void navigationMethodsOpenTheirScreensAndClose() {
        assertEquals(Collections.singletonList(-1), call("navigateToProfile", null));
        Intent profile = next();
        assertEquals("com.bridenix.personalbanking.personaldetails.views.KYCPersonalDetailsActivity",
                profile.getComponent().getClassName());
        // The profile screen gets a redirection target for expired documents, and the base
        // activity finishes after starting it.
        assertEquals("target.from.expire.docments", profile.getStringExtra("REDIRECTION_TARGET"));
        assertTrue(activity.isFinishing());

        UserDetails user = new UserDetails();
        // The masked and unmasked emails differ, so the test can show that the passed preferences
        // carry the unmasked one.
        user.email = "a***@example.com";
        user.unmaskedEmail = "ann@example.com";
        AppCache.setUserDetails(user);
        call("navigateToUpdateEmail", null);
        Intent email = next();
        assertEquals("com.bridenix.personalbanking.personaldetails.views.UpdatePersonalDetailsActivity",
                email.getComponent().getClassName());
        assertEquals("Account_Email_Address", email.getStringExtra("Personal_Details_Type"));
        CustEstmtPreferenceResponse prefs = (CustEstmtPreferenceResponse) email.getSerializableExtra("email_preferences");
        assertEquals("ann@example.com", prefs.getAccountEmail());

        call("navigateToApplyForAccount", null);
        // Only the product name of the parcelled splash parameters is checked.
        AllProductSplashParam params = next().getParcelableExtra("params");
        assertEquals("ACCOUNT", params.getProductName());
    }

    @Test
    public void exitSdkNavigatesByItsArgument() {
        assertEquals(Collections.singletonList(-1), call("exitSDK", args("navigation", "fabmb://helpandsupport")));
        assertEquals(HelpAndSupportSdkActivity.class.getName(), next().getComponent().getClassName());

        // The journey inside additionalParameters is passed on to the KCA screen as its
        // JOURNEY_FLOW_KEY extra.
        call("exitSDK", args("navigation", "fabmb://bundle-kca",
                "additionalParameters", new HashMap<>(args("journey", "KCA_BUNDLE"))));
        Intent kca = next();
        assertEquals(KCASdkActivity.class.getName(), kca.getComponent().getClassName());
        assertEquals("KCA_BUNDLE", kca.getStringExtra("JOURNEY_FLOW_KEY"));

        // A navigation value the handler does not recognise goes to setMethodCallHandler, as the
        // subclass's reply proves.
        assertEquals(Collections.singletonList("subclass exitSDK"), call("exitSDK", args("navigation", "OTHER")));
    }

    @Test
    public void logoutIsReturnedToTheCaller() {
        // No reply is sent. Instead, the activity sets a result Intent flagging logout and
        // finishes, leaving the logout itself to the caller.
        assertEquals("no reply", call("initiateLogout", null));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("initiateLogout", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appsflyerEventIsLogged() {
        call("submitAppsflyerEvent", args("EventName", "pay_card_due", "EventDictionary", args("amount", 10)));
        List<Map.Entry<String, Map<String, Object>>> events = AppsFlyerLib.getInstance().getLoggedEvents();
        // Reading the last entry keeps the check independent of any events logged before this
        // call.
        Map.Entry<String, Map<String, Object>> last = events.get(events.size() - 1);
        assertEquals("pay_card_due", last.getKey());
        assertEquals(10, last.getValue().get("amount"));
    }

    /** exitToHome posts on FABApplication's bus; tests run on the plain Application (FABApplication is hidden). */
    @Test
    public void exitToHomeNeedsTheAppsApplication() {
        List<?> reply = (List<?>) call("exitToHome", null);
        assertEquals("error", reply.get(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void configDataCarriesTheSessionAndTheBackEndSetting() throws Exception {
        FABSharedPref.saveString(FABSharedPref.KEY_BASE_URL, "http://127.0.0.1:8443/");
        FABSharedPref.saveString(FABSharedPref.BRAND, "Islamic");
        // getConfigData is called directly here. Through the channel, the same method name goes to
        // the subclass, as otherMethodsReachTheSubclass shows.
        org.json.JSONObject config = new org.json.JSONObject(activity.getConfigData());
        assertEquals("http://127.0.0.1:8443/pbapp", config.getString("baseUrl"));
        assertEquals("BAU", config.getString("journey"));
        assertEquals(CommonUtils.getDeviceId(), config.getString("deviceId"));
        // The saved brand "Islamic" comes back upper-cased as the theme "ISLAMIC".
        assertEquals("ISLAMIC", config.getJSONObject("additionalParameters").getString("appTheme"));
    }

    @Test
    public void otherMethodsReachTheSubclass() {
        assertEquals(Collections.singletonList("subclass getConfigData"), call("getConfigData", null));
    }

    @Test
    public void nativeJourneysStopInTheirHiddenCode() {
        // Each construction is wrapped so whatever it throws is kept. String.valueOf puts "null"
        // in the failure message when nothing was thrown.
        Throwable zimperium = null;
        try {
            new ZimperiumSdkActivity();
        } catch (Throwable t) {
            zimperium = t;
        }
        assertTrue(String.valueOf(zimperium), zimperium instanceof UnsatisfiedLinkError);
        Throwable kca = null;
        try {
            new KCASdkActivity();
        } catch (Throwable t) {
            kca = t;
        }
        assertTrue(String.valueOf(kca), kca instanceof UnsatisfiedLinkError);
    }
}
