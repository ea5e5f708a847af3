/*
 * Follows the liveness flow on Robolectric up to the licence check. It writes its own licence
 * file, initialises LivenessSdk with it and collects the one error reported. LivenessProxyActivity
 * then forwards a Smile challenge intent; the test checks that the screen it starts is
 * LivenessActivity and that creating that screen throws a LicenseException.
 */
package com.calnevia.live.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import com.calnevia.live.security.model.LicenseSource;
import com.calnevia.live.security.model.LicensePayload;
import errors.FailureResult;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import license.LicenseException;
import liveness2.LicenseCallback;
import liveness2.LivenessSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scenario.LivenessProxyActivity;

@RunWith(RobolectricTestRunner.class)
public class LivenessActivityTest {

    @Test
    public void theLivenessScreenStopsAtTheLicenceCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Well formed, not expired, for this app: only the signature check is left, and it refuses.
        String payload = "{\"expires\":" + (System.currentTimeMillis() / 1000 + 86400)
                + ",\"app_ids\":[\"" + context.getPackageName() + "\"],\"features\":{\"liveness\":true}}";
        File licence = File.createTempFile("licence", ".json");
        // The payload goes in as Base64 with NO_WRAP, so the JSON string has no line breaks, next
        // to short public_key and signature strings.
        Files.write(licence.toPath(), ("{\"public_key\":\"key\",\"signature\":\"sig\",\"payload\":\""
                + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        List<FailureResult> errors = new ArrayList<>();
        LivenessSdk.initialize(context, Collections.singletonList(new LicenseSource.FilePath(licence.getPath())),
                new LicenseCallback<LicensePayload>() {
                    @Override public void onSuccess(LicensePayload result) { }
                    @Override public void onError(FailureResult error) { errors.add(error); }
                });
        // initialize reports through onError before it returns, so the list can be checked at once
        // and must hold exactly one entry.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getCause() instanceof LicenseException);

        Intent intent = LivenessSdk.createLivenessIntent(
                new ArrayList<>(Collections.singletonList(LivenessSdk.ChallengeType.Smile)));
        // Only create() is run. The proxy starts the next activity while it is being created, and
        // shadowOf(proxy) captures that intent instead of launching it.
        LivenessProxyActivity proxy = Robolectric.buildActivity(LivenessProxyActivity.class, intent).create().get();
        Intent screen = shadowOf(proxy).getNextStartedActivity();
        assertEquals(LivenessActivity.class.getName(), screen.getComponent().getClassName());

        // Building LivenessActivity from the forwarded intent is where the refused licence shows
        // up, as an exception thrown out of create().
        LicenseException stop = assertThrows(LicenseException.class,
                () -> Robolectric.buildActivity(LivenessActivity.class, screen).create());
        // Refused by the native signature check (any other failure would quote its cause).
        assertTrue(stop.getMessage(), stop.getMessage().startsWith("License is not initialized (License error. Cannot parse license at ")
                && stop.getMessage().endsWith(", invalid format)"));
    }
}
