/*
 * A ContentProvider used only for its onCreate hook and exposing no data: every query or change
 * method returns null or 0. onCreate installs a global Rx error handler and then, if a context is
 * available, starts SdkCore with it. When that context is an Application, onCreate also registers
 * an activity observer that calls into SdkCore on every activity start and stop. The error handler
 * unwraps one UndeliverableException layer, then either drops the error or hands it to the current thread's uncaught
 * exception handler.
 */
package com.lannono.sdk.initialization.domain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignException;
import com.lannono.sdk.internal.AuthMetadata;
import com.lannono.sdk.internal.SdkComponents;
import com.lannono.sdk.internal.SdkCore;
import com.lannono.sdk.internal.SdkErrorException;

import java.io.IOException;

import io.reactivex.exceptions.UndeliverableException;

public class CallsignInitProvider extends ContentProvider {
	private static final String UNDELIVERABLE_EXCEPTION = "Undeliverable Exception";
	private static final String UNDELIVERABLE_CALLSIGN_EXCEPTION_MESSAGE = "Callsign exception couldn't be delivered";
	private static final String UNDELIVERABLE_EXCEPTION_MESSAGE = "Exception couldn't be delivered";
	private static final String TAG = "CallsignInitProvider";

	private static final String FAILED_TO_INITIALIZE_CALLSIGN_SDK = "Failed to initialize Callsign SDK";

	@SuppressLint("CheckResult")
	private void initializeSdk(@NonNull Context context) {
		// The result is thrown away, which is why the CheckResult lint warning is suppressed for
		// this method.
		SdkCore.getInstance().getDisplayName(context);
	}

	private void hookUpUiPresenter(@NonNull Context context) {
		// Only an Application can register activity lifecycle callbacks, and any other Context
		// type skips registration without error.
		if (context instanceof Application){
			((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());
		}
	}

	private void setRxErrorHandler(AuthMetadata errorContext) {
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(error -> handleRxError(errorContext, (Throwable) error));
	}

	@Override
	public int delete(@NonNull Uri uri, @Nullable String selection,
					  @Nullable String[] selectionArgs) {

		return 0;
	}

	@Override
	@Nullable
	public String getType(@NonNull Uri uri) {
		return null;
	}

	@Override
	@Nullable
	public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		// Installed before the context null check, so the handler is in place even when onCreate
		// returns false.
		setRxErrorHandler(SdkComponents.getInstance().getAuthMetadata());

		Context context = getContext();
		// Returning false tells Android the provider failed to load, and both SDK start-up and the
		// observer are skipped.
		if (null != context) {
			initializeSdk(context);
			hookUpUiPresenter(context);
			return true;
		}
		return false;
	}

	@Override
	@Nullable
	public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
						@Nullable String selection, @Nullable String[] selectionArgs,
						@Nullable String sortOrder) {

		return null;
	}

	@Override
	public int update(@NonNull Uri uri, @Nullable ContentValues values,
					  @Nullable String selection, @Nullable String[] selectionArgs) {

		return 0;
	}

	// Network and interruption errors are dropped, SDK errors are swallowed,
	// anything else goes to the current thread's uncaught exception handler
	private static void handleRxError(AuthMetadata errorContext, Throwable e) {
		// Only one level is unwrapped. If the cause is null, e becomes null, passes every
		// instanceof test as not matching, and is stopped by the e != null check below.
		if (e instanceof UndeliverableException) {
			e = e.getCause();
		}

		// Subclasses of IOException are dropped too, since instanceof matches them.
		if (e instanceof IOException || e instanceof InterruptedException) {
			return;
		}

		if (!(e instanceof CallsignException) && !(e instanceof SdkErrorException)) {
			// Despite the variable name, this is the current thread's handler, called directly
			// rather than through a rethrow.
			Thread.UncaughtExceptionHandler defaultHandler = Thread.currentThread().getUncaughtExceptionHandler();
			if (null != defaultHandler && e != null) {
				defaultHandler.uncaughtException(Thread.currentThread(), e);
			}
		}
	}

	/**
	 * Only the started and stopped callbacks do anything, and both discard the results of their
	 * SdkCore calls.
	 */
	static final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
		@Override
		public final void onActivityCreated(Activity activity, Bundle bundle) {
		}

		@Override
		public final void onActivityDestroyed(Activity activity) {
		}

		@Override
		public final void onActivityPaused(Activity activity) {
		}

		@Override
		public final void onActivityResumed(Activity activity) {
		}

		@Override
		public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

		@Override
		public final void onActivityStarted(Activity activity) {
			// The getInstance result is not used, so this line runs only for whatever side effect
			// getInstance has before the static getDisplayValue call.
			SdkCore.getInstance();
			SdkCore.getDisplayValue().incrementPendingCount();
		}

		@Override
		public final void onActivityStopped(Activity activity) {
			// Same calls as onActivityStarted, except the last call is decrementPendingCount()
			// instead of incrementPendingCount().
			SdkCore.getInstance();
			SdkCore.getDisplayValue().decrementPendingCount();
		}
	}
}
