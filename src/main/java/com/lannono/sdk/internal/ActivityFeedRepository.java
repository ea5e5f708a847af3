/*
 * Wraps ActivityApi.getActivities in two paging queries. fetchByStart asks from a start event with
 * a since time, and fetchByEnd asks up to an end event with an until time. Both pass the background
 * scheduler to B, turn each response into an ActivityResponse through CallsignSdkState's
 * unwrap, and hand SdkException.map of any throwable to o_2.l.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.data.model.ActivityResponse;

import ia.o_2;

/**
 * Handles the communication with the {@link ActivityApi}.
 */
public final class ActivityFeedRepository extends CallsignSdkState {

    /**
     * The only data source, assigned once by the constructor.
     */
    @NonNull
    private final ActivityApi api;

    /**
     * Fetches activity events through the {@link ActivityApi}, starting from the given event.
     *
     * @param startEventId from which event id to return events.
     * @param since        from what time on to return activity events.
     * @param count        How many activity events to return.
     * @return the server's response.
     */
    public final o_2<ActivityResponse> fetchByStart(@Nullable final String startEventId,
                                                    @Nullable final Long since,
                                                    @Nullable final Integer count) {
        // Arguments reach the API in the order id, count, since, until, which is not this method's
        // parameter order. The until slot is always null here, and null count or since values pass
        // through unchanged.
        return api
                .getActivities(startEventId, count, since, null)
                .B(requirement.getAuthenticatorChallengeData())
                .t(apiResponse -> {
                    // The cast requires unwrap to return an ActivityResponse; any other type
                    // raises ClassCastException inside the mapping.
                    @NonNull final ActivityResponse activityResponse = (ActivityResponse) this.unwrap(apiResponse);
                    return activityResponse;
                })
                .v(throwable -> {
                    @NonNull final o_2<ActivityResponse> f = o_2.l(SdkException.fromThrowable(throwable));
                    return f;
                });
    }

    /**
     * Fetches activity events through the {@link ActivityApi}, ending at the given event.
     *
     * @param endEventId until which event id to return events.
     * @param until      until what time to return activity events.
     * @param count      How many activity events to return.
     * @return the server's response.
     */
    public final o_2<ActivityResponse> fetchByEnd(@Nullable final String endEventId,
                                                  @Nullable final Long until,
                                                  @Nullable final Integer count) {
        // Here the since slot is always null and until fills the fourth argument. This is the only
        // difference from fetchByStart apart from the meaning of the event id.
        return api
                .getActivities(endEventId, count, null, until)
                .B(requirement.getAuthenticatorChallengeData())
                .t(apiResponse -> {
                    @NonNull final ActivityResponse activityResponse = (ActivityResponse) this.unwrap(apiResponse);
                    return activityResponse;
                })
                .v(throwable -> {
                    @NonNull final o_2<ActivityResponse> f = o_2.l(SdkException.fromThrowable(throwable));
                    return f;
                });
    }

    /**
     * Constructs a new instance.
     *
     * @param api    the {@link ActivityApi} implementation used to obtain the data.
     * @param config the {@link ResultType} handed to the base {@link CallsignSdkState}.
     */
    public ActivityFeedRepository(@NonNull final ActivityApi api,
                                  @NonNull final ResultType config) {
        super(config);
        this.api = api;
    }

}
