/*
 * Runs the current mechanism step for one requirement result type and packs the outcome into a
 * MechanismResults.Builder. run starts the step with the channel provider's user id and takes the
 * challenge and token from the step it returns. It gets a signature by dispatching that step's
 * payload on the channel provider, then sets type, user id, challenge and signature on the
 * builder.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

public final class MechanismRunner<T> {
    @NonNull
    private final AuthChannel channelProvider = SdkComponents.getInstance().getChannelCache();

    /**
     * Must be set before run is called, because a null step makes run throw IllegalStateException.
     */
    @Nullable
    public MechanismStep<T> step;

    @NonNull
    public final MechanismResults.Builder run(@NonNull RequirementResultType type) {
        if (step == null) {
            throw new IllegalStateException("No requirement currently in progress");
        }

        Object[] args = new Object[2];
        String subscriberId = channelProvider.getUserId();
        // The challenge, payload and token all come from the started step, and the step field
        // itself is left unchanged.
        MechanismStep<T> current = step.start(type, subscriberId);
        String challenge = current.getChallenge();
        AuthChannel channel = (AuthChannel) (args[0] = channelProvider);
        args[1] = current.getPayload();
        // Indirect call on the channel with the step's payload
        String signature = (String) AuthChannel.dispatch(args, -1393521631, 1393521635, System.identityHashCode(channel));
        String token = current.getToken();
        return new MechanismResults.Builder(token)
                .setType(type)
                .setUserId(subscriberId)
                .setChallenge(challenge)
                .setSignature(signature);
    }
}
