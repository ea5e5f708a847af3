/*
 * Turns the asynchronous results of the wrapped service into caller callbacks. Each public method
 * asks the service field for a source and passes the value of requirementData.getId() to it. It
 * then registers lambdas that run through static relay methods into private handlers, and finally
 * into the notify helpers. Calls that an ErrorEvent can cut short get a child scope from
 * newDisposables. They watch service.observe(ErrorEvent.class) next to the main result, and
 * whichever handler runs disposes that scope; other calls pass their subscription straight to the
 * disposables field. Many handlers reach shared code through dispatch, whose case is the sum of
 * its first two ints. The static ints flowKey and flowState are rewritten on almost every call and
 * are shared by every instance and thread.
 */
package com.lannono.sdk.internal;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import callsign.api.CallsignService;

import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails;
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;
import com.lannono.sdk.authentication.ui.common.presentation.CallsignUiPresenter;
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment;
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory;
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.bus.ErrorEvent;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException;
import com.lannono.sdk.initialization.Configuration;

import ia.o_2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import la.a_2;

import util.function.f;

public class CallsignSdkImpl implements CallsignService {
    // Byte table used to rebuild reflective method names.
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * charKey, intKey and longKey are set by initKeys from the static initializer and read only by
     * decrypt. There each one is XORed with the same 64-bit mask and then mixed into every output
     * char.
     */
    private static char charKey;
    private static int intKey;
    private static long longKey;
    /**
     * decrypt reads decodeRound and rewrites decodeMarker mod 128 at its entry and on its null
     * checks; neither value feeds the decoded chars.
     */
    private static int decodeRound;
    private static int decodeMarker;
    // Flow counters driving the branch checks throughout the class.
    private static int flowKey;
    private static int flowState;
    @NonNull
    private final a_2 disposables = new a_2();
    @NonNull
    private final CallsignSdkService service;
    @NonNull
    private final SchedulerSource requirementData;
    @NonNull
    private AuthMetadata metadata;
    @NonNull
    private CallsignRxSdk rxSdk;

    static {
        // Must come first so that nameTable is non-null before any decodeName call; decodeName
        // only takes its table-null branch if this line has not run.
        initNameTable();
        decodeRound = 0;
        decodeMarker = 1;
        // Starting values for the shared flow counters. After the last line of this block, flowKey
        // is (1 + 7) % 128 = 8.
        flowKey = 0;
        flowState = 1;
        // Fills the three key fields that decrypt folds into every char, so no string can be
        // decoded correctly before this line runs.
        initKeys();
        flowKey = (flowState + 7) % 128;
    }

