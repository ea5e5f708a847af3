/*
 * Singleton front end for a voice SDK that app code drives on the UI thread and that speech modes
 * report back to through SpeechMode.Listener. Each public command first checks isInitialised and
 * usually isPaused, then hands the work to mCurrentState, the SpeechMode object that
 * SpeechModeFactory returns for the current state. Mode callbacks are re-posted to a main-looper
 * Handler before they reach the one registered MFVoiceSDKListener. init must run first: it stores
 * the SpeechConfig, sets up SpeechModeFactory with this manager as its listener, selects the idle
 * mode and then runs onStart and onResume. onStateChanged swaps mCurrentState whenever a mode
 * reports a transition, and SpeechConfig with its Builder carries the settings, built from code or
 * from JSON.
 */
package com.landelio.android.voice;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.landelio.android.voice.exeception.AudioPermissionException;
import com.landelio.android.voice.listener.MFVoiceSDKListener;
import com.landelio.android.voice.suggestion.SpeechSuggestionLoader;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.util.Preconditions;

import error.AlreadyInitialisedException;

import network.ConnectivityChecker;

import speech2.SpeechEngine;
import speech2.SpeechEngineFactory;
import speech2.PhraseCache;

import speech.mode.SpeechModeFactory;
import speech.mode.IdleSpeechMode;
import speech.mode.ListeningSpeechMode;
import speech.mode.SpeakingSpeechMode;
import speech.mode.SpeechMode;

public class SpeechManager implements SpeechMode.Listener {

  private static final String ERROR_MSG_NOT_INITIALISED =
      "VoiceSDK is not initialised yet! please initialise voice SDK first.";
  private static final String ERROR_MSG_INTERNET_CONNECTION = "No internet connection";
  /**
   * Set lazily by getInstance without synchronisation, so the first caller's context is the one
   * kept for the life of the process.
   */
  private static SpeechManager INSTANCE = null;
  private final Object mStateLock = new Object();
  /**
   * Mode that init selects through SpeechModeFactory.getMode before starting and resuming.
   */
  private final SpeechMode.State DEFAULT_STATE = SpeechMode.State.IDLE;
  /**
   * Replaced by init and by onStateChanged. It is null until init succeeds, which is why every
   * command returns early while isInitialised is false.
   */
  private SpeechMode mCurrentState;
  private PhraseCache mSuggestionRepository;
  private Context mContext;
  private MFVoiceSDKListener mVoiceSDKListener;
  private Handler mMainHandler;
  private SpeechConfig mSpeechConfig;
  /**
   * Set by init before SpeechModeFactory.init runs, and cleared again when a later step of init
   * throws.
   */
  private boolean isInitialised = false;
  /**
   * Starts true, so commands that check it are ignored until onResume runs; init calls onResume
   * itself.
   */
  private boolean isPaused = true;

  private SpeechManager(@NonNull Context context, @NonNull PhraseCache suggestionRepository) {
    mMainHandler = new Handler(Looper.getMainLooper());
    mContext = context;
    mSuggestionRepository = suggestionRepository;
  }

  /**
   * Only an Application context is accepted, so the singleton never holds an Activity. Later calls
   * return the existing instance and do not use their context argument.
   */
  public static SpeechManager getInstance(@NonNull Context context) {

    if (!(Preconditions.checkNotNull(context) instanceof Application)) {
      throw new IllegalArgumentException("Invalid context, pass application context!");
    }

    if (INSTANCE == null) {
      INSTANCE = new SpeechManager(context, SpeechEngineFactory.getPhraseCache());
    }
    return INSTANCE;
  }

  @UiThread
  public void addSuggestion(String phrase) {

    // Error 2001 is only reported when a listener is already registered; otherwise the call is
    // dropped silently, as in every other guarded method.
    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    if (isPaused) {
      return;
    }
    // Empty or null phrases are dropped before they reach the phrase cache.
    if (TextUtils.isEmpty(phrase)) {
      return;
    }
    mSuggestionRepository.addPhrase(phrase);
  }

  @UiThread
  public void addSuggestions(Set<String> phrases) {

    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    if (isPaused) {
      return;
    }
    // Unlike addSuggestion, the set is passed on without an emptiness check.
    mSuggestionRepository.addPhrases(phrases);
  }

  public Context getContext() {
    return mContext;
  }

