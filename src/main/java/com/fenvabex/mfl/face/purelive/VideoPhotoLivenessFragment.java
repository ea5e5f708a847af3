/*
 * Runs one liveness step by launching a LivenessSdk camera activity for the first processing
 * liveness check, then turns its result into SDK result fields and feedback. Control starts in
 * onCreate, which registers taskGOListener and sends PENDING feedback. When preparation passes,
 * startPureLiveLivenessAction launches the activity and arms a one-shot timeout timer.
 * onActivityResult cancels the timer and branches on the result code. On success,
 * processPureLiveFaceCaptureResult records the check status and runs FaceCrop on the first best
 * shot, whose callback fills bestFaceResult and ends the flow. State is shared through the SDK
 * singleton's result object and the fields currentLiveness, livenessActionStartTime and the two
 * timeout flags.
 */
package com.fenvabex.mfl.face.purelive;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import customization.BackgroundCustomization;
import customization.CenterHintCustomization;
import customization.CustomizationColor;
import customization.FaceFrameCustomization;
import customization.GeometryType;
import customization.HintAnimation;
import customization.ToolbarCustomization;
import customization.UiCustomization;
import customization.VersionLabelCustomization;

import com.fenvabex.mfl.face.FrameStyle;
import com.fenvabex.mfl.face.SDK;
import com.fenvabex.mfl.face.bestface.FaceImg;
import com.fenvabex.mfl.face.liveness.Liveness;
import com.fenvabex.mfl.face.liveness.LivenessCheck;
import com.fenvabex.mfl.face.liveness.LivenessCheckProcess;
import com.fenvabex.mfl.face.model.Feedback;
import com.fenvabex.mfl.face.model.FeedbackMessage;
import com.fenvabex.mfl.face.model.LivenessCheckState;
import com.fenvabex.mfl.face.model.ProcessStatus;
import com.calnevia.live.core.model.PureLiveAbstractMedia;
import com.calnevia.live.core.model.PureLiveMediaTag;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import facecrop.FaceCrop;
import app.logging.JournalObserver;
import app.logging.LoggingConfig;
import liveness2.LivenessSdk;
import logging.Logger;
import util.DeviceCapabilities;

/**
 * this fragment is responsible for handling the logic of video or photo liveness steps. It uses
 * pure live core to capture the video or photo.
 */
@Keep
public class VideoPhotoLivenessFragment extends Fragment {

    /**
     * Replaced wholesale by the media list of each successful camera result; only the first item
     * carrying a best-shot path goes on to FaceCrop.
     */
    List<PureLiveAbstractMedia> sdkMediaResult = new ArrayList<>();