    private void onFetchPendingRequestsWithIdError(com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        flowState = (flowKey + 31) % 128;
        reportError(e, callback);
        int i = flowKey + 9;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 22 / 0;
        }
    }

    /**
     * Error handler for initializeWithSdn(tenant). The pair -832468552 and 832468565 sums to 13,
     * so dispatch runs case 13, which reports through reportError. The tenant argument is not
     * passed on.
     */
    private void onInitializeWithSdnError(String tenant, com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        int i = flowKey + 5;
        flowState = i % 128;
        if (i % 2 == 0) {
            dispatch(new Object[]{this, callback, e}, -832468552, 832468565,
                    System.identityHashCode(this));
            throw null;
        }
        dispatch(new Object[]{this, callback, e}, -832468552, 832468565,
                System.identityHashCode(this));
        flowState = (flowKey + 105) % 128;
    }

    private void onPerformDeviceInfoCollectionError(com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        flowState = (flowKey + 43) % 128;
        notifyError(callback, e);
        flowKey = (flowState + 47) % 128;
    }

    /**
     * Lambda target for the success path of handlePushNotification. deliverBoolean declares throws
     * Exception, so this wrapper rethrows through sneakyThrow and the calling lambda needs no
     * checked-exception handling.
     */
    public static void relayPushNotificationResult(com.lannono.sdk.OnSuccessCallback callback, Boolean handled) {
        try {
            deliverBoolean(callback, handled);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Completion handler for initializeWithSdn(tenant). The operation yields no value, so
     * notifyEmptySuccess sends null to the success callback.
     */
    private void onInitializeWithSdnComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        flowState = (flowKey + 51) % 128;
        notifyEmptySuccess(callback);
        int i = flowKey + 113;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Error handler used by subscribeCompletable. Case 12 calls finish on rxSdk and reports
     * through the null-safe notifyError. The per-call scope is disposed only after the report, the
     * same scope that the ErrorEvent handler disposes.
     */
    private void onCompletableError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e)
            throws Exception {
        int i = flowState + 7;
        flowKey = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
            throw null;
        }
        dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                System.identityHashCode(this));
        scope.dispose();
    }

    // Routes an operation to its handler by a selector computed from the three keys.
    public static Object dispatch(Object[] args, int selector, int salt, int seed) {
        // The switch expression below equals selector + salt for every input. Checking each bit
        // over all eight combinations of selector, salt and seed bits gives a + b every time, so
        // seed never changes the case. For example, -264209505 + 264209517 = 12 selects
        // finishAndNotifyErrorOp, and 784327545 + -784327545 = 0 falls to the default branch.
        int inverted = ~selector;
        // Stays null for the inline cases 1, 9, 10, 11 and 13. Among the helper ops, only case 6
        // returns a value, a CallsignErrorDetails; the rest return null.
        Object result = null;
        // Int arithmetic wraps, so the sum is taken mod 2^32. Callers pass a large negative and a
        // large positive int whose sum is the wanted case, such as -2083860800 and 2083860807 for
        // case 7.
        switch (selector * -432 + salt * 434 + ~(~seed | inverted | salt) * 433 + (~(~salt | seed) | inverted) * -433
                + (~(selector | salt) | ~(seed | inverted)) * 433) {
            // Reached from onDevicesLoaded (5301321 + -5301320 = 1). The device list goes to
            // notifySuccess, which skips a null callback.
            case 1:
                {
                    CallsignSdkImpl self = (CallsignSdkImpl) args[0];
                    com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[1];
                    List list = (List) args[2];
                    flowKey = (flowState + 111) % 128;
                    notifySuccess(callback, list);
                    flowKey = (flowState + 109) % 128;
                    break;
                }
            // Reached from onGetSubscriberError (1316849375 + -1316849373 = 2); args must be
            // {this, callback, throwable}.
            case 2:
                result = reportErrorOp(args);
                break;
            // Reached from onUserDevicesLoaded (2069940396 + -2069940393 = 3).
            case 3:
                result = deliverUserDevicesOp(args);
                break;
            // Reached from finishAndNotifyEmpty and from the completion handlers of processRequest
            // and initiateRequest (-86890657 + 86890661 = 4). It finishes rxSdk and sends null.
            case 4:
                result = finishWithNullOp(args);
                break;
            // Reached from onPresenterResultSuccess (-1805701476 + 1805701481 = 5).
            case 5:
                result = deliverWithPresenterOp(args);
                break;
            // Reached from reportError, both notifyError overloads and toErrorDetails. They pass
            // (int) System.currentTimeMillis() as seed, which has no effect, since only -633892428
            // + 633892434 = 6 decides the case.
            case 6:
                result = buildErrorDetailsOp(args);
                break;
            // Reached from subscribeResult and from the OnErrorCallback forms of
            // reactivateAccountWithResult and registerAccountWithResult; args must be {this,
            // source, success, error}.
            case 7:
                result = subscribeResultOp(args);
                break;
            // Reached from dispatchActivities (4877363 + -4877355 = 8); args[0] is the callback,
            // not this.
            case 8:
                result = deliverActivitiesOp(args);
                break;
            // Reached from onErrorEvent (1746261285 + -1746261276 = 9). It calls finish on rxSdk,
            // reports the event's own code and message, and then disposes the scope that the main
            // subscription also uses.
            case 9:
                {
                    CallsignSdkImpl self = (CallsignSdkImpl) args[0];
                    com.lannono.sdk.OnErrorCallback callback = (com.lannono.sdk.OnErrorCallback) args[1];
                    a_2 scope = (a_2) args[2];
                    ErrorEvent event = (ErrorEvent) args[3];
                    flowKey = (flowState + 95) % 128;
                    self.finishAndNotifyErrorEvent(callback, event);
                    scope.dispose();
                    flowKey = (flowState + 95) % 128;
                    break;
                }
            // Reached from onInitializeWithSdnTokensError. It leaves out the client id in args[1]
            // and sends {self, callback, throwable} on to case 13. So a token initialization
            // failure is reported exactly like one from initializeWithSdn(tenant).
            case 10:
                {
                    Object[] forwarded = new Object[3];
                    CallsignSdkImpl self = (CallsignSdkImpl) (forwarded[0] = (CallsignSdkImpl) args[0]);
                    String tenant = (String) args[1];
                    forwarded[1] = (com.lannono.sdk.OnErrorCallback) args[2];
                    forwarded[2] = (Throwable) args[3];
                    flowState = (flowKey + 61) % 128;
                    dispatch(forwarded, -832468552, 832468565, System.identityHashCode(self));
                    flowKey = (flowState + 67) % 128;
                    break;
                }
            // Reached from onPresenterRequestResultSuccess (-723036401 + 723036412 = 11). Unlike
            // the finishAndNotify paths, rxSdk is handed to the callback as its presenter and is
            // not finished. A null callback is skipped, but the scope is still disposed.
            case 11:
                {
                    CallsignSdkImpl self = (CallsignSdkImpl) args[0];
                    com.lannono.sdk.OnSuccessWithPresenterCallback callback = (com.lannono.sdk.OnSuccessWithPresenterCallback) args[1];
                    a_2 scope = (a_2) args[2];
                    TransactionResult transactionResult = (TransactionResult) args[3];
                    if (callback != null) {
                        callback.onSuccess(transactionResult, self.rxSdk);
                        flowState = (flowKey + 1) % 128;
                    }
                    scope.dispose();
                    flowKey = (flowState + 119) % 128;
                    break;
                }
            // Reached from finishAndNotifyError and from every scoped OnErrorCallback error
            // handler (sum 12).
            case 12:
                result = finishAndNotifyErrorOp(args);
                break;
            // Target of the 13-sum pairs. It reports through reportError, so the callback in
            // args[1] must be non-null.
            case 13:
                {
                    CallsignSdkImpl self = (CallsignSdkImpl) args[0];
                    com.lannono.sdk.OnErrorCallback callback = (com.lannono.sdk.OnErrorCallback) args[1];
                    Throwable e = (Throwable) args[2];
                    flowState = (flowKey + 31) % 128;
                    AuthMetadata metadata = self.metadata;
                    reportError(e, callback);
                    flowKey = (flowState + 59) % 128;
                    break;
                }
            // Reached from onResultErrorEvent (-1627407713 + 1627407727 = 14).
            case 14:
                result = finishDetailsEventAndDisposeOp(args);
                break;
            // Reached from onRequestResultWithDetailsSuccess (312353711 + -312353696 = 15).
            case 15:
                result = finishResultAndDisposeOp(args);
                break;
            // Reached from onInitializeWithConfigurationComplete (-798624209 + 798624225 = 16).
            case 16:
                result = notifyNullOp(args);
                break;
            // Any other sum lands here, including 0 from onEarlierActivityItemsError. args must
            // still be {this, callback, throwable}, because the op reads all three slots.
            default:
                result = reportErrorDefaultOp(args);
                break;
        }
        return result;
    }

    /**
     * Shared by the ErrorCallbackWithDetails forms of reactivateAccountWithResult and
     * registerAccountWithResult. One subscription in the child scope watches ErrorEvents and the
     * other watches the result; each outcome ends with that scope being disposed.
     */
    private void subscribeResultWithDetails(@NonNull o_2<TransactionResult> source,
            @NonNull com.lannono.sdk.OnSuccessCallback<TransactionResult> callback,
            @NonNull com.lannono.sdk.ErrorCallbackWithDetails details) {
        flowKey = (flowState + 69) % 128;
        // Created before both subscriptions so that both lambdas capture the same scope, and
        // whichever handler runs can dispose it.
        a_2 scope = newDisposables();
        // An ErrorEvent becomes a CallsignErrorDetails built from the event's code, message and
        // transaction result. It goes through case 14, which also finishes rxSdk and disposes the
        // scope.
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayResultErrorEvent(this, details, scope, (ErrorEvent) event)));
        // Success first runs finishAndNotify through relayResultWithDetailsSuccess and only then
        // disposes. The throwable goes to errorConsumer, whose handler disposes inside
        // onDetailedError.
        scope.c(source.u(requirementData.getId())
                .z(result -> {
                    relayResultWithDetailsSuccess(this, callback, (TransactionResult) result);
                    scope.dispose();
                }, errorConsumer(details, scope)));
        flowKey = (flowState + 63) % 128;
    }

    /**
     * Scoped flow for operations that finish without a value, used by reactivateAccount and
     * registerAccount. Completion finishes rxSdk, sends null to success and disposes. A Throwable
     * goes through case 12, and an ErrorEvent through observeErrorEvents.
     */
    private void subscribeCompletable(@NonNull ia.b_2 source, @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowKey = (flowState + 113) % 128;
        a_2 scope = newDisposables();
        // Puts the ErrorEvent subscription into the same scope before the operation's own
        // subscription, so one disposal point covers both.
        observeErrorEvents(error, scope);
        // The completion lambda calls an instance handler that declares throws Exception, which is
        // why it is wrapped in try and sneakyThrow.
        CallsignSdkImpl self = this;
        scope.c(source.s(requirementData.getId()).x(() -> {
            try {
                self.onCompletableComplete(success, scope);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayCompletableError(this, error, scope, (Throwable) throwable)));
        flowKey = (flowState + 33) % 128;
    }

    /**
     * Success handler for subscribeResultOp (case 7). It calls finish on rxSdk before the result
     * reaches the callback, then disposes the scope.
     */
    private void onResultSuccess(com.lannono.sdk.OnSuccessCallback callback, a_2 scope, TransactionResult result)
            throws Exception {
        flowKey = (flowState + 67) % 128;
        finishAndNotify(callback, result);
        scope.dispose();
        int i = flowState + 63;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 37 / 0;
        }
    }

    /**
     * Completion handler for initializeWithSdn with client id, customer key and tokens. It sends
     * null to the success callback.
     */
    private void onInitializeWithSdnTokensComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        flowKey = (flowState + 81) % 128;
        notifyEmptySuccess(callback);
        int i = flowState + 9;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Body of case 16. initializeWithConfiguration's completion sends null to the success
     * callback, and notifyEmptySuccess tolerates a null callback.
     */
    private static Object notifyNullOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[1];
        int i = flowState + 101;
        flowKey = i % 128;
        int parity = i % 2;
        notifyEmptySuccess(callback);
        if (parity != 0) {
            throw null;
        }
        int next = flowState + 111;
        flowKey = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return null;
    }

    /**
     * Body of case 7 and the OnErrorCallback counterpart of subscribeResultWithDetails. Success
     * runs onResultSuccess and failure runs onResultError; both dispose the scope, as the
     * ErrorEvent path does.
     */
    private static Object subscribeResultOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        o_2 source = (o_2) args[1];
        com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[2];
        com.lannono.sdk.OnErrorCallback errorCallback = (com.lannono.sdk.OnErrorCallback) args[3];
        flowState = (flowKey + 97) % 128;
        a_2 scope = self.newDisposables();
        self.observeErrorEvents(errorCallback, scope);
        // The source is passed to u with the shared id before z attaches the two lambdas, one for
        // a TransactionResult and one for a Throwable.
        scope.c(source.u(self.requirementData.getId())
                .z(result -> relayResultSuccess(self, callback, scope, (TransactionResult) result),
                throwable -> relayResultError(self, errorCallback, scope, (Throwable) throwable)));
        int i = flowState + 67;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Unscoped fetch. The subscription goes to the root holder and stays until
     * unregisterCallbacks; the result reaches success unchanged, and errors go through
     * reportError.
     */
    public void fetchPendingRequests(@NonNull com.lannono.sdk.OnSuccessCallback<List<com.lannono.sdk.authentication.PendingRequest>> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowState + 45;
        flowKey = i % 128;
        if (i % 2 != 0) {
            a_2 disposables = this.disposables;
            o_2<List<com.lannono.sdk.authentication.PendingRequest>> source = service.fetchPendingRequests()
                    .u(requirementData.getId());
            // Throws NullPointerException for a null success before anything is subscribed, since
            // the success lambda calls it with no check.
            Objects.requireNonNull(success);
            disposables.c(source.z(result -> success.onSuccess(result),
                    throwable -> relayFetchPendingRequestsError(this, error, (Throwable) throwable)));
            int trap = 92 / 0;
        } else {
            a_2 disposables = this.disposables;
            o_2<List<com.lannono.sdk.authentication.PendingRequest>> source = service.fetchPendingRequests()
                    .u(requirementData.getId());
            Objects.requireNonNull(success);
            disposables.c(source.z(result -> success.onSuccess(result),
                    throwable -> relayFetchPendingRequestsError(this, error, (Throwable) throwable)));
        }
    }

    /**
     * Same as the four-argument form with a null receiver class. Both callbacks may be null,
     * because deliverBoolean and notifyError skip a null callback.
     */
    public void handlePushNotification(@NonNull Map<String, String> payload,
            @Nullable com.lannono.sdk.OnSuccessCallback<Boolean> onSuccess,
            @Nullable com.lannono.sdk.OnErrorCallback onError) {
        int i = flowState + 83;
        flowKey = i % 128;
        if (i % 2 != 0) {
            handlePushNotification(payload, null, onSuccess, onError);
            throw null;
        }
        handlePushNotification(payload, null, onSuccess, onError);
    }

    /**
     * Unscoped initialization by tenant. Completion sends null through notifyEmptySuccess;
     * failures go through relayInitializeWithSdnError to case 13, whose reportError needs a
     * non-null error callback.
     */
    public void initializeWithSdn(@NonNull String tenant, @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 1;
        flowState = i % 128;
        if (i % 2 == 0) {
            CallsignSdkImpl self = this;
            disposables.c(service.initializeWithSdn(tenant).s(requirementData.getId()).x(() -> {
                try {
                    self.onInitializeWithSdnComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayInitializeWithSdnError(this, tenant, error, (Throwable) throwable)));
            int trap = 8 / 0;
        } else {
            CallsignSdkImpl self = this;
            disposables.c(service.initializeWithSdn(tenant).s(requirementData.getId()).x(() -> {
                try {
                    self.onInitializeWithSdnComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayInitializeWithSdnError(this, tenant, error, (Throwable) throwable)));
        }
    }

    /**
     * Scoped OpenID flow. A result goes to onOpenIdResult, which finishes rxSdk, delivers and
     * disposes; a Throwable goes to onOpenIdRequestError (case 12); ErrorEvents go through
     * observeErrorEvents. Both callbacks may be null.
     */
    public void initiateOpenIdRequest(@NonNull OpenIdRequestDetails openIdRequest,
            @Nullable com.lannono.sdk.OnSuccessCallback<OpenIdResult> onSuccess,
            @Nullable com.lannono.sdk.OnErrorCallback onError) {
        flowState = (flowKey + 25) % 128;
        a_2 scope = newDisposables();
        observeErrorEvents(onError, scope);
        scope.c(service.initiateOpenIdRequest(openIdRequest).u(requirementData.getId())
                .z(result -> relayOpenIdResult(this, onSuccess, scope, (OpenIdResult) result),
                throwable -> relayOpenIdRequestError(this, onError, scope, (Throwable) throwable)));
        flowState = (flowKey + 71) % 128;
    }

    /**
     * Scoped flow for a request without a result. Completion runs case 4 (finish rxSdk, send null)
     * and then disposes; failures run case 12 and then dispose. Both callbacks may be null because
     * notifySuccess and notifyError check for it.
     */
    @Override
    @Deprecated(since = "5.11.0")
    public void initiateRequest(@NonNull com.lannono.sdk.authentication.domain.model.TransactionRequest request,
            @Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 103) % 128;
        a_2 scope = newDisposables();
        observeErrorEvents(error, scope);
        CallsignSdkImpl self = this;
        scope.c(service.initiateRequest(request).s(requirementData.getId()).x(() -> {
            try {
                self.onInitiateRequestComplete(success, scope);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayInitiateRequestError(this, error, scope, (Throwable) throwable)));
        flowState = (flowKey + 29) % 128;
    }

    /**
     * Scoped flow that delivers a TransactionResult. Success goes through onRequestResultSuccess,
     * which finishes, delivers and disposes; failure goes through onRequestResultError to case 12.
     */
    public void initiateRequestWithResult(@NonNull String tenantId,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @Nullable com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 29) % 128;
        a_2 scope = newDisposables();
        observeErrorEvents(error, scope);
        scope.c(service.initiateRequestWithResult(tenantId, requestDetails).u(requirementData.getId())
                .z(result -> relayRequestResultSuccess(this, success, scope, (TransactionResult) result),
                throwable -> relayRequestResultError(this, error, scope, (Throwable) throwable)));
        flowKey = (flowState + 69) % 128;
    }

    /**
     * Logs out with null callbacks, which the logout handlers accept because they report through
     * notifyEmptySuccess and notifyError.
     */
    public void logoutUser() {
        int i = flowState + 5;
        flowKey = i % 128;
        if (i % 2 != 0) {
            logoutUser(null, null);
            throw null;
        }
        logoutUser(null, null);
        int next = flowKey + 77;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Scoped processing of a request id. Completion runs case 4 and disposes; failures run case 12
     * and dispose; ErrorEvents use observeErrorEvents.
     */
    @Override
    public void processRequest(@NonNull String pid, @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 15) % 128;
        a_2 scope = newDisposables();
        observeErrorEvents(error, scope);
        CallsignSdkImpl self = this;
        scope.c(service.processRequest(pid).s(requirementData.getId()).x(() -> {
            try {
                self.onProcessRequestComplete(success, scope);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayProcessRequestError(this, error, scope, (Throwable) throwable)));
        flowState = (flowKey + 11) % 128;
    }

    /**
     * Valueless reactivation. It hands the service's source to subscribeCompletable together with
     * both callbacks.
     */
    @Override
    public void reactivateAccount(@NonNull com.lannono.sdk.activation.Profile profile,
            @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 41) % 128;
        subscribeCompletable(service.reactivateAccount(profile), success, error);
        flowKey = (flowState + 91) % 128;
    }

    /**
     * Fills the four slots that case 7 expects and dispatches with -2083860800 + 2083860807 = 7,
     * which is subscribeResultOp. The service call runs here, before dispatch, so the source
     * exists before anything subscribes to it.
     */
    public void reactivateAccountWithResult(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 39) % 128;
        Object[] args = new Object[4];
        CallsignSdkService service = this.service;
        args[0] = this;
        args[1] = service.reactivateAccountWithResult(profile, requestDetails);
        args[2] = success;
        args[3] = error;
        dispatch(args, -2083860800, 2083860807, System.identityHashCode(this));
        flowKey = (flowState + 87) % 128;
    }

    /**
     * Registration without request details, routed through the same completable flow as
     * reactivateAccount.
     */
    @Deprecated(since = "5.11.0")
    public void registerAccount(@NonNull com.lannono.sdk.activation.Profile profile,
            @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 59) % 128;
        subscribeCompletable(service.registerAccount(profile), success, error);
        int i = flowState + 37;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * OnErrorCallback form of the registration with a result. It builds the same {this, source,
     * success, error} array as reactivateAccountWithResult and runs case 7.
     */
    public void registerAccountWithResult(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 83;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[4];
            CallsignSdkService service = this.service;
            args[0] = this;
            args[1] = service.registerAccountWithResult(profile, requestDetails);
            args[2] = success;
            args[3] = error;
            dispatch(args, -2083860800, 2083860807, System.identityHashCode(this));
            return;
        }
        Object[] args = new Object[4];
        CallsignSdkService service = this.service;
        args[0] = this;
        args[1] = service.registerAccountWithResult(profile, requestDetails);
        args[2] = success;
        args[3] = error;
        dispatch(args, -2083860800, 2083860807, System.identityHashCode(this));
        throw null;
    }

    /**
     * Forwards the authenticator id and fragment factory to the service; nothing is subscribed or
     * stored here.
     */
    public void registerExternalAuthenticator(@NonNull String authenticatorId,
            @NonNull com.lannono.sdk.authentication.ExternalAuthFragmentFactory factory) {
        int i = flowState + 81;
        flowKey = i % 128;
        if (i % 2 != 0) {
            service.registerExternalAuthenticator(authenticatorId, factory);
            throw null;
        }
        service.registerExternalAuthenticator(authenticatorId, factory);
        int next = flowState + 3;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards the fragment instance to the service.
     */
    @Override
    public void setLoadingIndicator(@NonNull DialogFragment fragment) {
        int i = flowState + 125;
        flowKey = i % 128;
        if (i % 2 != 0) {
            service.setLoadingIndicator(fragment);
            int trap = 62 / 0;
        } else {
            service.setLoadingIndicator(fragment);
        }
    }

    /**
     * Wipes data with null callbacks; onWipeDataComplete and onWipeDataError both skip a null
     * callback.
     */
    public void wipeData() {
        int i = flowState + 5;
        flowKey = i % 128;
        if (i % 2 != 0) {
            wipeData(null, null);
            throw null;
        }
        wipeData(null, null);
    }

    /**
     * Body of case 15. It finishes rxSdk and delivers the result, then disposes the scope, in the
     * same order as the other scoped success handlers.
     */
    private static Object finishResultAndDisposeOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[1];
        a_2 scope = (a_2) args[2];
        TransactionResult result = (TransactionResult) args[3];
        flowState = (flowKey + 121) % 128;
        self.finishAndNotify(callback, result);
        scope.dispose();
        int i = flowState + 27;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Completion handler for subscribeCompletable. finishAndNotify sends null after finishing
     * rxSdk, then the scope is disposed.
     */
    private void onCompletableComplete(com.lannono.sdk.OnSuccessCallback callback, a_2 scope) throws Exception {
        flowState = (flowKey + 117) % 128;
        finishAndNotify(callback, (Object) null);
        scope.dispose();
        int i = flowKey + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 4 / 0;
        }
    }

    /**
     * Body of case 6, which turns any Throwable into the CallsignErrorDetails that error callbacks
     * receive. It is the single mapping used by reportError, both notifyError overloads and
     * toErrorDetails.
     */
    private static Object buildErrorDetailsOp(Object[] args) {
        Throwable e = (Throwable) args[0];
        int i = flowKey + 81;
        flowState = i % 128;
        if (i % 2 == 0) {
            boolean notInitialized = e instanceof CallsignSdkNotInitializedException;
            throw null;
        }
        // Checked before CallsignException, so this type always maps to NOT_INITIALIZED with its
        // own message and no transaction result.
        if (e instanceof CallsignSdkNotInitializedException) {
            com.lannono.sdk.CallsignError code = com.lannono.sdk.CallsignError.NOT_INITIALIZED;
            String message = e.getMessage();
            return new CallsignErrorDetails(code, message, null);
        }
        // Keeps the exception's code and message and carries the transaction result from
        // getErrorDetails(), which is called without a null check.
        if (e instanceof com.lannono.sdk.CallsignException) {
            com.lannono.sdk.CallsignException exception = (com.lannono.sdk.CallsignException) e;
            com.lannono.sdk.CallsignError errorCode = exception.getErrorCode();
            String message = e.getMessage();
            TransactionResult transactionResult = exception.getErrorDetails().getTransactionResult();
            return new CallsignErrorDetails(errorCode, message, transactionResult);
        }
        SdkComponents.getInstance().getAuthMetadata();
        // Any other Throwable becomes REQUEST_ERROR with a fixed message from decrypt, so the
        // original exception's message is not passed on.
        com.lannono.sdk.CallsignError code = com.lannono.sdk.CallsignError.REQUEST_ERROR;
        // Shifting the double-tap timeout right by 16 bits adds nothing to the constant for any
        // timeout below 65536 ms.
        char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48986);
        int offset = TextUtils.indexOf("", '0') + 1;
        Object[] buffer;
        // decrypt has no return value and writes its string into slot 0 of this one-element array.
        Object[] decoded = buffer = new Object[1];
        decrypt(key, "", "\0\0\0\0",
                "", offset, buffer);
        // Interning makes repeated conversions share one String instance for the message.
        String message = ((String) decoded[0]).intern();
        CallsignErrorDetails details = new CallsignErrorDetails(code, message, null);
        int next = flowState + 57;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return details;
    }

    // Decodes an encrypted string into out[0], resolving helper methods reflectively.
    private static void decrypt(char key, String data, String table, String seed, int offset, Object[] out) {
        // The whole decode sits in one try, so any failure, reflective ones included, leaves
        // through sneakyThrow with its type unchanged.
        try {
            int counter = decodeRound;
            decodeMarker = (counter + 99) % 128;
            Object seedValue;
            // seed, table and data each become a char array only when non-null; the other branch
            // just carries the null on.
            if (seed != null) {
                counter += 43;
                decodeMarker = counter % 128;
                seedValue = seed.toCharArray();
                decodeMarker = (decodeRound + 3) % 128;
            } else {
                seedValue = seed;
            }
            char[] seedChars = (char[]) seedValue;
            Object tableValue;
            if (table != null) {
                decodeMarker = (decodeRound + 49) % 128;
                tableValue = table.toCharArray();
            } else {
                tableValue = table;
            }
            char[] tableChars = (char[]) tableValue;
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            // CipherState carries index and current between the reflective steps; the loop
            // advances index and reads current after each step.
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            // The loop overwrites slots of both arrays, so it works on copies of the seed and
            // table chars.
            char[] seedCopy = new char[seedLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The key changes only the first seed char and offset only the third table char, so
            // seed must have at least one char and table at least three.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            // Produces one output char per data char. state.index moves on only at the end of a
            // step in which all four reflective calls succeeded.
            while (state.index < dataLength) {
                Throwable e;
                // Labeled block. A reflective failure stores the Throwable in e and breaks to the
                // rethrow code after the block; a full step ends with continue and never reaches
                // that code.
                step: {
                    Map cache;
                    int indexA;
                    int indexB;
                    try {
                        Object[] callArgs = {state};
                        // Methods are looked up once and kept in ReflectionCache.methods under
                        // fixed int keys, so later chars and later decrypt calls reuse the same
                        // Method objects.
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-1961971902);
                        if (method == null) {
                            // ReflectionCache.loadClass takes a class id, a second int and a char;
                            // each is built here from an Android framework value combined with a
                            // constant.
                            int classId = 41 - TextUtils.getOffsetBefore("", 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The nested ternary is the sign of elapsedRealtime, -1, 0 or 1, which
                            // moves the second argument by at most one.
                            Class target = (Class) ReflectionCache.loadClass(classId,
                                    1524 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte lengthArg = (byte) 0;
                            byte startArg = (byte) lengthArg;
                            // decodeName with count 0 yields a one-char name; the method found
                            // takes a single Object, the CipherState.
                            method = target.getMethod(decodeName(lengthArg, startArg, (byte) (startArg - 1)), Object.class);
                            cache.put(-1961971902, method);
                        }
                        // First step: its Integer result is used as the index into tableCopy for
                        // this char.
                        indexA = (Integer) ((Method) method).invoke(null, callArgs);
                        Object[] nextArgs = {state};
                        Object nextMethod = cache.get(1494927494);
                        if (nextMethod == null) {
                            int classId = TextUtils.indexOf("", '0', 0) + 44;
                            int classSalt = TextUtils.indexOf("", '0', 0) + 426;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            nextMethod = ((Class) ReflectionCache.loadClass(classId, classSalt,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                    .getMethod("", Object.class);
                            cache.put(1494927494, nextMethod);
                        }
                        // Second step: its Integer result indexes both seedCopy and tableCopy
                        // later in the same step.
                        indexB = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break step;
                    }
                    // seedCopy is read cyclically through index % 4, so only its first four chars
                    // feed this product; the int result is boxed into the call.
                    int mixA = seedCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[indexA];
                    try {
                        // Third step receives (state, mixA, tableChar) and returns nothing, so any
                        // effect it has is on state.
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (int) tableChar;
                        callArgs[1] = mixA;
                        callArgs[0] = state;
                        Object method = cache.get(-867019725);
                        if (method == null) {
                            int classId = Gravity.getAbsoluteGravity(0, 0) + 40;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class target = (Class) ReflectionCache.loadClass(classId,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2771,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte lengthArg = (byte) 0;
                            byte startArg = (byte) (lengthArg + 3);
                            String name = decodeName(lengthArg, startArg, (byte) (startArg - 4));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = target.getMethod(name, parameterTypes);
                            cache.put(-867019725, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break step;
                    }
                    // Fourth step maps (seed char at indexB times 32718, table char at indexA) to
                    // a char that is written back into tableCopy at indexB.
                    int mixB = seedCopy[indexB] * 32718;
                    char tableCharB = tableCopy[indexA];
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = (int) tableCharB;
                        callArgs[0] = mixB;
                        Object method = cache.get(-1209395465);
                        if (method == null) {
                            int classId = Drawable.resolveOpacity(0, 0) + 44;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class target = (Class) ReflectionCache.loadClass(classId,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1301,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte lengthArg = (byte) 0;
                            byte startArg = (byte) (lengthArg + 1);
                            String name = decodeName(lengthArg, startArg, (byte) -startArg);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = target.getMethod(name, parameterTypes);
                            cache.put(-1209395465, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break step;
                    }
                    tableCopy[indexB] = charValue;
                    // state.current overwrites the seed slot read by later steps and also feeds
                    // this step's output char.
                    char current = seedCopy[indexB] = state.current;
                    int index = state.index;
                    // Because longKey is a long, the XOR is computed in long and then narrowed to
                    // int and char, so only its low 16 bits reach the output.
                    decoded[index] = (char) (int) (current ^ dataChars[index]
                            ^ (longKey ^ 0xa5521f15500ff2f2L) ^ (int) (intKey ^ 0xa5521f15500ff2f2L)
                            ^ (char) (int) (charKey ^ 0xa5521f15500ff2f2L));
                    state.index = index + 1;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present; otherwise the
                // lookup or invoke error itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only after every char is decoded; callers read the String from out[0].
            out[0] = new String(decoded);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error handler for subscribeResultOp. It reports through case 12 and then disposes the scope
     * shared with the success and ErrorEvent paths.
     */
    private void onResultError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e) throws Exception {
        int i = flowState + 93;
        flowKey = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
            int trap = 53 / 0;
        } else {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
        }
        int next = flowKey + 121;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private void onPerformDataCollectionError(com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        int i = flowKey + 33;
        flowState = i % 128;
        int parity = i % 2;
        notifyError(callback, e);
        if (parity == 0) {
            int trap = 45 / 0;
        }
        int next = flowState + 125;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void onFetchPendingRequestsError(com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        int i = flowState + 109;
        flowKey = i % 128;
        int parity = i % 2;
        reportError(e, callback);
        if (parity != 0) {
            int trap = 82 / 0;
        }
        flowState = (flowKey + 115) % 128;
    }

    /**
     * Body of case 12. rxSdk is finished before the error is reported, and notifyError does
     * nothing when the callback is null.
     */
    private static Object finishAndNotifyErrorOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnErrorCallback callback = (com.lannono.sdk.OnErrorCallback) args[1];
        Throwable e = (Throwable) args[2];
        flowState = (flowKey + 55) % 128;
        self.rxSdk.finish();
        notifyError(callback, e);
        int i = flowState + 83;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Unscoped push handling. The Boolean result goes through relayPushNotificationResult to
     * deliverBoolean, and failures go through notifyError; the subscription stays in the root
     * holder.
     */
    public void handlePushNotification(@NonNull Map<String, String> payload,
            @Nullable Class<? extends CallsignBroadcastReceiver> receiverClass,
            @Nullable com.lannono.sdk.OnSuccessCallback<Boolean> onSuccess,
            @Nullable com.lannono.sdk.OnErrorCallback onError) {
        int i = flowState + 65;
        flowKey = i % 128;
        if (i % 2 != 0) {
            disposables.c(service.handlePushNotification(payload, receiverClass).u(requirementData.getId())
                    .z(result -> relayPushNotificationResult(onSuccess, (Boolean) result),
                    throwable -> relayPushNotificationError(this, onError, (Throwable) throwable)));
            int trap = 4 / 0;
        } else {
            disposables.c(service.handlePushNotification(payload, receiverClass).u(requirementData.getId())
                    .z(result -> relayPushNotificationResult(onSuccess, (Boolean) result),
                    throwable -> relayPushNotificationError(this, onError, (Throwable) throwable)));
        }
        flowKey = (flowState + 59) % 128;
    }

    /**
     * Unscoped wipe. Completion sends null through notifyEmptySuccess and failures go through
     * notifyError, so both callbacks may be null.
     */
    @Override
    public void wipeData(@Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 55;
        flowState = i % 128;
        if (i % 2 == 0) {
            CallsignSdkImpl self = this;
            disposables.c(service.wipeData().s(requirementData.getId()).x(() -> {
                try {
                    self.onWipeDataComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayWipeDataError(this, error, (Throwable) throwable)));
            int trap = 43 / 0;
        } else {
            CallsignSdkImpl self = this;
            disposables.c(service.wipeData().s(requirementData.getId()).x(() -> {
                try {
                    self.onWipeDataComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayWipeDataError(this, error, (Throwable) throwable)));
        }
        flowState = (flowKey + 25) % 128;
    }

    /**
     * Subscribes the callback to service ErrorEvents inside scope. An event runs case 9, which
     * finishes rxSdk, reports the event's code and developer message without any Throwable
     * conversion, and disposes scope. A null callback is allowed and only skips the report.
     */
    private void observeErrorEvents(@Nullable com.lannono.sdk.OnErrorCallback callback, @NonNull a_2 scope) {
        flowKey = (flowState + 125) % 128;
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayErrorEvent(this, callback, scope, (ErrorEvent) event)));
        int i = flowState + 111;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    /**
     * Forwards the loading indicator class to the service.
     */
    @Override
    public void setLoadingIndicator(@NonNull Class<? extends DialogFragment> loadingIndicator) {
        flowState = (flowKey + 85) % 128;
        service.setLoadingIndicator(loadingIndicator);
        flowState = (flowKey + 47) % 128;
    }

    /**
     * ErrorEvent handler for subscribeResultWithPresenter. It finishes rxSdk, sends the event as
     * CallsignErrorDetails with its transaction result, and then disposes the scope.
     */
    private void onPresenterResultErrorEvent(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope,
            ErrorEvent event) throws Exception {
        flowKey = (flowState + 9) % 128;
        finishAndNotifyErrorEvent(details, event);
        scope.dispose();
        flowState = (flowKey + 63) % 128;
    }

    /**
     * Unscoped logout. Completion goes to onLogoutComplete and failures to onLogoutError, and both
     * skip a null callback.
     */
    public void logoutUser(@Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        int i = flowState + 65;
        flowKey = i % 128;
        if (i % 2 != 0) {
            CallsignSdkImpl self = this;
            disposables.c(service.logoutUser().s(requirementData.getId()).x(() -> {
                try {
                    self.onLogoutComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayLogoutError(this, error, (Throwable) throwable)));
            throw null;
        }
        CallsignSdkImpl self = this;
        disposables.c(service.logoutUser().s(requirementData.getId()).x(() -> {
            try {
                self.onLogoutComplete(success);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayLogoutError(this, error, (Throwable) throwable)));
        flowState = (flowKey + 49) % 128;
    }

    /**
     * Valueless reactivation with request details, through the same completable flow as the
     * two-argument form.
     */
    public void reactivateAccount(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 45;
        flowState = i % 128;
        if (i % 2 == 0) {
            subscribeCompletable(service.reactivateAccount(profile, requestDetails), success, error);
            throw null;
        }
        subscribeCompletable(service.reactivateAccount(profile, requestDetails), success, error);
    }

    /**
     * ErrorCallbackWithDetails form. Errors, from a Throwable or an ErrorEvent, reach the callback
     * as one CallsignErrorDetails object instead of a code and message pair.
     */
    public void reactivateAccountWithResult(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @NonNull com.lannono.sdk.ErrorCallbackWithDetails error) {
        int i = flowState + 11;
        flowKey = i % 128;
        if (i % 2 != 0) {
            subscribeResultWithDetails(service.reactivateAccountWithResult(profile, requestDetails), success, error);
            throw null;
        }
        subscribeResultWithDetails(service.reactivateAccountWithResult(profile, requestDetails), success, error);
    }

    /**
     * Valueless registration with request details, through subscribeCompletable like the
     * reactivation calls.
     */
    public void registerAccount(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 37;
        flowState = i % 128;
        if (i % 2 == 0) {
            subscribeCompletable(service.registerAccount(profile, requestDetails), success, error);
            throw null;
        }
        subscribeCompletable(service.registerAccount(profile, requestDetails), success, error);
    }

    /**
     * Forwards the external authenticator factory to the service.
     */
    public void registerExternalAuthenticator(@NonNull com.lannono.sdk.authentication.ExternalAuthenticatorFactory externalAuthenticatorFactory) {
        int i = flowState + 39;
        flowKey = i % 128;
        if (i % 2 != 0) {
            service.registerExternalAuthenticator(externalAuthenticatorFactory);
            throw null;
        }
        service.registerExternalAuthenticator(externalAuthenticatorFactory);
    }

    /**
     * Body of case 8. It passes response.getActivities() rather than the response itself, and both
     * callback and response must be non-null.
     */
    private static Object deliverActivitiesOp(Object[] args) {
        com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[0];
        com.lannono.sdk.activityfeed.data.model.ActivityResponse response = (com.lannono.sdk.activityfeed.data.model.ActivityResponse) args[1];
        flowKey = (flowState + 31) % 128;
        callback.onSuccess(response.getActivities());
        int i = flowKey + 39;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Completion handler for wipeData; it sends null through notifyEmptySuccess.
     */
    private void onWipeDataComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        flowKey = (flowState + 31) % 128;
        notifyEmptySuccess(callback);
        int i = flowState + 19;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * ErrorCallbackWithDetails form of the registration with a result, through
     * subscribeResultWithDetails.
     */
    public void registerAccountWithResult(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @NonNull com.lannono.sdk.ErrorCallbackWithDetails error) {
        flowState = (flowKey + 75) % 128;
        subscribeResultWithDetails(service.registerAccountWithResult(profile, requestDetails), success, error);
        int i = flowState + 55;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 97 / 0;
        }
    }

    /**
     * Forwards the indicator class together with its configuration Bundle to the service.
     */
    public void setLoadingIndicator(@NonNull Class<? extends DialogFragment> loadingIndicator,
            @NonNull Bundle configurationData) {
        flowState = (flowKey + 19) % 128;
        service.setLoadingIndicator(loadingIndicator, configurationData);
        int i = flowKey + 1;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Body of case 14. It finishes rxSdk, reports the event with its transaction result, then
     * disposes the scope.
     */
    private static Object finishDetailsEventAndDisposeOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.ErrorCallbackWithDetails details = (com.lannono.sdk.ErrorCallbackWithDetails) args[1];
        a_2 scope = (a_2) args[2];
        ErrorEvent event = (ErrorEvent) args[3];
        int i = flowKey + 25;
        flowState = i % 128;
        if (i % 2 == 0) {
            self.finishAndNotifyErrorEvent(details, event);
            scope.dispose();
            throw null;
        }
        self.finishAndNotifyErrorEvent(details, event);
        scope.dispose();
        int next = flowKey + 25;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Error handler for performAnonymousDataCollection; notifyError tolerates a null callback.
     */
    private void onPerformAnonymousDataCollectionError(com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        flowState = (flowKey + 83) % 128;
        notifyError(callback, e);
        flowState = (flowKey + 83) % 128;
    }

    /**
     * Body of case 5. The callback gets the result and rxSdk as presenter; there is no null check
     * here, and neither finish nor a scope disposal happens.
     */
    private static Object deliverWithPresenterOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnSuccessWithPresenterCallback callback = (com.lannono.sdk.OnSuccessWithPresenterCallback) args[1];
        TransactionResult result = (TransactionResult) args[2];
        int i = flowState + 11;
        flowKey = i % 128;
        if (i % 2 != 0) {
            callback.onSuccess(result, self.rxSdk);
            int trap = 13 / 0;
        } else {
            callback.onSuccess(result, self.rxSdk);
        }
        flowKey = (flowState + 15) % 128;
        return null;
    }

    /**
     * Completion handler for logoutUser; it sends null through notifyEmptySuccess.
     */
    private void onLogoutComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        flowState = (flowKey + 79) % 128;
        notifyEmptySuccess(callback);
        flowState = (flowKey + 65) % 128;
    }

    /**
     * ErrorCallbackWithDetails form of the OpenID flow. A result goes to onOpenIdResultWithDetails
     * (finish, deliver, dispose); a Throwable goes to errorConsumer; an ErrorEvent goes to
     * onOpenIdRequestErrorEvent.
     */
    public void initiateOpenIdRequest(@NonNull OpenIdRequestDetails openIdRequest,
            @Nullable com.lannono.sdk.OnSuccessCallback<OpenIdResult> onSuccess,
            @Nullable com.lannono.sdk.ErrorCallbackWithDetails onError) {
        flowState = (flowKey + 117) % 128;
        a_2 scope = newDisposables();
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayOpenIdRequestErrorEvent(this, onError, scope, (ErrorEvent) event)));
        scope.c(service.initiateOpenIdRequest(openIdRequest).u(requirementData.getId())
                .z(result -> relayOpenIdResultWithDetails(this, onSuccess, scope, (OpenIdResult) result),
                errorConsumer(onError, scope)));
        flowState = (flowKey + 103) % 128;
    }

    /**
     * Request with tenant id and details. Its completion and error handling match the deprecated
     * initiateRequest: case 4 or case 12, then the scope is disposed.
     */
    public void initiateRequest(@NonNull String tenantId,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        flowKey = (flowState + 55) % 128;
        a_2 scope = newDisposables();
        observeErrorEvents(error, scope);
        CallsignSdkImpl self = this;
        scope.c(service.initiateRequest(tenantId, requestDetails).s(requirementData.getId()).x(() -> {
            try {
                self.onInitiateRequestWithDetailsComplete(success, scope);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayInitiateRequestWithDetailsError(this, error, scope, (Throwable) throwable)));
        flowKey = (flowState + 93) % 128;
    }

    /**
     * Presenter form. A result goes to case 11, which passes rxSdk to the callback instead of
     * finishing it. Throwables and ErrorEvents reach the details callback with rxSdk finished
     * first.
     */
    public void initiateRequestWithResult(@NonNull String tenantId,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @Nullable com.lannono.sdk.OnSuccessWithPresenterCallback<TransactionResult, CallsignUiPresenter> success,
            @Nullable com.lannono.sdk.ErrorCallbackWithDetails error) {
        flowState = (flowKey + 9) % 128;
        a_2 scope = newDisposables();
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayPresenterRequestResultErrorEvent(this, error, scope, (ErrorEvent) event)));
        scope.c(service.initiateRequestWithResult(tenantId, requestDetails).u(requirementData.getId())
                .z(result -> relayPresenterRequestResultSuccess(this, success, scope, (TransactionResult) result),
                errorConsumer(error, scope)));
        int i = flowState + 63;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    /**
     * ErrorCallbackWithDetails form of processRequest. Completion runs case 4 and disposes, a
     * Throwable goes to errorConsumer, and an ErrorEvent goes to onProcessRequestErrorEvent.
     */
    public void processRequest(@NonNull String pid, @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.ErrorCallbackWithDetails error) {
        flowKey = (flowState + 77) % 128;
        a_2 scope = newDisposables();
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayProcessRequestErrorEvent(this, error, scope, (ErrorEvent) event)));
        CallsignSdkImpl self = this;
        scope.c(service.processRequest(pid).s(requirementData.getId()).x(() -> {
            try {
                self.onProcessRequestWithDetailsComplete(success, scope);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, errorConsumer(error, scope)));
        flowState = (flowKey + 27) % 128;
    }

    /**
     * Builds the throwable handler for the ErrorCallbackWithDetails flows. It captures this,
     * details and scope, so each call gets a handler bound to its own scope.
     */
    @NonNull
    private f errorConsumer(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope) {
        flowState = (flowKey + 19) % 128;
        f consumer = throwable -> relayDetailedError(this, details, scope, (Throwable) throwable);
        int i = flowKey + 25;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 44 / 0;
        }
        return consumer;
    }

    /**
     * Completion handler for processRequest with OnErrorCallback. Case 4 finishes rxSdk and sends
     * null, then the scope is disposed.
     */
    private void onProcessRequestComplete(com.lannono.sdk.OnSuccessCallback callback, a_2 scope) throws Exception {
        flowState = (flowKey + 77) % 128;
        dispatch(new Object[]{this, callback}, -86890657, 86890661, System.identityHashCode(this));
        scope.dispose();
        int i = flowKey + 7;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 35 / 0;
        }
    }

    private void onGetDevicesError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        flowState = (flowKey + 29) % 128;
        notifyError(callback, e);
        int i = flowState + 119;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Target of errorConsumer's handler. finishAndNotifyError converts the Throwable and calls
     * finish on rxSdk first, then the scope is disposed.
     */
    private void onDetailedError(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, Throwable e)
            throws Exception {
        flowState = (flowKey + 63) % 128;
        finishAndNotifyError(details, e);
        scope.dispose();
        int i = flowKey + 93;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Body of case 2. It reports through reportError, so the callback must be non-null.
     */
    private static Object reportErrorOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnErrorCallback callback = (com.lannono.sdk.OnErrorCallback) args[1];
        Throwable e = (Throwable) args[2];
        int i = flowState + 45;
        flowKey = i % 128;
        int parity = i % 2;
        reportError(e, callback);
        if (parity != 0) {
            throw null;
        }
        flowState = (flowKey + 113) % 128;
        return null;
    }

    /**
     * Filtered fetch. It works like fetchPendingRequests without a filter but uses its own error
     * handler, onFetchPendingRequestsWithIdError.
     */
    @Override
    @Deprecated(since = "5.26.0")
    public void fetchPendingRequests(@NonNull String filter,
            @NonNull com.lannono.sdk.OnSuccessCallback<List<com.lannono.sdk.authentication.PendingRequest>> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowKey = (flowState + 77) % 128;
        a_2 disposables = this.disposables;
        o_2<List<com.lannono.sdk.authentication.PendingRequest>> source = service.fetchPendingRequests(filter)
                .u(requirementData.getId());
        Objects.requireNonNull(success);
        disposables.c(source.z(result -> success.onSuccess(result),
                throwable -> relayFetchPendingRequestsWithIdError(this, error, (Throwable) throwable)));
        int i = flowState + 91;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Unscoped initialization with client id, customer key and tokens. Failures pass through case
     * 10, which drops the client id and reports through case 13.
     */
    public void initializeWithSdn(@NonNull String clientId, @NonNull String customerKey, @NonNull List<String> tokens,
            @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 115) % 128;
        CallsignSdkImpl self = this;
        disposables.c(service.initializeWithSdn(clientId, customerKey, tokens).s(requirementData.getId()).x(() -> {
            try {
                self.onInitializeWithSdnTokensComplete(success);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayInitializeWithSdnTokensError(this, clientId, error, (Throwable) throwable)));
        int i = flowState + 45;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * ErrorEvent handler for processRequest with details. It finishes rxSdk, reports the event
     * with its transaction result, and disposes the scope.
     */
    private void onProcessRequestErrorEvent(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope,
            ErrorEvent event) throws Exception {
        flowState = (flowKey + 47) % 128;
        finishAndNotifyErrorEvent(details, event);
        scope.dispose();
        flowKey = (flowState + 69) % 128;
    }

    /**
     * Used directly by getLatestActivityItems. It has the same effect as case 8 and sends
     * response.getActivities() to a callback that must be non-null.
     */
    private static void deliverActivities(com.lannono.sdk.OnSuccessCallback callback,
            com.lannono.sdk.activityfeed.data.model.ActivityResponse response) throws Exception {
        int i = flowState + 81;
        flowKey = i % 128;
        int parity = i % 2;
        callback.onSuccess(response.getActivities());
        if (parity != 0) {
            throw null;
        }
        int next = flowState + 77;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Presenter form of reactivateAccountWithResult through subscribeResultWithPresenter.
     */
    public void reactivateAccountWithResult(@NonNull com.lannono.sdk.activation.Profile profile,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @NonNull com.lannono.sdk.OnSuccessWithPresenterCallback<TransactionResult, CallsignUiPresenter> success,
            @NonNull com.lannono.sdk.ErrorCallbackWithDetails error) {
        flowKey = (flowState + 51) % 128;
        subscribeResultWithPresenter(service.reactivateAccountWithResult(profile, requestDetails), success, error);
        flowKey = (flowState + 39) % 128;
    }

    /**
     * Completion handler for initializeWithConfiguration. The pair sums to 16, and notifyNullOp
     * sends null to the success callback.
     */
    private void onInitializeWithConfigurationComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        dispatch(new Object[]{this, callback}, -798624209, 798624225,
                System.identityHashCode(this));
    }

    /**
     * Completion target for setPushNotificationToken. It only updates the counters; no caller
     * callback is involved.
     */
    private static void onPushTokenUpdated() throws Exception {
        int i = flowState + 93;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 61 / 0;
        }
    }

    /**
     * Error handler for the OpenIdRequest OnErrorCallback flow. It reports through case 12 and
     * then disposes the scope.
     */
    private void onOpenIdRequestError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e)
            throws Exception {
        flowKey = (flowState + 3) % 128;
        dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                System.identityHashCode(this));
        scope.dispose();
        int i = flowState + 111;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 72 / 0;
        }
    }

    /**
     * Creates a per-call scope and passes it to the root holder's c before returning, so the root
     * holder also holds every per-call scope.
     */
    @NonNull
    private a_2 newDisposables() {
        a_2 scope = new a_2();
        disposables.c(scope);
        flowKey = (flowState + 89) % 128;
        return scope;
    }

    /**
     * ErrorEvent handler for subscribeResultWithDetails; it runs case 14.
     */
    private void onResultErrorEvent(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, ErrorEvent event)
            throws Exception {
        dispatch(new Object[]{this, details, scope, event}, -1627407713, 1627407727,
                System.identityHashCode(this));
    }

    /**
     * Body of case 3. The UserDevices object goes to notifySuccess, which skips a null callback.
     */
    private static Object deliverUserDevicesOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[1];
        UserDevices devices = (UserDevices) args[2];
        int i = flowKey + 87;
        flowState = i % 128;
        int parity = i % 2;
        notifySuccess(callback, (Object) devices);
        if (parity == 0) {
            int trap = 79 / 0;
        }
        int next = flowState + 15;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void onGetUserDevicesError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        flowKey = (flowState + 23) % 128;
        notifyError(callback, e);
        int i = flowState + 67;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    /**
     * Completion handler for the deprecated initiateRequest. Case 4 finishes rxSdk and sends null,
     * then the scope is disposed.
     */
    private void onInitiateRequestComplete(com.lannono.sdk.OnSuccessCallback callback, a_2 scope) throws Exception {
        int i = flowState + 65;
        flowKey = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this, callback}, -86890657, 86890661,
                    System.identityHashCode(this));
            scope.dispose();
            throw null;
        }
        dispatch(new Object[]{this, callback}, -86890657, 86890661, System.identityHashCode(this));
        scope.dispose();
        int next = flowKey + 87;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Error handler for the deprecated initiateRequest. It reports through case 12, then disposes.
     */
    private void onInitiateRequestError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e)
            throws Exception {
        int i = flowKey + 107;
        flowState = i % 128;
        if (i % 2 == 0) {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
            throw null;
        }
        dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                System.identityHashCode(this));
        scope.dispose();
    }

    /**
     * Error target for setPushNotificationToken. It only advances the counters, and the Throwable
     * is not read.
     */
    private void onPushTokenError(Throwable e) throws Exception {
        flowState = ((flowKey = (flowState + 125) % 128) + 53) % 128;
    }

    /**
     * ErrorEvent handler for the ErrorCallbackWithDetails OpenID flow. It finishes rxSdk, reports
     * the event, and disposes the scope.
     */
    private void onOpenIdRequestErrorEvent(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope,
            ErrorEvent event) throws Exception {
        int i = flowKey + 33;
        flowState = i % 128;
        if (i % 2 == 0) {
            finishAndNotifyErrorEvent(details, event);
            scope.dispose();
            int trap = 88 / 0;
        } else {
            finishAndNotifyErrorEvent(details, event);
            scope.dispose();
        }
        int next = flowKey + 37;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Success handler for initiateRequestWithResult with OnErrorCallback. It finishes rxSdk,
     * delivers the result, then disposes.
     */
    private void onRequestResultSuccess(com.lannono.sdk.OnSuccessCallback callback, a_2 scope,
            TransactionResult result) throws Exception {
        flowKey = (flowState + 31) % 128;
        finishAndNotify(callback, result);
        scope.dispose();
        int i = flowState + 11;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reading InstanceHolder.INSTANCE triggers that class's initialization on first use, and the
     * JVM runs it once, so the instance is built lazily and only once.
     */
    @NonNull
    public static CallsignSdkImpl getInstance() {
        int i = flowKey + 11;
        flowState = i % 128;
        CallsignSdkImpl instance;
        if (i % 2 == 0) {
            instance = InstanceHolder.INSTANCE;
            int trap = 31 / 0;
        } else {
            instance = InstanceHolder.INSTANCE;
        }
        return instance;
    }

    /**
     * Error handler for initializeWithConfiguration. It uses case 13 and does not pass on the
     * configuration argument.
     */
    private void onInitializeWithConfigurationError(Configuration configuration,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowKey + 13;
        flowState = i % 128;
        if (i % 2 == 0) {
            dispatch(new Object[]{this, callback, e}, -832468552, 832468565,
                    System.identityHashCode(this));
            int trap = 67 / 0;
        } else {
            dispatch(new Object[]{this, callback, e}, -832468552, 832468565,
                    System.identityHashCode(this));
        }
        int next = flowState + 59;
        flowKey = next % 128;
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * ErrorCallbackWithDetails form that delivers a TransactionResult. Success runs case 15, and
     * ErrorEvents go to onRequestResultWithDetailsErrorEvent.
     */
    public void initiateRequestWithResult(@NonNull String tenantId,
            @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails,
            @Nullable com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @Nullable com.lannono.sdk.ErrorCallbackWithDetails error) {
        flowKey = (flowState + 67) % 128;
        a_2 scope = newDisposables();
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayRequestResultWithDetailsErrorEvent(this, error, scope, (ErrorEvent) event)));
        scope.c(service.initiateRequestWithResult(tenantId, requestDetails).u(requirementData.getId())
                .z(result -> relayRequestResultWithDetailsSuccess(this, success, scope, (TransactionResult) result),
                errorConsumer(error, scope)));
        int i = flowKey + 25;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static void reportError(Throwable e, com.lannono.sdk.OnErrorCallback callback) {
        int i = flowKey + 95;
        flowState = i % 128;
        if (i % 2 == 0) {
            CallsignErrorDetails errorDetails = (CallsignErrorDetails) dispatch(new Object[]{e},
                    -633892428, 633892434, (int) System.currentTimeMillis());
            callback.onError(errorDetails.getCode(), errorDetails.getDeveloperMessage());
            throw null;
        }
        CallsignErrorDetails errorDetails = (CallsignErrorDetails) dispatch(new Object[]{e},
                -633892428, 633892434, (int) System.currentTimeMillis());
        callback.onError(errorDetails.getCode(), errorDetails.getDeveloperMessage());
    }

    /**
     * Completion handler for initiateRequest with tenant id. Case 4 finishes rxSdk and sends null,
     * then disposes.
     */
    private void onInitiateRequestWithDetailsComplete(com.lannono.sdk.OnSuccessCallback callback, a_2 scope)
            throws Exception {
        int i = flowKey + 111;
        flowState = i % 128;
        if (i % 2 == 0) {
            dispatch(new Object[]{this, callback}, -86890657, 86890661,
                    System.identityHashCode(this));
            scope.dispose();
            int trap = 82 / 0;
        } else {
            dispatch(new Object[]{this, callback}, -86890657, 86890661,
                    System.identityHashCode(this));
            scope.dispose();
        }
    }

    /**
     * Error handler for initiateRequestWithResult with OnErrorCallback. It reports through case 12
     * and then disposes.
     */
    private void onRequestResultError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e)
            throws Exception {
        int i = flowState + 83;
        flowKey = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
            int trap = 10 / 0;
        } else {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
        }
        flowState = (flowKey + 79) % 128;
    }

    /**
     * Error handler for initiateRequest with tenant id. It reports through case 12 and then
     * disposes.
     */
    private void onInitiateRequestWithDetailsError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e)
            throws Exception {
        int i = flowState + 49;
        flowKey = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
            int trap = 9 / 0;
        } else {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
        }
    }

    /**
     * Success target for generatePasscode. The passcode goes to notifySuccess, which skips a null
     * callback.
     */
    private void onPasscodeGenerated(com.lannono.sdk.OnSuccessCallback callback, String passcode) throws Exception {
        int i = flowKey + 43;
        flowState = i % 128;
        int parity = i % 2;
        notifySuccess(callback, passcode);
        if (parity == 0) {
            throw null;
        }
        flowKey = (flowState + 3) % 128;
    }

    /**
     * Calls finish on rxSdk before the callback runs, so any work inside the callback happens
     * after that finish. A null callback still triggers the finish.
     */
    private <T> void finishAndNotify(@Nullable com.lannono.sdk.OnSuccessCallback<T> callback, T value) {
        int i = flowKey + 61;
        flowState = i % 128;
        if (i % 2 == 0) {
            rxSdk.finish();
            notifySuccess(callback, value);
            throw null;
        }
        rxSdk.finish();
        notifySuccess(callback, value);
        flowState = (flowKey + 15) % 128;
    }

    /**
     * Success target inside subscribeResultWithDetails. It does not dispose here, because the
     * calling lambda disposes right after it returns.
     */
    private void onResultWithDetailsSuccess(com.lannono.sdk.OnSuccessCallback callback, TransactionResult result)
            throws Exception {
        int i = flowState + 109;
        flowKey = i % 128;
        int parity = i % 2;
        finishAndNotify(callback, result);
        if (parity != 0) {
            throw null;
        }
        flowState = (flowKey + 103) % 128;
    }

    /**
     * Success handler for the ErrorCallbackWithDetails OpenID flow. It finishes rxSdk, delivers,
     * then disposes.
     */
    private void onOpenIdResultWithDetails(com.lannono.sdk.OnSuccessCallback callback, a_2 scope, OpenIdResult result)
            throws Exception {
        flowKey = (flowState + 125) % 128;
        finishAndNotify(callback, result);
        scope.dispose();
        flowState = (flowKey + 63) % 128;
    }

    /**
     * Like subscribeResultWithDetails, except that the result goes through case 5 together with
     * rxSdk as presenter, with no finish first.
     */
    private void subscribeResultWithPresenter(@NonNull o_2<TransactionResult> source,
            @NonNull com.lannono.sdk.OnSuccessWithPresenterCallback<TransactionResult, CallsignUiPresenter> callback,
            @NonNull com.lannono.sdk.ErrorCallbackWithDetails details) {
        flowState = (flowKey + 101) % 128;
        a_2 scope = newDisposables();
        scope.c(service.observe(ErrorEvent.class).y(requirementData.getId())
                .E(event -> relayPresenterResultErrorEvent(this, details, scope, (ErrorEvent) event)));
        scope.c(source.u(requirementData.getId())
                .z(result -> relayPresenterResultSuccess(this, callback, (TransactionResult) result),
                errorConsumer(details, scope)));
        int i = flowState + 113;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 91 / 0;
        }
    }

    /**
     * ErrorEvent handler for initiateRequestWithResult with details. It finishes rxSdk, reports,
     * and disposes.
     */
    private void onRequestResultWithDetailsErrorEvent(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope,
            ErrorEvent event) throws Exception {
        flowState = (flowKey + 123) % 128;
        finishAndNotifyErrorEvent(details, event);
        scope.dispose();
        int i = flowKey + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Completion handler for performDataCollection; it sends null to a possibly null callback.
     */
    private void onPerformDataCollectionComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        int i = flowState + 15;
        flowKey = i % 128;
        int parity = i % 2;
        notifyEmptySuccess(callback);
        if (parity != 0) {
            int trap = 25 / 0;
        }
    }

    private void onGeneratePasscodeError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowKey + 93;
        flowState = i % 128;
        int parity = i % 2;
        notifyError(callback, e);
        if (parity == 0) {
            throw null;
        }
        flowState = (flowKey + 9) % 128;
    }

    /**
     * Body of case 4. finishAndNotify with null finishes rxSdk even when the callback is null; the
     * callers dispose their scope afterwards.
     */
    private static Object finishWithNullOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnSuccessCallback callback = (com.lannono.sdk.OnSuccessCallback) args[1];
        flowState = (flowKey + 93) % 128;
        self.finishAndNotify(callback, (Object) null);
        int i = flowKey + 5;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Completion handler for performDeviceInfoCollection; it sends null through
     * notifyEmptySuccess.
     */
    private void onPerformDeviceInfoCollectionComplete(com.lannono.sdk.OnSuccessCallback callback) throws Exception {
        flowKey = (flowState + 97) % 128;
        notifyEmptySuccess(callback);
        int i = flowKey + 59;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Success with no value. It forwards null to notifySuccess, which returns early when the
     * callback itself is null.
     */
    private static <T> void notifyEmptySuccess(@Nullable com.lannono.sdk.OnSuccessCallback<T> callback) {
        int i = flowState + 39;
        flowKey = i % 128;
        if (i % 2 != 0) {
            notifySuccess(callback, (T) null);
            throw null;
        }
        notifySuccess(callback, (T) null);
        int next = flowKey + 65;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 89 / 0;
        }
    }

    /**
     * OnErrorCallback form: finish on rxSdk comes first, then the event's code and message are
     * reported.
     */
    private void finishAndNotifyErrorEvent(@Nullable com.lannono.sdk.OnErrorCallback callback,
            @Nullable ErrorEvent event) {
        int i = flowState + 113;
        flowKey = i % 128;
        if (i % 2 != 0) {
            rxSdk.finish();
            notifyErrorEvent(callback, event);
            throw null;
        }
        rxSdk.finish();
        notifyErrorEvent(callback, event);
        flowState = (flowKey + 25) % 128;
    }

    /**
     * Null-safe counterpart of reportError. With a null callback the Throwable is not even
     * converted.
     */
    private static void notifyError(@Nullable com.lannono.sdk.OnErrorCallback callback, @Nullable Throwable e) {
        flowKey = (flowState + 65) % 128;
        if (callback != null) {
            CallsignErrorDetails errorDetails = (CallsignErrorDetails) dispatch(new Object[]{e},
                    -633892428, 633892434, (int) System.currentTimeMillis());
            callback.onError(errorDetails.getCode(), errorDetails.getDeveloperMessage());
            flowKey = (flowState + 43) % 128;
        }
    }

    /**
     * ErrorEvent handler from observeErrorEvents; 1746261285 + -1746261276 = 9.
     */
    private void onErrorEvent(com.lannono.sdk.OnErrorCallback callback, a_2 scope, ErrorEvent event)
            throws Exception {
        dispatch(new Object[]{this, callback, scope, event}, 1746261285, -1746261276,
                System.identityHashCode(this));
    }

    /**
     * Success target for getDevices; 5301321 + -5301320 = 1.
     */
    private void onDevicesLoaded(com.lannono.sdk.OnSuccessCallback callback, List list) throws Exception {
        dispatch(new Object[]{this, callback, list}, 5301321, -5301320,
                System.identityHashCode(this));
    }

    /**
     * ErrorCallbackWithDetails form. The whole CallsignErrorDetails from case 6 is passed on,
     * transaction result included, rather than a code and message.
     */
    private static void notifyError(@Nullable com.lannono.sdk.ErrorCallbackWithDetails details,
            @Nullable Throwable e) {
        int i = flowState + 83;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (details != null) {
            details.onError((CallsignErrorDetails) dispatch(new Object[]{e}, -633892428, 633892434,
                    (int) System.currentTimeMillis()));
            flowState = (flowKey + 107) % 128;
        }
    }

    /**
     * Returns without calling when the callback is null. Otherwise the Boolean is passed
     * unchanged, and it may itself be null.
     */
    private static void deliverBoolean(com.lannono.sdk.OnSuccessCallback callback, Boolean handled) throws Exception {
        int i = flowKey + 35;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 94 / 0;
            if (callback == null) {
                return;
            }
        } else if (callback == null) {
            return;
        }
        callback.onSuccess(handled);
        flowState = (flowKey + 61) % 128;
    }

    /**
     * ErrorCallbackWithDetails form of the event report. rxSdk is finished first, then the event
     * goes out with its transaction result.
     */
    private void finishAndNotifyErrorEvent(@Nullable com.lannono.sdk.ErrorCallbackWithDetails details,
            @Nullable ErrorEvent event) {
        flowState = (flowKey + 109) % 128;
        rxSdk.finish();
        notifyErrorEvent(details, event);
        int i = flowState + 79;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Default branch body. It expects the same three slots as cases 2 and 13 and also reports
     * through reportError.
     */
    private static Object reportErrorDefaultOp(Object[] args) {
        CallsignSdkImpl self = (CallsignSdkImpl) args[0];
        com.lannono.sdk.OnErrorCallback callback = (com.lannono.sdk.OnErrorCallback) args[1];
        Throwable e = (Throwable) args[2];
        flowState = (flowKey + 111) % 128;
        reportError(e, callback);
        int i = flowKey + 99;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 28 / 0;
        }
        return null;
    }

    /**
     * Needs both a callback and an event; if either is null nothing is reported. Only the code and
     * developer message are sent, and the event's transaction result is dropped.
     */
    private static void notifyErrorEvent(@Nullable com.lannono.sdk.OnErrorCallback callback,
            @Nullable ErrorEvent event) {
        int key = CallsignSdkImpl.flowKey;
        int i = key + 11;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 10 / 0;
            if (callback == null) {
                return;
            }
        } else if (callback == null) {
            return;
        }
        key += 85;
        flowState = key % 128;
        if (key % 2 == 0) {
            throw null;
        }
        if (event != null) {
            callback.onError(event.getError(), event.getDeveloperMessage());
            flowState = (CallsignSdkImpl.flowKey + 25) % 128;
        }
    }

    /**
     * Error handler for processRequest with OnErrorCallback. It reports through case 12, then
     * disposes.
     */
    private void onProcessRequestError(com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e)
            throws Exception {
        int i = flowState + 7;
        flowKey = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                    System.identityHashCode(this));
            scope.dispose();
            throw null;
        }
        dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                System.identityHashCode(this));
        scope.dispose();
    }

    private void onPushNotificationError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowState + 37;
        flowKey = i % 128;
        int parity = i % 2;
        notifyError(callback, e);
        if (parity != 0) {
            int trap = 91 / 0;
        }
        int next = flowState + 113;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Success handler for the presenter form of initiateRequestWithResult; -723036401 + 723036412
     * = 11.
     */
    private void onPresenterRequestResultSuccess(com.lannono.sdk.OnSuccessWithPresenterCallback callback, a_2 scope,
            TransactionResult result) throws Exception {
        dispatch(new Object[]{this, callback, scope, result}, -723036401, 723036412,
                System.identityHashCode(this));
    }

    /**
     * Runs case 7 (-2083860800 + 2083860807), the same entry used by the OnErrorCallback result
     * methods.
     */
    private void subscribeResult(@NonNull o_2<TransactionResult> source,
            @NonNull com.lannono.sdk.OnSuccessCallback<TransactionResult> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        dispatch(new Object[]{this, source, success, error}, -2083860800, 2083860807,
                System.identityHashCode(this));
    }

    /**
     * The only writer of the three key fields; the static initializer calls it after
     * initNameTable.
     */
    static void initKeys() {
        longKey = -6534125932963171598L;
        intKey = 1455899163;
        charKey = '\uf2f2';
    }

    /**
     * Runs case 12: finish rxSdk, then the null-safe notifyError.
     */
    private void finishAndNotifyError(@Nullable com.lannono.sdk.OnErrorCallback callback, @Nullable Throwable e) {
        dispatch(new Object[]{this, callback, e}, -264209505, 264209517,
                System.identityHashCode(this));
    }

    /**
     * Runs case 4: finish rxSdk, then send null.
     */
    private <T> void finishAndNotifyEmpty(@Nullable com.lannono.sdk.OnSuccessCallback<T> callback) {
        dispatch(new Object[]{this, callback}, -86890657, 86890661, System.identityHashCode(this));
    }

    /**
     * Completion handler for processRequest with details. It runs case 4, then disposes the scope.
     */
    private void onProcessRequestWithDetailsComplete(com.lannono.sdk.OnSuccessCallback callback, a_2 scope)
            throws Exception {
        flowState = (flowKey + 75) % 128;
        dispatch(new Object[]{this, callback}, -86890657, 86890661, System.identityHashCode(this));
        scope.dispose();
        int i = flowKey + 61;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reports only when both details and event are non-null. It builds CallsignErrorDetails from
     * the event's code, message and transaction result.
     */
    private static void notifyErrorEvent(@Nullable com.lannono.sdk.ErrorCallbackWithDetails details,
            @Nullable ErrorEvent event) {
        int state = CallsignSdkImpl.flowState;
        flowKey = (state + 41) % 128;
        if (details != null) {
            state += 49;
            flowKey = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            if (event != null) {
                details.onError(new CallsignErrorDetails(event.getError(), event.getDeveloperMessage(),
                        event.getTransactionResult()));
            }
        }
    }

    /**
     * ErrorEvent handler for the presenter form of initiateRequestWithResult. It finishes rxSdk,
     * reports, and disposes.
     */
    private void onPresenterRequestResultErrorEvent(com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope,
            ErrorEvent event) throws Exception {
        flowKey = (flowState + 5) % 128;
        finishAndNotifyErrorEvent(details, event);
        scope.dispose();
        int i = flowState + 85;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Runs case 10 (1821456419 + -1821456409). That case drops clientId and then reports through
     * case 13.
     */
    private void onInitializeWithSdnTokensError(String clientId, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) throws Exception {
        dispatch(new Object[]{this, clientId, callback, e}, 1821456419, -1821456409,
                System.identityHashCode(this));
    }

    /**
     * Success handler for the OnErrorCallback OpenID flow. It finishes rxSdk, delivers the
     * OpenIdResult, and disposes.
     */
    private void onOpenIdResult(com.lannono.sdk.OnSuccessCallback callback, a_2 scope, OpenIdResult result)
            throws Exception {
        int i = flowKey + 75;
        flowState = i % 128;
        if (i % 2 == 0) {
            finishAndNotify(callback, result);
            scope.dispose();
            throw null;
        }
        finishAndNotify(callback, result);
        scope.dispose();
        int next = flowState + 25;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Success target of subscribeResultWithPresenter; -1805701476 + 1805701481 = 5.
     */
    private void onPresenterResultSuccess(com.lannono.sdk.OnSuccessWithPresenterCallback callback,
            TransactionResult result) throws Exception {
        dispatch(new Object[]{this, callback, result}, -1805701476, 1805701481,
                System.identityHashCode(this));
    }

    /**
     * Completion handler for performAnonymousDataCollection; it sends null to a possibly null
     * callback.
     */
    private void onPerformAnonymousDataCollectionComplete(com.lannono.sdk.OnSuccessCallback callback)
            throws Exception {
        int i = flowKey + 53;
        flowState = i % 128;
        int parity = i % 2;
        notifyEmptySuccess(callback);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Shared success delivery. It returns without effect for a null callback and otherwise passes
     * the value unchanged, null included.
     */
    private static <T> void notifySuccess(@Nullable com.lannono.sdk.OnSuccessCallback<T> callback, T value) {
        int i = flowState + 35;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 34 / 0;
            if (callback == null) {
                return;
            }
        } else if (callback == null) {
            return;
        }
        callback.onSuccess(value);
        flowKey = (flowState + 5) % 128;
    }

    /**
     * ErrorCallbackWithDetails form: finish on rxSdk, then notifyError with the details object
     * from case 6.
     */
    private void finishAndNotifyError(@Nullable com.lannono.sdk.ErrorCallbackWithDetails details,
            @Nullable Throwable e) {
        flowState = (flowKey + 15) % 128;
        rxSdk.finish();
        notifyError(details, e);
        int i = flowState + 57;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Runs case 8 (4877363 + -4877355). The seed is the current time, which cannot change the
     * case.
     */
    private static void dispatchActivities(com.lannono.sdk.OnSuccessCallback callback,
            com.lannono.sdk.activityfeed.data.model.ActivityResponse response) throws Exception {
        dispatch(new Object[]{callback, response}, 4877363, -4877355,
                (int) System.currentTimeMillis());
    }

    /**
     * Runs case 3 (2069940396 + -2069940393).
     */
    private void onUserDevicesLoaded(com.lannono.sdk.OnSuccessCallback callback, UserDevices devices)
            throws Exception {
        dispatch(new Object[]{this, callback, devices}, 2069940396, -2069940393,
                System.identityHashCode(this));
    }

    /**
     * Runs case 15 (312353711 + -312353696): finish, deliver, dispose.
     */
    private void onRequestResultWithDetailsSuccess(com.lannono.sdk.OnSuccessCallback callback, a_2 scope,
            TransactionResult result) throws Exception {
        dispatch(new Object[]{this, callback, scope, result}, 312353711, -312353696,
                System.identityHashCode(this));
    }

    /**
     * Standalone form of the case 6 conversion, returning the CallsignErrorDetails instead of
     * sending it anywhere.
     */
    private static CallsignErrorDetails toErrorDetails(@Nullable Throwable e) {
        return (CallsignErrorDetails) dispatch(new Object[]{e}, -633892428, 633892434,
                (int) System.currentTimeMillis());
    }

    /**
     * Runs case 13 and so reports through reportError, which needs a non-null callback.
     */
    private void reportErrorIndirect(@NonNull com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        dispatch(new Object[]{this, callback, e}, -832468552, 832468565,
                System.identityHashCode(this));
    }

    // Rebuilds a reflective method name from the name table.
    private static String decodeName(short count, byte start, int index) {
        // Output length is three bytes per count plus one: count 0 gives 1 byte and count 1 gives
        // 4.
        int length = count * 3 + 1;
        int position = index + 4;
        // The first byte is start * 2 + 115; each later byte subtracts the next table entry from
        // the one before.
        int current = start * 2 + 115;
        byte[] table = nameTable;
        byte[] out = new byte[length];
        int written;
        // Only when nameTable is null does the start value move by the position; after the static
        // initializer the table is always non-null.
        if (table == null) {
            current += -position;
            written = 0;
        } else {
            written = 0;
        }
        // A byte is written before the length check, so with length 1 the loop returns at once and
        // never reads the table. That is why the empty table set by initNameTable is enough for
        // the count 0 calls in decrypt.
        while (true) {
            int next = written + 1;
            out[written] = (byte) current;
            position++;
            if (next == length) {
                // This String constructor builds each char from the high byte 0 and the byte's low
                // eight bits.
                return new String(out, 0);
            }
            current += -table[position];
            written = next;
        }
    }

    /**
     * Package-private; InstanceHolder is the only caller shown.
     */
    CallsignSdkImpl(@NonNull CallsignSdkService service) {
        this.service = service;
        SdkComponents.getInstance();
        // requirementData and metadata must be set here because they are final or non-null fields
        // that later calls read without checks.
        requirementData = SdkComponents.createRequirementSetup();
        metadata = SdkComponents.getInstance().getAuthMetadata();
        Object[] args = new Object[1];
        // args[0] is filled inside the identityHashCode argument, which Java evaluates before
        // calling dispatch, so the array is complete when SdkComponents.dispatch reads it.
        rxSdk = (CallsignError) SdkComponents.dispatch(args, -392157638, 392157652,
                System.identityHashCode(args[0] = SdkComponents.getInstance()));
    }

    /**
     * Each relay below is a static bridge. A lambda calls it, and it calls a private handler that
     * declares throws Exception, rethrowing any Throwable unchanged through sneakyThrow.
     */
    public static void relayPerformDataCollectionError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onPerformDataCollectionError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for fetchAuthenticators, ending in reportError.
     */
    public static void relayFetchAuthenticatorsError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onFetchAuthenticatorsError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Success bridge for the ErrorCallbackWithDetails OpenID flow.
     */
    public static void relayOpenIdResultWithDetails(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback,
            a_2 scope, OpenIdResult result) {
        try {
            self.onOpenIdResultWithDetails(callback, scope, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayGetDevicesError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onGetDevicesError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for processRequest with OnErrorCallback, ending in case 12.
     */
    public static void relayProcessRequestError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            a_2 scope, Throwable e) {
        try {
            self.onProcessRequestError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayPerformAnonymousDataCollectionError(CallsignSdkImpl self,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onPerformAnonymousDataCollectionError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * ErrorEvent bridge for subscribeResultWithPresenter.
     */
    public static void relayPresenterResultErrorEvent(CallsignSdkImpl self,
            com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, ErrorEvent event) {
        try {
            self.onPresenterResultErrorEvent(details, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for getEarlierActivityItems, which ends in dispatch's default branch.
     */
    public static void relayEarlierActivityItemsError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onEarlierActivityItemsError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayOpenIdResult(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback, a_2 scope,
            OpenIdResult result) {
        try {
            self.onOpenIdResult(callback, scope, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for getSubscriber, which ends in case 2.
     */
    public static void relayGetSubscriberError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onGetSubscriberError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayLatestActivityItemsError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onLatestActivityItemsError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayIsCurrentDeviceError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onIsCurrentDeviceError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void onLogoutError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowKey + 113;
        flowState = i % 128;
        int parity = i % 2;
        notifyError(callback, e);
        if (parity == 0) {
            int trap = 12 / 0;
        }
    }

    private void onGetBoundAuthenticatorsError(com.lannono.sdk.OnErrorCallback callback, Throwable e)
            throws Exception {
        flowKey = (flowState + 97) % 128;
        reportError(e, callback);
        flowState = (flowKey + 77) % 128;
    }

    /**
     * Success bridge for getUserDevices, ending in case 3.
     */
    public static void relayUserDevicesLoaded(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback,
            UserDevices devices) {
        try {
            self.onUserDevicesLoaded(callback, devices);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayGetBoundAuthenticatorsError(CallsignSdkImpl self,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onGetBoundAuthenticatorsError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayGeneratePasscodeError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onGeneratePasscodeError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayFetchPendingRequestsError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onFetchPendingRequestsError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error handler for fetchAuthenticators, through reportError.
     */
    private void onFetchAuthenticatorsError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowState + 23;
        flowKey = i % 128;
        int parity = i % 2;
        reportError(e, callback);
        if (parity != 0) {
            throw null;
        }
        int next = flowState + 47;
        flowKey = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Error handler for getLatestActivityItems, through reportError.
     */
    private void onLatestActivityItemsError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowKey + 61;
        flowState = i % 128;
        int parity = i % 2;
        reportError(e, callback);
        if (parity == 0) {
            throw null;
        }
        int next = flowKey + 77;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * ErrorEvent bridge used by observeErrorEvents for every OnErrorCallback scoped flow.
     */
    public static void relayErrorEvent(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback, a_2 scope,
            ErrorEvent event) {
        try {
            self.onErrorEvent(callback, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayRequestResultError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            a_2 scope, Throwable e) {
        try {
            self.onRequestResultError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Success bridge for getLatestActivityItems. It calls deliverActivities directly rather than
     * going through dispatch.
     */
    public static void relayLatestActivities(com.lannono.sdk.OnSuccessCallback callback,
            com.lannono.sdk.activityfeed.data.model.ActivityResponse response) {
        try {
            deliverActivities(callback, response);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayResultSuccess(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback, a_2 scope,
            TransactionResult result) {
        try {
            self.onResultSuccess(callback, scope, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * ErrorEvent bridge for subscribeResultWithDetails, ending in case 14.
     */
    public static void relayResultErrorEvent(CallsignSdkImpl self, com.lannono.sdk.ErrorCallbackWithDetails details,
            a_2 scope, ErrorEvent event) {
        try {
            self.onResultErrorEvent(details, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayLogoutError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onLogoutError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayPerformDeviceInfoCollectionError(CallsignSdkImpl self,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onPerformDeviceInfoCollectionError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for subscribeCompletable, ending in case 12 and disposal.
     */
    public static void relayCompletableError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            a_2 scope, Throwable e) {
        try {
            self.onCompletableError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for token initialization. It forwards clientId, which case 10 then drops.
     */
    public static void relayInitializeWithSdnTokensError(CallsignSdkImpl self, String clientId,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onInitializeWithSdnTokensError(clientId, callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Success bridge for subscribeResultWithPresenter, ending in case 5.
     */
    public static void relayPresenterResultSuccess(CallsignSdkImpl self,
            com.lannono.sdk.OnSuccessWithPresenterCallback callback, TransactionResult result) {
        try {
            self.onPresenterResultSuccess(callback, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Success bridge for getDevices. The raw List is passed on and reaches case 1.
     */
    public static void relayDevicesLoaded(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback, List list) {
        try {
            self.onDevicesLoaded(callback, list);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayProcessRequestErrorEvent(CallsignSdkImpl self,
            com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, ErrorEvent event) {
        try {
            self.onProcessRequestErrorEvent(details, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayIsRegisteredError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onIsRegisteredError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayGetUserDevicesError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onGetUserDevicesError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayRequestResultWithDetailsErrorEvent(CallsignSdkImpl self,
            com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, ErrorEvent event) {
        try {
            self.onRequestResultWithDetailsErrorEvent(details, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Its pair sums to 0, so dispatch takes the default branch and reports through reportError.
     */
    private void onEarlierActivityItemsError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        dispatch(new Object[]{this, callback, e}, 784327545, -784327545,
                System.identityHashCode(this));
    }

    /**
     * Error handler for isCurrentDevice, through reportError.
     */
    private void onIsCurrentDeviceError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        int i = flowKey + 41;
        flowState = i % 128;
        int parity = i % 2;
        reportError(e, callback);
        if (parity == 0) {
            int trap = 29 / 0;
        }
    }

    /**
     * Runs case 2 (1316849375 + -1316849373).
     */
    private void onGetSubscriberError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        dispatch(new Object[]{this, callback, e}, 1316849375, -1316849373,
                System.identityHashCode(this));
    }

    public static void relayInitiateRequestWithDetailsError(CallsignSdkImpl self,
            com.lannono.sdk.OnErrorCallback callback, a_2 scope, Throwable e) {
        try {
            self.onInitiateRequestWithDetailsError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for subscribeResultOp.
     */
    public static void relayResultError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback, a_2 scope,
            Throwable e) {
        try {
            self.onResultError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayOpenIdRequestError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            a_2 scope, Throwable e) {
        try {
            self.onOpenIdRequestError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayWipeDataError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onWipeDataError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Leaves the table empty, which is all decodeName needs for the count 0 calls made in decrypt.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 145;
    }

    public static void relayInitializeWithSdnError(CallsignSdkImpl self, String tenant,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onInitializeWithSdnError(tenant, callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayOpenIdRequestErrorEvent(CallsignSdkImpl self,
            com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, ErrorEvent event) {
        try {
            self.onOpenIdRequestErrorEvent(details, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayPasscodeGenerated(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback,
            String passcode) {
        try {
            self.onPasscodeGenerated(callback, passcode);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayFetchPendingRequestsWithIdError(CallsignSdkImpl self,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onFetchPendingRequestsWithIdError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Success bridge for getEarlierActivityItems. It goes through dispatchActivities and case 8,
     * with the same result as the latest-items path.
     */
    public static void relayEarlierActivities(com.lannono.sdk.OnSuccessCallback callback,
            com.lannono.sdk.activityfeed.data.model.ActivityResponse response) {
        try {
            dispatchActivities(callback, response);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Success bridge for subscribeResultWithDetails; the lambda that calls it disposes the scope
     * afterwards.
     */
    public static void relayResultWithDetailsSuccess(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback,
            TransactionResult result) {
        try {
            self.onResultWithDetailsSuccess(callback, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for setPushNotificationToken.
     */
    public static void relayPushTokenError(CallsignSdkImpl self, Throwable e) {
        try {
            self.onPushTokenError(e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayRequestResultWithDetailsSuccess(CallsignSdkImpl self,
            com.lannono.sdk.OnSuccessCallback callback, a_2 scope, TransactionResult result) {
        try {
            self.onRequestResultWithDetailsSuccess(callback, scope, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayRequestResultSuccess(CallsignSdkImpl self, com.lannono.sdk.OnSuccessCallback callback,
            a_2 scope, TransactionResult result) {
        try {
            self.onRequestResultSuccess(callback, scope, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error bridge for initializeWithConfiguration. configuration is forwarded but the handler
     * does not report it.
     */
    public static void relayInitializeWithConfigurationError(CallsignSdkImpl self, Configuration configuration,
            com.lannono.sdk.OnErrorCallback callback, Throwable e) {
        try {
            self.onInitializeWithConfigurationError(configuration, callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayInitiateRequestError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            a_2 scope, Throwable e) {
        try {
            self.onInitiateRequestError(callback, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error handler for isRegistered, through reportError.
     */
    private void onIsRegisteredError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        flowState = (flowKey + 123) % 128;
        reportError(e, callback);
        flowKey = (flowState + 19) % 128;
    }

    /**
     * Bridge behind errorConsumer; all ErrorCallbackWithDetails Throwable paths go through it.
     */
    public static void relayDetailedError(CallsignSdkImpl self, com.lannono.sdk.ErrorCallbackWithDetails details,
            a_2 scope, Throwable e) {
        try {
            self.onDetailedError(details, scope, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayPresenterRequestResultErrorEvent(CallsignSdkImpl self,
            com.lannono.sdk.ErrorCallbackWithDetails details, a_2 scope, ErrorEvent event) {
        try {
            self.onPresenterRequestResultErrorEvent(details, scope, event);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Error handler for wipeData; notifyError allows the null callbacks that wipeData() passes.
     */
    private void onWipeDataError(com.lannono.sdk.OnErrorCallback callback, Throwable e) throws Exception {
        flowKey = (flowState + 3) % 128;
        notifyError(callback, e);
        int i = flowState + 9;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void relayPushNotificationError(CallsignSdkImpl self, com.lannono.sdk.OnErrorCallback callback,
            Throwable e) {
        try {
            self.onPushNotificationError(callback, e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void relayPresenterRequestResultSuccess(CallsignSdkImpl self,
            com.lannono.sdk.OnSuccessWithPresenterCallback callback, a_2 scope, TransactionResult result) {
        try {
            self.onPresenterRequestResultSuccess(callback, scope, result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Unscoped fetch of bound authenticators. success must be non-null, per requireNonNull, and
     * errors go through reportError.
     */
    public void fetchAuthenticators(@NonNull com.lannono.sdk.OnSuccessCallback<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowState + 113;
        flowKey = i % 128;
        if (i % 2 != 0) {
            a_2 disposables = this.disposables;
            o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> source = service
                    .fetchAuthenticators().u(requirementData.getId());
            Objects.requireNonNull(success);
            disposables.c(source.z(result -> success.onSuccess(result),
                    throwable -> relayFetchAuthenticatorsError(this, error, (Throwable) throwable)));
            int trap = 40 / 0;
        } else {
            a_2 disposables = this.disposables;
            o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> source = service
                    .fetchAuthenticators().u(requirementData.getId());
            Objects.requireNonNull(success);
            disposables.c(source.z(result -> success.onSuccess(result),
                    throwable -> relayFetchAuthenticatorsError(this, error, (Throwable) throwable)));
        }
    }

    /**
     * Unscoped passcode request. Both callbacks may be null, since onPasscodeGenerated and
     * onGeneratePasscodeError use the null-safe helpers.
     */
    public void generatePasscode(@Nullable com.lannono.sdk.OnSuccessCallback<String> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 11;
        flowState = i % 128;
        if (i % 2 == 0) {
            disposables.c(service.generatePasscode().u(requirementData.getId())
                    .z(result -> relayPasscodeGenerated(this, success, (String) result),
                    throwable -> relayGeneratePasscodeError(this, error, (Throwable) throwable)));
            int trap = 43 / 0;
        } else {
            disposables.c(service.generatePasscode().u(requirementData.getId())
                    .z(result -> relayPasscodeGenerated(this, success, (String) result),
                    throwable -> relayGeneratePasscodeError(this, error, (Throwable) throwable)));
        }
        flowKey = (flowState + 51) % 128;
    }

    /**
     * Unscoped query with the includeAdditionalInfo flag passed to the service. The list goes to
     * success unchanged, and errors go through reportError.
     */
    public void getBoundAuthenticators(boolean includeAdditionalInfo,
            @NonNull com.lannono.sdk.OnSuccessCallback<List<String>> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            a_2 disposables = this.disposables;
            o_2<List<String>> source = service.getBoundAuthenticators(includeAdditionalInfo)
                    .u(requirementData.getId());
            Objects.requireNonNull(success);
            disposables.c(source.z(result -> success.onSuccess(result),
                    throwable -> relayGetBoundAuthenticatorsError(this, error, (Throwable) throwable)));
            return;
        }
        a_2 disposables = this.disposables;
        o_2<List<String>> source = service.getBoundAuthenticators(includeAdditionalInfo)
                .u(requirementData.getId());
        Objects.requireNonNull(success);
        disposables.c(source.z(result -> success.onSuccess(result),
                throwable -> relayGetBoundAuthenticatorsError(this, error, (Throwable) throwable)));
        throw null;
    }

    /**
     * Unscoped device list. Success goes to case 1 and errors to notifyError, so both callbacks
     * may be null.
     */
    @Deprecated(since = "5.11.0")
    public void getDevices(@Nullable com.lannono.sdk.OnSuccessCallback<List<Device>> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        flowKey = (flowState + 121) % 128;
        disposables.c(service.getDevices().u(requirementData.getId())
                .z(result -> relayDevicesLoaded(this, success, (List) result),
                throwable -> relayGetDevicesError(this, error, (Throwable) throwable)));
        flowKey = (flowState + 71) % 128;
    }

    /**
     * Returns service.getId().supplyResult() synchronously on the calling thread.
     */
    @Override
    public String getDiagnosticData() {
        int i = flowState + 33;
        flowKey = i % 128;
        String id;
        if (i % 2 != 0) {
            id = service.getId().supplyResult();
            int trap = 90 / 0;
        } else {
            id = service.getId().supplyResult();
        }
        flowState = (flowKey + 95) % 128;
        return id;
    }

    /**
     * Unscoped paging from an earlier point. pageLimit and fromTimestamp go to the service as
     * given, null included, and the callback receives only the activity list.
     */
    public void getEarlierActivityItems(@Nullable Integer pageLimit, @Nullable Long fromTimestamp,
            @NonNull com.lannono.sdk.OnSuccessCallback<List<com.lannono.sdk.activityfeed.ActivityItem>> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowState + 27;
        flowKey = i % 128;
        if (i % 2 != 0) {
            disposables.c(service.getEarlierActivityItems(pageLimit, fromTimestamp).u(requirementData.getId())
                    .z(result -> relayEarlierActivities(success,
                    (com.lannono.sdk.activityfeed.data.model.ActivityResponse) result),
                    throwable -> relayEarlierActivityItemsError(this, error, (Throwable) throwable)));
            int trap = 79 / 0;
        } else {
            disposables.c(service.getEarlierActivityItems(pageLimit, fromTimestamp).u(requirementData.getId())
                    .z(result -> relayEarlierActivities(success,
                    (com.lannono.sdk.activityfeed.data.model.ActivityResponse) result),
                    throwable -> relayEarlierActivityItemsError(this, error, (Throwable) throwable)));
        }
        flowKey = (flowState + 23) % 128;
    }

    /**
     * Same as getEarlierActivityItems but for the latest page. Success calls deliverActivities
     * without dispatch, and errors go through reportError.
     */
    public void getLatestActivityItems(@Nullable Integer pageLimit, @Nullable Long fromTimestamp,
            @NonNull com.lannono.sdk.OnSuccessCallback<List<com.lannono.sdk.activityfeed.ActivityItem>> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowKey = (flowState + 51) % 128;
        disposables.c(service.getLatestActivityItems(pageLimit, fromTimestamp).u(requirementData.getId())
                .z(result -> relayLatestActivities(success,
                (com.lannono.sdk.activityfeed.data.model.ActivityResponse) result),
                throwable -> relayLatestActivityItemsError(this, error, (Throwable) throwable)));
        int i = flowKey + 33;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Synchronous pass-through of the service state.
     */
    @Override
    @NonNull
    public com.lannono.sdk.CallsignSdkState getState() {
        flowKey = (flowState + 51) % 128;
        com.lannono.sdk.CallsignSdkState state = service.getState();
        flowState = (flowKey + 81) % 128;
        return state;
    }

    /**
     * Unscoped profile fetch. success must be non-null, and errors go through case 2 and
     * reportError.
     */
    public void getSubscriber(@NonNull com.lannono.sdk.OnSuccessCallback<com.lannono.sdk.activation.Profile> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 15;
        flowState = i % 128;
        if (i % 2 != 0) {
            a_2 disposables = this.disposables;
            o_2<com.lannono.sdk.activation.Profile> source = service.getSubscriber()
                    .u(requirementData.getId());
            Objects.requireNonNull(success);
            disposables.c(source.z(result -> success.onSuccess(result),
                    throwable -> relayGetSubscriberError(this, error, (Throwable) throwable)));
            flowState = (flowKey + 123) % 128;
            return;
        }
        a_2 disposables = this.disposables;
        o_2<com.lannono.sdk.activation.Profile> source = service.getSubscriber()
                .u(requirementData.getId());
        Objects.requireNonNull(success);
        disposables.c(source.z(result -> success.onSuccess(result),
                throwable -> relayGetSubscriberError(this, error, (Throwable) throwable)));
        throw null;
    }

    /**
     * Unscoped user-device fetch. Both callbacks may be null, because case 3 and notifyError check
     * for it.
     */
    public void getUserDevices(@Nullable com.lannono.sdk.OnSuccessCallback<UserDevices> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 35) % 128;
        disposables.c(service.getUserDevices().u(requirementData.getId())
                .z(result -> relayUserDevicesLoaded(this, success, (UserDevices) result),
                throwable -> relayGetUserDevicesError(this, error, (Throwable) throwable)));
        int i = flowKey + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Unscoped initialization from a Configuration. Completion goes through case 16, and errors go
     * through case 13, which needs a non-null error callback.
     */
    @Override
    public void initializeWithConfiguration(@NonNull Configuration configuration,
            @NonNull com.lannono.sdk.OnSuccessCallback<Void> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        int i = flowState + 87;
        flowKey = i % 128;
        if (i % 2 != 0) {
            CallsignSdkImpl self = this;
            disposables.c(service.initializeWithConfiguration(configuration)
                    .s(requirementData.getId()).x(() -> {
                try {
                    self.onInitializeWithConfigurationComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayInitializeWithConfigurationError(this, configuration, error, (Throwable) throwable)));
            throw null;
        }
        CallsignSdkImpl self = this;
        disposables.c(service.initializeWithConfiguration(configuration)
                .s(requirementData.getId()).x(() -> {
            try {
                self.onInitializeWithConfigurationComplete(success);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayInitializeWithConfigurationError(this, configuration, error, (Throwable) throwable)));
    }

    /**
     * Starts scam detection on the service; nothing is subscribed here.
     */
    public void initiateContinuousScamDetection() {
        flowKey = (flowState + 85) % 128;
        service.initiateContinuousScamDetection();
        flowState = (flowKey + 91) % 128;
    }

    /**
     * Unscoped check for one device id. The Boolean goes to success unchanged, and errors go
     * through reportError.
     */
    public void isCurrentDevice(@NonNull String deviceId, @NonNull com.lannono.sdk.OnSuccessCallback<Boolean> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 3) % 128;
        a_2 disposables = this.disposables;
        o_2<Boolean> source = service.isCurrentDevice(deviceId).u(requirementData.getId());
        Objects.requireNonNull(success);
        disposables.c(source.z(result -> success.onSuccess(result),
                throwable -> relayIsCurrentDeviceError(this, error, (Throwable) throwable)));
        flowState = (flowKey + 7) % 128;
    }

    /**
     * Unscoped username lookup. The availability result goes to success unchanged, and errors go
     * through reportError.
     */
    public void isRegistered(@NonNull String username,
            @NonNull com.lannono.sdk.OnSuccessCallback<com.lannono.sdk.activation.UsernameAvailability> success,
            @NonNull com.lannono.sdk.OnErrorCallback error) {
        flowState = (flowKey + 123) % 128;
        a_2 disposables = this.disposables;
        o_2<com.lannono.sdk.activation.UsernameAvailability> source = service.isRegistered(username)
                .u(requirementData.getId());
        Objects.requireNonNull(success);
        disposables.c(source.z(result -> success.onSuccess(result),
                throwable -> relayIsRegisteredError(this, error, (Throwable) throwable)));
        int i = flowState + 11;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Unscoped anonymous collection. Both callbacks may be null, since completion uses
     * notifyEmptySuccess and errors use notifyError.
     */
    public void performAnonymousDataCollection(@NonNull com.lannono.datacollector.AnonymousCollectionDetails anonymousCollectionDetails,
            @Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        int i = flowState + 1;
        flowKey = i % 128;
        if (i % 2 != 0) {
            CallsignSdkImpl self = this;
            disposables.c(service.performAnonymousDataCollection(anonymousCollectionDetails)
                    .s(requirementData.getId()).x(() -> {
                try {
                    self.onPerformAnonymousDataCollectionComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayPerformAnonymousDataCollectionError(this, error, (Throwable) throwable)));
            throw null;
        }
        CallsignSdkImpl self = this;
        disposables.c(service.performAnonymousDataCollection(anonymousCollectionDetails)
                .s(requirementData.getId()).x(() -> {
            try {
                self.onPerformAnonymousDataCollectionComplete(success);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayPerformAnonymousDataCollectionError(this, error, (Throwable) throwable)));
        int next = flowState + 105;
        flowKey = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
    }

    /**
     * Unscoped data collection with the same null-tolerant completion and error handling as the
     * anonymous form.
     */
    public void performDataCollection(@NonNull com.lannono.datacollector.CollectionDetails collectionDetails,
            @Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        int i = flowKey + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            CallsignSdkImpl self = this;
            disposables.c(service.performDataCollection(collectionDetails).s(requirementData.getId())
                    .x(() -> {
                try {
                    self.onPerformDataCollectionComplete(success);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayPerformDataCollectionError(this, error, (Throwable) throwable)));
            throw null;
        }
        CallsignSdkImpl self = this;
        disposables.c(service.performDataCollection(collectionDetails).s(requirementData.getId()).x(() -> {
            try {
                self.onPerformDataCollectionComplete(success);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayPerformDataCollectionError(this, error, (Throwable) throwable)));
    }

    /**
     * Unscoped device-info collection. Completion and errors use the null-safe helpers.
     */
    public void performDeviceInfoCollection(@NonNull com.lannono.datacollector.CollectionDetails collectionDetails,
            @Nullable com.lannono.sdk.OnSuccessCallback<Void> success,
            @Nullable com.lannono.sdk.OnErrorCallback error) {
        flowKey = (flowState + 57) % 128;
        CallsignSdkImpl self = this;
        disposables.c(service.performDeviceInfoCollection(collectionDetails).s(requirementData.getId())
                .x(() -> {
            try {
                self.onPerformDeviceInfoCollectionComplete(success);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayPerformDeviceInfoCollectionError(this, error, (Throwable) throwable)));
        int i = flowState + 113;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards the list to the service as given.
     */
    public void registerCustomErrorFragments(List<CustomErrorDialogFragment> customErrorFragments) {
        flowKey = (flowState + 33) % 128;
        service.registerCustomErrorFragments(customErrorFragments);
        int i = flowKey + 39;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 58 / 0;
        }
    }

    /**
     * Forwards the intervention factory to the service.
     */
    public void registerIntervention(@NonNull InterventionFactory factory) {
        flowKey = (flowState + 23) % 128;
        service.registerIntervention(factory);
        int i = flowState + 115;
        flowKey = i % 128;
        if (i % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * Forwards the flag to the service.
     */
    @Override
    public void setIncludeLegacyProfileId(boolean include) {
        flowKey = (flowState + 27) % 128;
        service.setIncludeLegacyProfileId(include);
        int i = flowState + 13;
        flowKey = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The source is not passed to s with the shared id, unlike the other completable calls.
     * Neither outcome reaches a caller callback: completion and error only update the counters.
     */
    @Override
    public void setPushNotificationToken(@NonNull String token) {
        int i = flowState + 45;
        flowKey = i % 128;
        if (i % 2 != 0) {
            disposables.c(service.setPushNotificationToken(token).x(() -> {
                try {
                    onPushTokenUpdated();
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, throwable -> relayPushTokenError(this, (Throwable) throwable)));
            throw null;
        }
        disposables.c(service.setPushNotificationToken(token).x(() -> {
            try {
                onPushTokenUpdated();
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, throwable -> relayPushTokenError(this, (Throwable) throwable)));
        flowState = (flowKey + 125) % 128;
    }

    /**
     * Calls e on the root holder, which also holds every per-call scope that newDisposables passed
     * to it.
     */
    public void unregisterCallbacks() {
        int i = flowState + 37;
        flowKey = i % 128;
        if (i % 2 != 0) {
            disposables.e();
            throw null;
        }
        disposables.e();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not, is
        // thrown as is. The RuntimeException return type lets callers write throw sneakyThrow(t),
        // but the method never returns.
        throw (T) thrown;
    }

    /**
     * The JVM initializes this nested class only when getInstance first reads INSTANCE, so the
     * constructor runs once and lazily.
     */
    static final class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final CallsignSdkImpl INSTANCE = new CallsignSdkImpl(SdkCore.getInstance());
    }
}