  /**
   * Maps the mode object back to its enum by type. A null mode (before init) or any other
   * SpeechMode subclass reports IDLE.
   */
  public SpeechMode.State getCurrentState() {

    if (mCurrentState instanceof IdleSpeechMode) {
      return SpeechMode.State.IDLE;

    } else if (mCurrentState instanceof SpeakingSpeechMode) {
      return SpeechMode.State.SPEAKING;

    } else if (mCurrentState instanceof ListeningSpeechMode) {
      return SpeechMode.State.LISTENING;
    }
    return SpeechMode.State.IDLE;
  }

  @NonNull
  public SpeechConfig getSpeechConfig() {
    // Assigned only in init, so this returns null if init has not run yet.
    return mSpeechConfig;
  }

  @UiThread
  public void init(@NonNull SpeechConfig speechConfig) {
    try {
      // A second init is accepted only when the config reports an update. isSpeechConfigUpdated is
      // never cleared in this code, so once any update method has run, every later init with that
      // config goes through.
      if (isInitialised && !speechConfig.isSpeechConfigUpdated) {
        throw new AlreadyInitialisedException();
      }

      // Set before the steps below because onStart and onResume would otherwise fail their own
      // initialisation guard and report 2001.
      isInitialised = true;
      mSpeechConfig = speechConfig;

      // INSTANCE, not this, is passed, so init assumes the object was obtained through
      // getInstance.
      SpeechModeFactory.init(mContext, INSTANCE, speechConfig);

      mCurrentState = SpeechModeFactory.getMode(DEFAULT_STATE);

      // start must come before attach: onStart runs the idle mode's start, then onResume clears
      // isPaused and attaches it.
      onStart();

      onResume();
      SpeechSuggestionLoader.start(mContext);
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onInitialise(true);
      }
    } catch (AlreadyInitialisedException e) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2002, e.getMessage());
      }
    } catch (Exception e) {
      isInitialised = false;
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onInitialise(false);
      }
    }
  }

  @UiThread
  public boolean isInitialised() {
    return isInitialised;
  }

  @Override
  public void onAmplitude(final int amplitude) {

    // Posted to the main looper so the listener always runs on the main thread, whichever thread
    // reported the amplitude.
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mVoiceSDKListener != null) {
          mVoiceSDKListener.onAmplitudeChange(amplitude);
        }
      }
    });
  }

  public void onError(final int errorCode, final String error) {
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mVoiceSDKListener != null) {
          // Errors with code 2004 are not reported while there is no connection
          if (errorCode == 2004) {
            // Connectivity is checked when the runnable runs on the main thread, not when the
            // error was raised.
            if (!ConnectivityChecker.isConnected(mContext)) {
              return;
            }
          }
          mVoiceSDKListener.onError(errorCode, error);
        }
      }
    });
  }

  @UiThread
  public void onPause() {
    // The flag is set before the initialisation check, so a pause is recorded even when init has
    // not run.
    isPaused = true;
    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    mCurrentState.detach();
  }

  @UiThread
  public void onResume() {
    isPaused = false;
    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }


    // The runnable reads mCurrentState when it runs, after this method returns. If attach leads to
    // a state change first, the listener receives the newer state.
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mVoiceSDKListener != null) {
          mVoiceSDKListener.onStateChanged(mCurrentState.getState().getKey());
        }
      }
    });

    mCurrentState.attach();
  }

  public void onSpeechHint(final String[] phrases) {
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mVoiceSDKListener != null) {
          mVoiceSDKListener.onSpeechHint(phrases);
        }
      }
    });
  }

  public void onSpeechIntermediate(final String text) {
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mVoiceSDKListener != null) {
          mVoiceSDKListener.onSpeechIntermediate(text);
        }
      }
    });
  }

  public void onSpeechRecognised(@NonNull final String text) {
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mVoiceSDKListener != null) {
          // If text is null, the check fails inside the posted runnable on the main thread, not in
          // the caller's thread.
          mVoiceSDKListener.onSpeechRecognised(Preconditions.checkNotNull(text));
        }
      }
    });
  }

  @UiThread
  public void onStart() {
    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    mCurrentState.start();
  }

  @Override
  public void onStateChanged(final SpeechMode.State state) {
    // Guards the swap of mCurrentState against concurrent transition reports. The notification is
    // posted, so the listener runs later on the main thread, outside the lock.
    synchronized (mStateLock) {

      // The new mode comes from SpeechModeFactory. This method does not call start or attach on
      // it.
      mCurrentState = SpeechModeFactory.getMode(state);

      mMainHandler.post(new Runnable() {
        @Override
        public void run() {
          if (mVoiceSDKListener != null) {
            mVoiceSDKListener.onStateChanged(state.getKey());
          }
        }
      });
    }
  }

  @UiThread
  public void onStop() {
    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    mCurrentState.stop();
  }

  @UiThread
  public void registerVoiceSDKListener(MFVoiceSDKListener voiceSDKListener) {
    // A null listener is sent through Preconditions.checkNotNull with an explicit message.
    // unregisterVoiceSDKListener is the way to clear it.
    mVoiceSDKListener = Preconditions.checkNotNull(voiceSDKListener,
        "Illegal argument! voiceSDKListener can't be null.");
  }

  @UiThread
  public void startTTS(String text) {

    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    if (isPaused) {
      return;
    }
    if (TextUtils.isEmpty(text)) {
      return;
    }

    mCurrentState.speak(text);
  }

  @UiThread
  public void startVoiceRecognition() throws AudioPermissionException {

    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    // Connectivity is checked before the pause flag, so error 1002 is reported even while paused.
    if (!ConnectivityChecker.isConnected(mContext)) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(1002, ERROR_MSG_INTERNET_CONNECTION);
      }
      return;
    }

    if (isPaused) {
      return;
    }
    mCurrentState.startListening();
  }

  @UiThread
  public void stopSpeaking() {

    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    if (isPaused) {
      return;
    }
    mCurrentState.stopSpeaking();
  }

  @UiThread
  public void stopVoiceRecognition() {

    if (!isInitialised) {
      if (mVoiceSDKListener != null) {
        mVoiceSDKListener.onError(2001, ERROR_MSG_NOT_INITIALISED);
      }
      return;
    }

    if (isPaused) {
      return;
    }
    mCurrentState.stopListening();
  }

  @UiThread
  public void unregisterVoiceSDKListener() {
    mVoiceSDKListener = null;
  }

  /**
   * Values accepted by SpeechConfig; the Builder's default is taken from SpeechEngine.PROVIDER.
   */
  public enum SpeechProvider {
    GOOGLE_SPEECH_PROVIDER, ANDROID_SPEECH_PROVIDER, MICROSOFT_SPEECH_PROVIDER
  }

  /**
   * Settings read by the speech modes. The API key, provider, speech rate and offline flag are
   * fixed at build time. Languages, hint settings and confidence threshold can be changed later
   * through the update methods, each of which marks the config as updated so that init accepts it
   * again.
   */
  public static class SpeechConfig {

    public static final String JSON_KEY_SPEECH_API_KEY = "speechAPIKey";
    public static final String JSON_KEY_ENABLE_HINT = "enableHint";
    public static final String JSON_KEY_MAX_HINT = "maxHint";
    /**
     * This key names a nested JSON object rather than a number. For example,
     * {"speechRate":{"androidVoiceRate":0.8}} produces a speech rate of 0.8f.
     */
    private static final String JSON_KEY_SPEECH_RATE = "speechRate";
    public static final String JSON_KEY_SPEECH_TO_TEXT_LANGUAGE = "language";
    public static final String JSON_KEY_TEXT_TO_SPEECH_LANGUAGE = "textToSpeechLanguage";
    public static final String JSON_KEY_SPEECH_CONFIDENCE_THRESHOLD = "speechConfidenceThreshold";
    public static final String JSON_KEY_ANDROID_SPEECH_RATE = "androidVoiceRate";
    private final String speechAPIKey;
    private String speechToTextLanguage;

    private String textToSpeechLanguage;

    private int maxHint;

    private boolean isHintEnable;

    private boolean enableNativeVoiceOffline;

    private float speechConfidenceThreshold;

    private float speechRate;

    private SpeechProvider speechProvider;

    private boolean isSpeechConfigUpdated = false;

    private SpeechConfig(Builder builder) {
      speechAPIKey = builder.speechAPIKey;
      speechToTextLanguage = builder.speechToTextLanguage;
      textToSpeechLanguage = builder.textToSpeechLanguage;
      maxHint = builder.maxHint;
      isHintEnable = builder.isHintEnable;
      enableNativeVoiceOffline = builder.enableNativeVoiceOffline;
      speechConfidenceThreshold = builder.speechConfidenceThreshold;
      speechRate = builder.speechRate;
      speechProvider = builder.speechProvider;
    }

    public int getMaxHint() {
      return maxHint;
    }

    public String getSpeechAPIKey() {
      return speechAPIKey;
    }

    public float getSpeechConfidenceThreshold() {
      return speechConfidenceThreshold;
    }

    /**
     * Returns the same field as getSpeechToTextLanguage.
     */
    public String getSpeechLanguage() {
      return speechToTextLanguage;
    }

    public SpeechProvider getSpeechProvider() {
      return speechProvider;
    }

    public float getSpeechRate() {
      return speechRate;
    }

    public String getSpeechToTextLanguage() {
      return speechToTextLanguage;
    }

    public String getTextToSpeechLanguage() {
      return textToSpeechLanguage;
    }

    public boolean isEnableNativeVoiceOffline() {
      return enableNativeVoiceOffline;
    }

    public boolean isHintEnable() {
      return isHintEnable;
    }

    public boolean isSpeechConfigUpdated() {
      return isSpeechConfigUpdated;
    }

    public void updateIsHintEnable(boolean isHintEnable) {
      this.isHintEnable = isHintEnable;
      isSpeechConfigUpdated = true;
    }

    /**
     * Unlike Builder.setMaxHint, there is no positive check here, so 0 or a negative value is
     * stored as given.
     */
    public void updateMaxHint(int maxHint) {
      this.maxHint = maxHint;
      isSpeechConfigUpdated = true;
    }

    /**
     * No range check here, unlike the Builder's (0, 1] rule.
     */
    public void updateSpeechConfidenceThreshold(float speechConfidenceThreshold) {
      this.speechConfidenceThreshold = speechConfidenceThreshold;
      isSpeechConfigUpdated = true;
    }

    /**
     * Empty or "null" values are stored as given here, whereas the Builder setter ignores them.
     */
    public void updateSpeechToTextLanguage(String speechToTextLanguage) {
      this.speechToTextLanguage = speechToTextLanguage;
      isSpeechConfigUpdated = true;
    }

    public void updateTextToSpeechLanguage(String textToSpeechLanguage) {
      this.textToSpeechLanguage = textToSpeechLanguage;
      isSpeechConfigUpdated = true;
    }

    /**
     * Defaults apply to any setting that is not provided. Setters that validate ignore bad input
     * silently and keep the previous value instead of throwing.
     */
    public static class Builder {
      private String speechAPIKey;
      private boolean isHintEnable = true;
      private boolean enableNativeVoiceOffline = false;
      private float speechConfidenceThreshold = 0.9f;
      private int maxHint = 5;
      private String speechToTextLanguage = "en-IN";
      private String textToSpeechLanguage = "en";
      private float speechRate = 1.0f;
      private SpeechProvider speechProvider = SpeechEngine.PROVIDER;
      private String defaultString;

      public Builder(@NonNull String speechAPIKey) {

        // The literal text "null" in any letter case is rejected along with empty input, so a key
        // read as the text "null" cannot pass.
        if (TextUtils.isEmpty(speechAPIKey) || "null".equalsIgnoreCase(speechAPIKey)) {
          throw new IllegalArgumentException("Invalid Speech API Key! Can't be empty|null.");
        }
        this.speechAPIKey = speechAPIKey;
      }

      public Builder(JSONObject speechAPIConfigJson) throws JSONException {
        // getString throws JSONException when speechAPIKey is missing, so the key is mandatory in
        // this form. The other keys are optional and go through the validating setters.
        this(speechAPIConfigJson.getString(JSON_KEY_SPEECH_API_KEY));
        if (speechAPIConfigJson.has(JSON_KEY_TEXT_TO_SPEECH_LANGUAGE)) {
          setTextToSpeechLanguage(speechAPIConfigJson.getString(JSON_KEY_TEXT_TO_SPEECH_LANGUAGE));
        }
        if (speechAPIConfigJson.has(JSON_KEY_SPEECH_TO_TEXT_LANGUAGE)) {
          setSpeechToTextLanguage(speechAPIConfigJson.getString(JSON_KEY_SPEECH_TO_TEXT_LANGUAGE));
        }
        if (speechAPIConfigJson.has(JSON_KEY_SPEECH_CONFIDENCE_THRESHOLD)) {
          setSpeechConfidenceThreshold(
              (float) speechAPIConfigJson.getDouble(JSON_KEY_SPEECH_CONFIDENCE_THRESHOLD));
        }
        if (speechAPIConfigJson.has(JSON_KEY_MAX_HINT)) {
          setMaxHint(speechAPIConfigJson.getInt(JSON_KEY_MAX_HINT));
        }
        if (speechAPIConfigJson.has(JSON_KEY_ENABLE_HINT)) {
          enableHint(speechAPIConfigJson.getBoolean(JSON_KEY_ENABLE_HINT));
        }
        if (speechAPIConfigJson.has(SpeechConfig.JSON_KEY_SPEECH_RATE)) {
          JSONObject speechRateJson =
              speechAPIConfigJson.getJSONObject(SpeechConfig.JSON_KEY_SPEECH_RATE);
          if (speechRateJson.has(JSON_KEY_ANDROID_SPEECH_RATE)) {
            setSpeechRate((float) speechRateJson.getDouble(JSON_KEY_ANDROID_SPEECH_RATE));
          }
        }
      }

      /**
       * Does not chain to the key constructor, so speechAPIKey stays null in the config this
       * builder produces. The other JSON keys are read the same way as in the one-argument form.
       */
      public Builder(JSONObject speechAPIConfigJson, String defaultString) throws JSONException {
        this.defaultString = defaultString;
        if (speechAPIConfigJson.has(JSON_KEY_TEXT_TO_SPEECH_LANGUAGE)) {
          setTextToSpeechLanguage(speechAPIConfigJson.getString(JSON_KEY_TEXT_TO_SPEECH_LANGUAGE));
        }
        if (speechAPIConfigJson.has(JSON_KEY_SPEECH_TO_TEXT_LANGUAGE)) {
          setSpeechToTextLanguage(speechAPIConfigJson.getString(JSON_KEY_SPEECH_TO_TEXT_LANGUAGE));
        }
        if (speechAPIConfigJson.has(JSON_KEY_SPEECH_CONFIDENCE_THRESHOLD)) {
          setSpeechConfidenceThreshold(
              (float) speechAPIConfigJson.getDouble(JSON_KEY_SPEECH_CONFIDENCE_THRESHOLD));
        }
        if (speechAPIConfigJson.has(JSON_KEY_MAX_HINT)) {
          setMaxHint(speechAPIConfigJson.getInt(JSON_KEY_MAX_HINT));
        }
        if (speechAPIConfigJson.has(JSON_KEY_ENABLE_HINT)) {
          enableHint(speechAPIConfigJson.getBoolean(JSON_KEY_ENABLE_HINT));
        }
        // A speechRate value that is not a JSON object makes getJSONObject throw JSONException.
        // Inside the object, only androidVoiceRate is read.
        if (speechAPIConfigJson.has(SpeechConfig.JSON_KEY_SPEECH_RATE)) {
          JSONObject speechRateJson =
              speechAPIConfigJson.getJSONObject(SpeechConfig.JSON_KEY_SPEECH_RATE);
          if (speechRateJson.has(JSON_KEY_ANDROID_SPEECH_RATE)) {
            setSpeechRate((float) speechRateJson.getDouble(JSON_KEY_ANDROID_SPEECH_RATE));
          }
        }
      }

      public SpeechConfig build() {
        return new SpeechConfig(this);
      }

      public Builder enableHint(boolean isHintEnable) {
        this.isHintEnable = isHintEnable;
        return this;
      }

      public Builder enableNativeVoiceOffline(boolean enableNativeVoiceOffline) {
        this.enableNativeVoiceOffline = enableNativeVoiceOffline;
        return this;
      }

      /**
       * Only positive values replace the default: setMaxHint(0) or setMaxHint(-3) keeps 5, while
       * setMaxHint(8) stores 8.
       */
      public Builder setMaxHint(int maxHint) {
        if (maxHint > 0) {
          this.maxHint = maxHint;
        }
        return this;
      }

      public Builder setSpeechConfidenceThreshold(float speechConfidenceThreshold) {
        // The accepted range is (0, 1]: 1 is kept, but 0 and 1.5 are ignored and leave the
        // previous value, 0.9f by default.
        if (speechConfidenceThreshold > 0 && speechConfidenceThreshold <= 1) {
          this.speechConfidenceThreshold = speechConfidenceThreshold;
        }
        return this;
      }

      public Builder setSpeechProvider(SpeechProvider speechProvider) {
        this.speechProvider = speechProvider;
        return this;
      }

      /**
       * No range check, so any float, including zero or a negative value, is passed through to the
       * config.
       */
      public Builder setSpeechRate(float speechRate) {
        this.speechRate = speechRate;
        return this;
      }

      public Builder setSpeechToTextLanguage(String speechToTextLanguage) {
        // Empty input or the text "null" in any case keeps the current value; for example, "NULL"
        // leaves "en-IN" in place.
        if (!TextUtils.isEmpty(speechToTextLanguage)
            && !"null".equalsIgnoreCase(speechToTextLanguage)) {
          this.speechToTextLanguage = speechToTextLanguage;
        }
        return this;
      }

      public Builder setTextToSpeechLanguage(String textToSpeechLanguage) {
        // Same rule as for the speech-to-text language, so empty or "null" input keeps the default
        // "en".
        if (!TextUtils.isEmpty(textToSpeechLanguage)
            && !"null".equalsIgnoreCase(textToSpeechLanguage)) {
          this.textToSpeechLanguage = textToSpeechLanguage;
        }
        return this;
      }
    }
  }
}
