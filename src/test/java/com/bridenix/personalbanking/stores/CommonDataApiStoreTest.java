/*
 * Tests CommonDataApiStore and PushApiStore against the test back end, and provides await, the
 * helper other tests here use to wait for answers. Each request gets a callback that stores its
 * result in an AtomicReference, and await runs the main looper until that result is set or ten
 * seconds pass. The tests cover a static-data fetch served first by the server and then from the
 * cache, a rejected request reaching its error callback, and the language and push token being
 * recorded for the device id.
 */
package com.bridenix.personalbanking.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.models.ErrorInfo;
import com.bridenix.personalbanking.models.SessionContext;
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse;
import com.bridenix.personalbanking.utils.GHmsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CommonDataApiStoreTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /** Runs the main looper until done holds (the client answers on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is ten seconds of wall time; when it passes, the loop simply returns and
        // leaves the caller's own assertion to fail.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs every task due on the main looper, then sleeps 5 ms so work on other
            // threads can post its answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void staticDataComesFromTheServerThenFromTheCache() throws Exception {
        backEnd.server.putStaticData("LEAD_PRODUCT_GROUP", "[{}, {}]");
        AtomicReference<FetchStaticDataResponse> answer = new AtomicReference<>();
        // The two nulls are the error callback and the fourth argument, neither needed here. The
        // success callback returns Unit.INSTANCE because it is a Kotlin function type.
        CommonDataApiStore.fetchStaticDataWithKey("LEAD_PRODUCT_GROUP", r -> { answer.set(r); return Unit.INSTANCE; }, null, null);
        await(() -> answer.get() != null);
        // The server's value [{}, {}] is a list of two empty entries, so the map entry for the key
        // has size 2.
        assertEquals(2, answer.get().getStaticMasterDataMap().get("LEAD_PRODUCT_GROUP").size());

        // With the server stopped, a second answer can only come from the cache filled by the
        // first call. It is asserted without await, so the cached path must call back at once.
        backEnd.server.stop();
        answer.set(null);
        CommonDataApiStore.fetchStaticDataWithKey("LEAD_PRODUCT_GROUP", r -> { answer.set(r); return Unit.INSTANCE; }, null, null);
        assertEquals(2, answer.get().getStaticMasterDataMap().get("LEAD_PRODUCT_GROUP").size());
    }

    @Test
    public void aRefusedRequestReachesOnErrorWithTheServersError() throws Exception {
        AtomicReference<ErrorInfo> error = new AtomicReference<>();
        // An empty key is sent; the server is expected to answer with the KEYS_MISSING code.
        CommonDataApiStore.fetchStaticDataWithKey("", r -> Unit.INSTANCE, e -> { error.set(e); return Unit.INSTANCE; }, null);
        await(() -> error.get() != null);
        assertEquals("KEYS_MISSING", error.get().getCode());
        // A failed fetch must leave nothing under STATIC_DATA in AppCache, which BankServerRule
        // emptied before the test.
        assertNull(AppCache.INSTANCE.getValueOfAppCache(CommonDataApiStore.STATIC_DATA));
    }

    @Test
    public void languageAndPushTokenAreKeptForTheDevice() throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        // changeLanguageApiStore takes a no-argument callback, which here sets done to true once
        // the call completes.
        CommonDataApiStore.changeLanguageApiStore("ar", () -> { done.set(true); return Unit.INSTANCE; });
        await(done::get);
        assertEquals("ar", backEnd.server.getLanguage(CommonUtils.getDeviceId()));

        // The token is set before the update so that the request carries token-1.
        SessionContext.INSTANCE.setDeviceToken("token-1");
        new PushApiStore().updatePushToken(GHmsUtils.PUSH_SERVER_FCM);
        // The push update takes no callback, so the wait polls the server until it holds a token
        // for this device.
        await(() -> backEnd.server.getPushToken(CommonUtils.getDeviceId()) != null);
        assertEquals("token-1", backEnd.server.getPushToken(CommonUtils.getDeviceId()).get("token").getAsString());
    }
}
