package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;

import com.lannono.sdk.CallsignError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's push handling: a transaction push becomes the notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Map<String, String> push = new HashMap<>();

    @Before
    public void startSdk() {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")) {
            assertNotNull(client);
        }
        push.put("cs_type", "cs_transaction");
        push.put("message", "Approve 10 AED");
        push.put("cs_transaction_id", "t1");
    }

    @Test
    public void transactionPushPostsTheNotificationOnItsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SdkCore.getInstance().handlePushNotification(push, null).test().assertValue(true);
        Map<String, String> other = new HashMap<>();
        other.put("cs_type", "marketing");
        SdkCore.getInstance().handlePushNotification(other, null).test().assertValue(false);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AuthenticationActivity.class.getName(), opened.getComponent().getClassName());
        assertNotNull(opened.getBundleExtra("notification_mode"));
        assertEquals("t1", opened.getStringExtra("cs_transaction_id"));
    }

    @Test
    public void withoutNotificationPermissionThePushFails() {
        SdkCore.getInstance().handlePushNotification(push, null).test().assertError(e ->
                e instanceof SdkException
                        && ((SdkException) e).getMechanismError() == CallsignError.NOTIFICATION_PERMISSION_NOT_GRANTED);
    }
}
