package com.bridenix.personalbanking.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.ErrorInfo;
import com.bridenix.personalbanking.models.SessionContext;
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse;
import com.bridenix.personalbanking.utils.GHmsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CommonDataApiStoreTest {
    private BankServer server;

    @Before
    public void pointAtServer() throws Exception {
        server = new BankServer();
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        FABSharedPref.saveString(FABSharedPref.KEY_BASE_URL, server.getBaseUrl());
        AppCache.INSTANCE.clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until done holds (the client answers on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void staticDataComesFromTheServerThenFromTheCache() throws Exception {
        server.putStaticData("LEAD_PRODUCT_GROUP", "[{}, {}]");
        AtomicReference<FetchStaticDataResponse> answer = new AtomicReference<>();
        CommonDataApiStore.fetchStaticDataWithKey("LEAD_PRODUCT_GROUP", r -> { answer.set(r); return Unit.INSTANCE; }, null, null);
        await(() -> answer.get() != null);
        assertEquals(2, answer.get().getStaticMasterDataMap().get("LEAD_PRODUCT_GROUP").size());

        server.stop();
        answer.set(null);
        CommonDataApiStore.fetchStaticDataWithKey("LEAD_PRODUCT_GROUP", r -> { answer.set(r); return Unit.INSTANCE; }, null, null);
        assertEquals(2, answer.get().getStaticMasterDataMap().get("LEAD_PRODUCT_GROUP").size());
    }

    @Test
    public void aRefusedRequestReachesOnErrorWithTheServersError() throws Exception {
        AtomicReference<ErrorInfo> error = new AtomicReference<>();
        CommonDataApiStore.fetchStaticDataWithKey("", r -> Unit.INSTANCE, e -> { error.set(e); return Unit.INSTANCE; }, null);
        await(() -> error.get() != null);
        assertEquals("KEYS_MISSING", error.get().getCode());
        assertNull(AppCache.INSTANCE.getValueOfAppCache(CommonDataApiStore.STATIC_DATA));
    }

    @Test
    public void languageAndPushTokenAreKeptForTheDevice() throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        CommonDataApiStore.changeLanguageApiStore("ar", () -> { done.set(true); return Unit.INSTANCE; });
        await(done::get);
        assertEquals("ar", server.getLanguage(CommonUtils.getDeviceId()));

        SessionContext.INSTANCE.setDeviceToken("token-1");
        new PushApiStore().updatePushToken(GHmsUtils.PUSH_SERVER_FCM);
        await(() -> server.getPushToken(CommonUtils.getDeviceId()) != null);
        assertEquals("token-1", server.getPushToken(CommonUtils.getDeviceId()).get("token").getAsString());
    }
}
