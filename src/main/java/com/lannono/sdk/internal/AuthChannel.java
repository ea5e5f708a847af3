/*
 * The channel the SDK's requests go through (the locator's getChannel, one per locator): built on
 * the SDK's schedulers and the getImage the locator makes for it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.initialization.CallsignSdkNotInitializedException;
import com.lannono.sdk.initialization.Configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthChannel {

    @NonNull
    public final SchedulerSource schedulers;
    @NonNull
    public final getImage image;

    public AuthChannel(@NonNull SchedulerSource schedulers, @NonNull getImage image) {
        this.schedulers = schedulers;
        this.image = image;
    }

    // The configuration set for each SDK channel (its crypto handle) and the user the channel
    // serves; AuthUiDataBuilder checks that one is configured, ResultType reads the user and
    // checks the stored display name.
    @NonNull
    private final Map<Integer, Configuration> configurations = new ConcurrentHashMap<>();
    @Nullable
    private volatile String userId;

    public void setConfiguration(int channel, @NonNull Configuration configuration) {
        configurations.put(channel, configuration);
    }

    @Nullable
    public Configuration getConfiguration(int channel) {
        return configurations.get(channel);
    }

    public boolean hasConfiguration() {
        return !configurations.isEmpty();
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    // A display name is valid when it names someone (not null or empty).
    public boolean isValid(@Nullable String name) {
        return name != null && !name.isEmpty();
    }

    // The channel's steps as the controller chains them (SdkCore's clearChannel, queryChannel,
    // setTenantId and RequirementMode).

    // Completes once the SDK channel is configured; fails while none is set.
    @NonNull
    public ia.b_2 getId() {
        return ia.b_2.h(() -> hasConfiguration() ? ia.b_2.f()
                : ia.b_2.o(new CallsignSdkNotInitializedException(null)));
    }

    // Drops the configuration set for the given SDK channel.
    @NonNull
    public ia.b_2 equals(int channel) {
        return ia.b_2.h(() -> {
            configurations.remove(channel);
            return ia.b_2.f();
        });
    }

    // The configuration set for the given SDK channel (fails when none is set).
    @NonNull
    public ia.o_2<Configuration> hashCode(int channel) {
        return ia.o_2.q(() -> getConfiguration(channel));
    }

    // The user the channel serves (fails when none is set).
    @NonNull
    public ia.o_2<String> getAdditionalMetadata() {
        return ia.o_2.q(this::getUserId);
    }

    // The identifier hasher's lookups (StringResolver, SdkCore's device-id hasher): an id's hash and
    // a user name's SHA-256 hex, from the SDK's crypto engine (the one the locator makes).
    @NonNull
    public ia.o_2<String> getId(@Nullable String id) {
        return ia.o_2.q(() -> new com.lannono.cryptolib.CryptoNative().toHash(id));
    }

    @NonNull
    public ia.o_2<String> getAuthenticatorChallengeData(@NonNull String userName) {
        return ia.o_2.q(() -> new com.lannono.cryptolib.CryptoNative().sha256HashHex(userName));
    }

    // The push token the app last gave (SdkCore's setPushNotificationToken), kept for the channel;
    // emits whether it differs from the one kept before.
    @Nullable
    private volatile String pushToken;

    @NonNull
    public ia.o_2<Boolean> getDisplayValue(@NonNull String token) {
        return ia.o_2.q(() -> {
            boolean changed = !token.equals(pushToken);
            pushToken = token;
            return changed;
        });
    }

    // The channel's selector (MechanismRunner signs a step's payload through it). Its case table is
    // in no file, so no case is known and nothing is dispatched.
    @Nullable
    public static Object dispatch(@NonNull Object[] args, int selector, int offset, int salt) {
        return null;
    }
}
