/*
 * Judges a drawn dot pattern and handles failed attempts, publishing each outcome as a
 * PatternState through patternState. Every rejection also updates the shared DisplayState and
 * calls authenticationCancelled on the tracker, and validation failures post an ErrorEvent on the
 * SDK event bus. PatternDrawingTracker is built over the same DisplayState.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.authentication.ui.pattern.PatternState;
import com.lannono.sdk.common.domain.bus.ErrorEvent;

import java.util.List;

public class PatternViewModel extends ViewModel {

  @NonNull
  final DisplayState displayState;

  @NonNull
  final BehaviorTracker tracker;
  @NonNull
  private final EventBus errorReporter = SdkComponents.getInstance().getOrgDisplayName();
  final MutableLiveData<PatternState> patternState = new MutableLiveData<>();
  @NonNull
  final PatternDrawingTracker drawingTracker;

  public PatternViewModel(@NonNull DisplayState displayState, @NonNull BehaviorTracker tracker) {
    this.displayState = displayState;
    this.tracker = tracker;
    this.drawingTracker = new PatternDrawingTracker(displayState);
  }

  /**
   * Checks if the currently input pattern is valid
   *
   * @return is valid pattern
   */
  @UiThread
  @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  public final boolean isValidPattern(@NonNull List<Dot> addedViews, boolean save) {
    int length = addedViews.size();
    // Fewer than 5 dots is too short. The maximum from displayState is exclusive, so with a
    // maximum of 9 a pattern of 8 dots passes and one of 9 is rejected as too long.
    if (length < 5) {
      // postValue hands the state to the main thread later, so observers see it after this method
      // returns.
      this.patternState.postValue(PatternState.NOT_LONG_ENOUGH);
      this.displayState.onPatternRejected();
      this.tracker.authenticationCancelled();
      this.errorReporter.post(ErrorEvent.create(CallsignError.PATTERN_INVALID, "You need to select at least 5 dots."));
      return false;
    } else if (length >= this.displayState.getMaxPatternLength()) {
      this.patternState.postValue(PatternState.TOO_LONG);
      this.displayState.onPatternRejected();
      this.tracker.authenticationCancelled();
      this.errorReporter.post(ErrorEvent.create(CallsignError.PATTERN_INVALID, "Path sequence is too long."));
      return false;
    } else if (Boolean.FALSE.equals(this.displayState.isPatternMatching()) && save) {
      this.patternState.postValue(PatternState.DOES_NOT_MATCH);
      this.errorReporter.post(ErrorEvent.create(CallsignError.PATTERN_MISMATCH, null));
      this.displayState.resetPattern();
      this.tracker.authenticationCancelled();
      return false;
    } else {
      return true;
    }
  }

  public final void onPatternFailed() {
    this.patternState.postValue(PatternState.INCORRECT);
    // The Boolean from DisplayState.dispatch picks between resetting the pattern and recording one
    // more failed attempt.
    if (((Boolean) DisplayState.dispatch(new Object[]{this.displayState}, -518625062, 518625064, System.identityHashCode(this.displayState))).booleanValue()) {
      this.displayState.resetPattern();
    } else {
      this.displayState.onAttemptFailed();
    }
    this.tracker.authenticationCancelled();
  }
}