    /**
     * Bundle key written as true in onSaveInstanceState; a recreated fragment that finds it skips
     * the setup in onCreate, so the listener, the PENDING feedback and the camera launch are not
     * repeated.
     */
    private final String EXTRA_INSTANCE_RELOAD = "instance_reload";
    /**
     * One Timer for the fragment's lifetime; onActivityResult and onDestroy cancel it, and a cancelled
     * java.util.Timer rejects any further schedule call with IllegalStateException, so only one
     * timeout can be armed per instance.
     */
    private final Timer countdownTimer = new Timer();
    /**
     * Set as a side effect of getLivenessCheckState to the first processing check;
     * getElapsedTimeSec and saveLivenessStatus read its timeout, and saveLivenessStatus needs it
     * non-null.
     */
    private LivenessCheckProcess currentLiveness;
    /**
     * 0.00f means no "action finished" log line has been seen yet; the log callback writes it once
     * and leaves it alone while it is non-zero.
     */
    private float currentLivenessTime = 0.00f;
    /**
     * Set by onActivityResult so that a timer firing afterwards does not call stopProcess.
     */
    private boolean isResultReceived;
    /**
     * Written on the timer thread when the timeout elapses; onActivityResult uses it to tell a
     * cancel caused by the timeout from any other cancel.
     */
    private boolean isTimedOut;
    /**
     * Wall-clock millis at which the camera action starts; it stays 0 until onPreparation passes,
     * and every elapsed-time value is measured from it.
     */
    public long livenessActionStartTime;
    /**
     * Request code passed to startActivityForResult for the camera activity.
     */
    private static final int REQUEST_CODE_SDK_PHOTO = 6546;
    /**
     * Callback handed to FaceCropExecutor; each branch writes bestFaceResult and then ends the
     * flow with one call on the face-capture action listener.
     */
    private final Detector
            faceCropAsyncTask = new Detector() {
        /**
         * Callback for completed FaceCrop.
         *
         * @param result The result of FaceCrop.
         */
        @Override
        public void processResult(@NonNull final FaceCrop result) {
            Logger.log("processPureLiveFaceCaptureResult()-> face crop execution completed.");

            // merge all generics result to SDKResult
            SDK.getInstance().result.bestFaceResult.elapsedSec = getElapsedTimeSec();

            // build the Best face result
            ArrayList<FaceImg> faceImgList = new ArrayList<>();
            // A single-entry list holding the cropped bytes, the current time as its timestamp and
            // 0 as the third argument; it replaces any earlier list on bestFaceResult.
            faceImgList.add(new FaceImg(result.croppedImage, System.currentTimeMillis(), 0));

            SDK.getInstance().result.bestFaceResult.faceImgList = faceImgList;
            // Status is set last, after the image list and elapsed time, right before finish hands
            // the result on.
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.PASSED;
            ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finish();
        }

        @Override
        public void processError() {
            // Failure branch: clears the image list, marks the result FAILED with UNKNOWN_PROBLEM,
            // sends a FAILED feedback and ends with finishWithError.
            Logger.log("processPureLiveFaceCaptureResult()-> face crop execution failed.");

            SDK.getInstance().result.bestFaceResult.faceImgList = null;
            SDK.getInstance().result.bestFaceResult.elapsedSec = getElapsedTimeSec();
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.FAILED;
            // Replaces any earlier warnings with this single message.
            SDK.getInstance().result.lastWarningMessage = new FeedbackMessage[]{FeedbackMessage.UNKNOWN_PROBLEM};

            Feedback.Builder feedbackBuilder = Feedback.newFeedback();
            feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.FAILED, getElapsedTimeSec());
            sendFeedback(feedbackBuilder.build());

            ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finishWithError();
        }
    };

    /**
     * Receives the preparation outcome once onCreate has registered it; within this class it is
     * the only caller of startPureLiveLivenessAction.
     */
    private final Liveness.TaskGOListener taskGOListener = new Liveness.TaskGOListener() {
        @Override
        public void onPreparation(final Liveness.PreparationResult result) {
            if (result.isPassed) {
                Logger.log("onCreate()->taskGOListener.onPreparation(): SUCCESS");

                // isAdded keeps an activity from being launched while the fragment is detached; in
                // that case the step gets neither feedback nor a launch.
                if (isAdded()) {
                    // Stamped before this feedback and the launch so the feedback, the log
                    // callback and all later elapsed values share this origin.
                    livenessActionStartTime = System.currentTimeMillis();

                    // send feedback to application, that we're starting to process people actions
                    Feedback.Builder feedbackBuilder = Feedback.newFeedback();
                    feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.PROCESSING, 0.0f);
                    sendFeedback(feedbackBuilder.build());

                    startPureLiveLivenessAction();
                } else {
                    Logger.log("onCreate()->taskGOListener.onPreparation: we were in the background, prevent starting an action.");
                }

            } else {
                // A preparation that fails only because the task already runs is ignored; any
                // other failure stops the whole SDK process.
                if (result.isAlreadyRun) {
                    Logger.log("onCreate()->taskGOListener.onPreparation(): FAILED liveness task was already running");
                    // no need to send any feedback, we are already sending proper feedback all the time
                } else {
                    Logger.log("onCreate()->taskGOListener.onPreparation(): FAILED cameraGoResult.isAlreadyRun: false");
                    SDK.getInstance().stopProcess();
                }
            }
        }
    };

    /**
     * get the current liveness elapsed time
     */
    final float getElapsedTimeSec() {
        // getting timeout in seconds
        final byte livenessTimeoutSeconds;
        // Returns the seconds since livenessActionStartTime, capped at the current check's
        // timeout, with a cap of 0 when there is no current check. Example: a start 7,400 ms ago
        // with a 5 s timeout gives 7.4, which is returned as 5.0.
        if (currentLiveness != null) {
            livenessTimeoutSeconds = currentLiveness.getTimeoutSec();
        } else {
            livenessTimeoutSeconds = 0;
        }
        float elapsedSec = (System.currentTimeMillis() - livenessActionStartTime) / 1000f;

        // Only the upper bound is applied; the value is never raised to a minimum.
        if (elapsedSec > livenessTimeoutSeconds) {
            elapsedSec = livenessTimeoutSeconds;
        }

        return elapsedSec;
    }

    /**
     * Builds a state for the first processing check, or for a null check when none is processing.
     * As a side effect it makes that check currentLiveness, assigned before getElapsedTimeSec runs
     * so the cap uses this check's timeout.
     */
    public final LivenessCheckState getLivenessCheckState(ProcessStatus processStatus, final float confidence) {
        final LivenessCheck livenessCheck;

        final LivenessCheckProcess[] allProcessingLivenessChecks = SDK.getInstance().liveness.getProcessingLivenessChecks();

        if (allProcessingLivenessChecks != null && allProcessingLivenessChecks.length > 0) {
            livenessCheck = allProcessingLivenessChecks[0].getCode();
            currentLiveness = allProcessingLivenessChecks[0];
        } else {
            livenessCheck = null;
        }

        // Narrowing to byte drops the fraction, so 4.9 s becomes 4; capping to a byte timeout
        // keeps non-negative values within range.
        final byte elapsedSec = (byte) getElapsedTimeSec();

        return new LivenessCheckState(livenessCheck, elapsedSec, confidence, processStatus);
    }

    /**
     * check default DENIED camera permission
     */
    private boolean hasCameraPermission() {
        // Any result other than PERMISSION_DENIED counts as granted.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED;
    }

    public static VideoPhotoLivenessFragment newInstance() {
        return new VideoPhotoLivenessFragment();
    }

    /**
     * this method is responsible to process pure live activity result
     */
    private void processPureLiveFaceCaptureResult(@Nullable Intent intent) {
        // Turns a RESULT_OK intent into SDK results. An error string from LivenessSdk selects the
        // failure branch; otherwise the first media item with a best shot is recorded and cropped,
        // and the flow ends asynchronously in faceCropAsyncTask.
        Logger.log("processPureLiveFaceCaptureResult() invoked.");
        // send feedback to application, that we're starting to process people actions
        SDK.FeedbackHandler feedbackHandler = SDK.getInstance().getFeedbackHandler();

        Feedback.Builder feedbackBuilder = Feedback.newFeedback();
        feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.PROCESSING, 0.0f);
        // Delivered directly on the calling thread rather than through sendFeedback, so this
        // PROCESSING state reaches the handler before any of the feedback posted below.
        feedbackHandler.onFeedback(feedbackBuilder.build());

        // merge all generics result to SDKResult
        SDK.getInstance().result.bestFaceResult.elapsedSec = getElapsedTimeSec();

        // error reported by pure live core, null on success
        String pureLiveCoreError = LivenessSdk.INSTANCE.getErrorMessage(intent);

        if (pureLiveCoreError == null) {
            // get pure live media result
            sdkMediaResult = LivenessSdk.INSTANCE.getMediaResult(intent);
            // liveness check passed, send feedback to the integrator app
            Feedback.Builder passedFeedbackBuilder = Feedback.newFeedback();
            // The (short) cast truncates the elapsed seconds before they are widened back to float
            // for the confidence argument, so 3.8 becomes 3.0.
            passedFeedbackBuilder.livenessCheckState = this.getLivenessCheckState(ProcessStatus.PASSED, (short) getElapsedTimeSec());
            sendFeedback(passedFeedbackBuilder.build());

            // If the list is empty or no item has a best-shot path, the loop ends without starting
            // a crop, and this method calls neither finish nor finishWithError.
            for (PureLiveAbstractMedia media : sdkMediaResult) {
                // Each item must be a PureLiveVideo; any other subtype makes this cast throw
                // ClassCastException.
                PureLiveAbstractMedia.PureLiveVideo videoMedia = (PureLiveAbstractMedia.PureLiveVideo) media;
                if (videoMedia.getBestShotPath() == null) {
                    continue;
                }

                // The status is recorded only for the item that gets cropped, because items
                // without a best shot are skipped first and the loop breaks after the first crop.
                PureLiveMediaTag mediaTag = media.getTag();
                if (mediaTag != null) {
                    saveLivenessStatus(mediaTag);
                }
                Bitmap bestShotBitmap = BitmapFactory.decodeFile(videoMedia.getBestShotPath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encoding as JPEG at quality 100 turns the decoded file into the byte array
                // FaceCrop takes as input.
                bestShotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] inputImage = baos.toByteArray();

                // execute the FaceCrop
                FaceCrop faceCrop = new FaceCrop();
                faceCrop.croppedImage = null;
                faceCrop.inputImage = inputImage;
                // croppedImage starts out null; processResult later reads croppedImage from the
                // result it receives.
                faceCrop.margin = 20f;
                Logger.log("processPureLiveFaceCaptureResult-> FaceCropExecutor executed.");
                // Runs asynchronously; its result or error arrives in faceCropAsyncTask, which
                // ends the flow.
                new FaceCropExecutor().execute(faceCrop, faceCropAsyncTask);
                break;
            }
        } else {
            // On supported hardware the failure counts as an undetected action (FAILED); otherwise
            // it counts as incompatible hardware (STOPPED). Both paths end with finishWithError.
            Logger.log("processPureLiveFaceCaptureResult-> error from pure live core= " + pureLiveCoreError);
            // create the sdk warning message
            ProcessStatus livenessCheckStatus;
            // on supported hardware the action was not detected
            if (DeviceCapabilities.isHardwareSupported()) {
                SDK.getInstance().result.lastWarningMessage = new FeedbackMessage[]{FeedbackMessage.ACTION_NOT_DETECTED};
                SDK.getInstance().result.bestFaceResult.status = ProcessStatus.FAILED;
                livenessCheckStatus = ProcessStatus.FAILED;
            } else {
                livenessCheckStatus = ProcessStatus.STOPPED;
                SDK.getInstance().result.lastWarningMessage = new FeedbackMessage[]{FeedbackMessage.INCOMPATIBLE_HARDWARE};
                SDK.getInstance().result.bestFaceResult.status = ProcessStatus.STOPPED;
            }
            Feedback.Builder stoppedFeedbackBuilder = Feedback.newFeedback();
            stoppedFeedbackBuilder.livenessCheckState = this.getLivenessCheckState(livenessCheckStatus, (short) getElapsedTimeSec());
            sendFeedback(stoppedFeedbackBuilder.build());
            ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finishWithError();
        }
    }


    /**
     * Appends one PASSED record to livenessCheckResult for the check the media tag names, carrying
     * currentLiveness's timeout and currentLivenessTime (0 if no finish log was seen).
     * currentLiveness must be set, which the getLivenessCheckState calls in
     * processPureLiveFaceCaptureResult ensure when a check is processing.
     */
    private void saveLivenessStatus(PureLiveMediaTag mediaTag) {
        LivenessCheckState pureLiveLivenessCheckResult;
        switch (mediaTag) {
            case VideoSelfieLeft:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.TURN_HEAD_TO_LEFT, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            case VideoSelfieRight:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.TURN_HEAD_TO_RIGHT, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            case VideoSelfieEyes:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.CLOSE_EYES_AND_OPEN, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            case VideoSelfieHigh:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.RAISE_HEAD_UP, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            case VideoSelfieDown:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.LOWER_HEAD_DOWN, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            case VideoSelfieSmile:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.SMILE, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            case Blank:
                pureLiveLivenessCheckResult = new LivenessCheckState(
                        LivenessCheck.BEST_SHOT, currentLiveness.getTimeoutSec(), currentLivenessTime,
                        ProcessStatus.PASSED
                );
                break;
            default:
                // A tag without a mapping aborts with IllegalStateException instead of recording
                // nothing.
                throw new IllegalStateException("Unexpected pure live Media TAG, value: " + mediaTag);
        }
        // Records are appended, not replaced, so repeated results add further entries.
        SDK.getInstance().result.livenessResult.livenessCheckResult.add(pureLiveLivenessCheckResult);
    }

    public final void sendFeedback(final Feedback feedback) {

        // With no handler registered, the feedback is dropped.
        final SDK.FeedbackHandler feedbackHandler = SDK.getInstance().getFeedbackHandler();
        if (feedbackHandler != null) {
            // Posting to the main looper makes delivery asynchronous and keeps posting order,
            // whichever thread calls this.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // The handler is read again when the Runnable runs, not at posting time.
            final Runnable sendFeedbackCommand = () -> SDK.getInstance().getFeedbackHandler().onFeedback(feedback);
            mainHandler.post(sendFeedbackCommand);
        }

    }

    /**
     * Method to start the timer that stops the SDK, if timer limit reach up.
     *
     * @param timeoutSec the timeout in seconds
     */
    private void startInternalTimer(final int timeoutSec) {
        // Arms a one-shot task that fires after timeoutSec seconds, so 10 gives 10,000 ms; the
        // 1000L factor makes the product a long.
        Logger.log("startInternalTimer() invoked.");

        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.log("startInternalTimer(): TIMER STOPPED.");
                // Set even when a result has already arrived, so only isResultReceived decides
                // whether to stop.
                isTimedOut = true;

                // stopProcess runs on the UI thread and only while the fragment is attached;
                // otherwise the timeout is just logged.
                if (!isResultReceived) {
                    if (getActivity() != null) {
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> SDK.getInstance().stopProcess());
                        } else {
                            Logger.log("startInternalTimer(): TIMER STOPPED(fragment not attached to an activity).");
                        }
                    } else {
                        Logger.log("startInternalTimer(): TIMER STOPPED(fragment not attached to an activity).");
                    }
                }
            }
        }, timeoutSec * 1000L);
    }

    /**
     * customize pure live camera ui elements.
     */
    private void customizePureLiveCameraFrame() {
        // Writes the shared LivenessSdk.getConfig() before any launch, so later createLivenessIntent calls use
        // this look. It gives a transparent toolbar with no title and a white close button, hint
        // position and frame colours from the SDK, and a black background at alpha 60.
        Logger.log("customizePureLiveCameraFrame() invoked.");
        ToolbarCustomization toolBarCustomBuilder = new ToolbarCustomization();
        toolBarCustomBuilder.setCloseButtonColor(new CustomizationColor.ColorRes(android.R.color.white));
        toolBarCustomBuilder.setBackgroundAlpha(0);
        toolBarCustomBuilder.setTitleText("");

        CenterHintCustomization centerHintsCustomBuilder = new CenterHintCustomization();
        centerHintsCustomBuilder.setVerticalPosition(SDK.getInstance().hintVerticalPosition);

        HintAnimation hintAnimBuilder = new HintAnimation();
        hintAnimBuilder.setHideAnimation(true);

        FaceFrameCustomization faceFrameCustomBuilder = new FaceFrameCustomization();
        faceFrameCustomBuilder.setStrokeFaceNotAlignedColor(new CustomizationColor.ColorInt(SDK.getInstance().frameColorWarningFeedbackMessage));
        faceFrameCustomBuilder.setStrokeFaceAlignedColor(new CustomizationColor.ColorInt(SDK.getInstance().frameColorNeutralFeedbackMessage));
        faceFrameCustomBuilder.setStrokeWidth((int) SDK.getInstance().frameStrokeWidth);
        // The shape is a Rectangle only when frameShape is RECTANGLE, with the corner radius
        // truncated to int; a null or any other shape leaves the geometry unspecified.
        GeometryType shapeType = SDK.getInstance().frameShape != null && SDK.getInstance().frameShape == FrameStyle.RECTANGLE ?
                new GeometryType.Rectangle((int) SDK.getInstance().frameCornerRadius) : GeometryType.Unspecified.INSTANCE;
        faceFrameCustomBuilder.setGeometryType(shapeType);

        faceFrameCustomBuilder.setStrokePadding(0);

        VersionLabelCustomization versionLabelCustomBuilder = new VersionLabelCustomization();

        BackgroundCustomization backgroundCustomization = new BackgroundCustomization();
        backgroundCustomization.setBackgroundColor(new CustomizationColor.ColorHex("#000000"));
        backgroundCustomization.setBackgroundAlpha(60);
        UiCustomization uiCustom = new UiCustomization(toolBarCustomBuilder, centerHintsCustomBuilder, hintAnimBuilder, faceFrameCustomBuilder, versionLabelCustomBuilder, backgroundCustomization, false, 0);
        LivenessSdk.INSTANCE.getConfig().setCustomization(uiCustom);
    }

    /**
     * start the pure live camera activity for the current liveness check.
     */
    public final void startPureLiveLivenessAction() {
        // Launches one camera activity for the first processing check only, maps that check's code
        // to a single LivenessSdk action, arms the timeout and installs the log callback. At
        // least one processing check must exist, because the timer line reads element 0 without a
        // guard.
        Logger.log("startPureLiveLivenessAction() invoked.");

        ArrayList<LivenessSdk.ChallengeType> actions = new ArrayList<>();

        final LivenessCheckProcess[] allProcessingLivenessChecks = SDK.getInstance().liveness.getProcessingLivenessChecks();
        if (allProcessingLivenessChecks != null && allProcessingLivenessChecks.length > 0) {
            // Codes without a case leave the action list empty, and the intent is still created
            // from it.
            switch (allProcessingLivenessChecks[0].getCode()) {
                case BEST_SHOT:
                    actions.add(LivenessSdk.ChallengeType.Blank);
                    break;
                case CLOSE_EYES_AND_OPEN:
                    actions.add(LivenessSdk.ChallengeType.EyeBlink);
                    break;
                case LOWER_HEAD_DOWN:
                    actions.add(LivenessSdk.ChallengeType.HeadDown);
                    break;
                case TURN_HEAD_TO_LEFT:
                    actions.add(LivenessSdk.ChallengeType.HeadLeft);
                    break;
                case RAISE_HEAD_UP:
                    actions.add(LivenessSdk.ChallengeType.HeadUp);
                    break;
                case TURN_HEAD_TO_RIGHT:
                    actions.add(LivenessSdk.ChallengeType.HeadRight);
                    break;
                case SMILE:
                    actions.add(LivenessSdk.ChallengeType.Smile);
                    break;
            }

        }
        Intent intent = LivenessSdk.createLivenessIntent(actions);
        startActivityForResult(intent, REQUEST_CODE_SDK_PHOTO);
        // The timer is armed after the launch call and uses the same first check's timeout.
        startInternalTimer(allProcessingLivenessChecks[0].getTimeoutSec());

        // override log callback to get the completion time for each liveness check action.
        JournalObserver logCallback = log -> {
            // The first log line containing "action finished", in any letter case, fixes
            // currentLivenessTime to the elapsed seconds at that moment; later matches are ignored
            // while it is non-zero.
            if (log.toLowerCase().contains("action finished") && currentLivenessTime == 0.00f) {
                currentLivenessTime = getElapsedTimeSec();
            }
        };
        LoggingConfig logConfig = new LoggingConfig(true, true, logCallback);
        LivenessSdk.INSTANCE.getConfig().setLogging(logConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Branches on resultCode. RESULT_OK is processed; code 4, logged as attempts exhausted,
        // and a cancel after the timer fired both become TIMEOUT with ACTION_NOT_DETECTED. Any
        // other code either finishes normally or, without camera permission, stops with
        // CAMERA_ACCESS_DENIED.
        super.onActivityResult(requestCode, resultCode, data);

        // The result is flagged before the timer is cancelled, so a timer task that checks
        // afterwards skips stopProcess.
        isResultReceived = true;
        countdownTimer.cancel();

        Logger.log("plActivityResultLauncher-> activity result received from pure live camera activity.");
        if (resultCode == Activity.RESULT_OK) {

            Logger.log("plActivityResultLauncher-> activity result is=Activity.RESULT_OK");
            this.processPureLiveFaceCaptureResult(data);

        } else if (resultCode == 4) {

            Logger.log("plActivityResultLauncher-> activity result is=Activity.ATTEMPTS_EXHAUSTED_ERROR");

            SDK.getInstance().result.lastWarningMessage = new FeedbackMessage[]{FeedbackMessage.ACTION_NOT_DETECTED};
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.TIMEOUT;
            // Elapsed time is written to the result, and again into the feedback state after
            // truncation by (short).
            SDK.getInstance().result.bestFaceResult.elapsedSec = getElapsedTimeSec();

            Feedback.Builder feedbackBuilder = Feedback.newFeedback();
            feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.TIMEOUT, (short) getElapsedTimeSec());
            sendFeedback(feedbackBuilder.build());

            ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finishWithError();

        } else if (resultCode == Activity.RESULT_CANCELED && isTimedOut) {

            Logger.log("plActivityResultLauncher-> activity result is=mfl sdk timed out");

            SDK.getInstance().result.lastWarningMessage = new FeedbackMessage[]{FeedbackMessage.ACTION_NOT_DETECTED};
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.TIMEOUT;
            SDK.getInstance().result.bestFaceResult.elapsedSec = getElapsedTimeSec();

            Feedback.Builder feedbackBuilder = Feedback.newFeedback();
            feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.TIMEOUT, (short) getElapsedTimeSec());
            sendFeedback(feedbackBuilder.build());

            ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finishWithError();

        } else {
            Logger.log("plActivityResultLauncher-> activity result is=" + resultCode);
            boolean isCameraPermissionGranted = hasCameraPermission();
            // With permission granted, any other result ends with finish and leaves bestFaceResult
            // untouched.
            if (isCameraPermissionGranted) {
                ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finish();
            } else {
                SDK.getInstance().result.bestFaceResult.status = ProcessStatus.STOPPED;
                SDK.getInstance().result.bestFaceResult.elapsedSec = getElapsedTimeSec();
                SDK.getInstance().result.lastWarningMessage = new FeedbackMessage[]{FeedbackMessage.CAMERA_ACCESS_DENIED};

                Feedback.Builder feedbackBuilder = Feedback.newFeedback();
                feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.STOPPED, (short) getElapsedTimeSec());
                sendFeedback(feedbackBuilder.build());

                ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finishWithError();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log("onCreate() invoked.");

        // Runs on every creation, including a restore, because it comes before the restore check.
        SDK.getInstance().liveness.prepareLivenessCheckInternally();

        // Skipping as we already went through this stage
        if (savedInstanceState != null && savedInstanceState.getBoolean(EXTRA_INSTANCE_RELOAD, false)) {
            // A restored instance returns here without registering taskGOListener, so no new
            // camera launch starts from it.
            return;
        }

        if (SDK.getInstance().isSDKInitialized()) {
            // The listener is registered before the PENDING feedback and the frame customization;
            // its onPreparation is what launches the action.
            // Stamped first so the pending feedback does not measure from 0; onPreparation
            // stamps it again when the action starts.
            livenessActionStartTime = System.currentTimeMillis();
            SDK.getInstance().liveness.setTaskGOListener(taskGOListener);

            // send the pending feedback.
            Feedback.Builder feedbackBuilder = Feedback.newFeedback();
            feedbackBuilder.livenessCheckState = getLivenessCheckState(ProcessStatus.PENDING, 0.0f);
            sendFeedback(feedbackBuilder.build());

            customizePureLiveCameraFrame();

        } else {
            ((SDK.DefaultFaceCaptureActionListener) SDK.getInstance().getFaceCaptureActionListener()).finish();
        }
    }

    @Override
    public void onPause() {
        com.appdynamics.eumagent.runtime.c_2.k(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        com.appdynamics.eumagent.runtime.c_2.n(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_INSTANCE_RELOAD, true);
    }

    @Override
    public void onStart() {
        com.appdynamics.eumagent.runtime.c_2.q(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        com.appdynamics.eumagent.runtime.c_2.t(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        countdownTimer.cancel();
        super.onDestroy();
    }

}
