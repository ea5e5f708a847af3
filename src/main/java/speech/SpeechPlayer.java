/*
 * Wraps one TextToSpeech engine. speak() stores each text under a random id in the pending map and
 * queues it with QUEUE_ADD, and the progress listener removes ids as the engine reports done or
 * error. The speaking flag turns these per-utterance events into one onStarted when the first
 * utterance begins and one onFinished when pending becomes empty. onInit runs after the engine is
 * built and applies the configured locale and speech rate. pending is a synchronized map, while
 * speaking and callback are plain fields.
 */
package speech;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.landelio.android.voice.SpeechManager;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import log.Log2;
import androidx.core.util.Preconditions;

/**
 * Speaks text through the Android Text-to-Speech engine and reports when
 * queued utterances start and when all of them have finished.
 */
public class SpeechPlayer implements TextToSpeech.OnInitListener {
    private static final Locale DEFAULT_LOCALE = Locale.US;
    private static final String TAG = SpeechPlayer.class.getSimpleName();

    // Source of utterance ids.
    private final Random random = new Random();

    // Pending utterances keyed by utterance id, in insertion order.
    private final Map<String, String> pending =
            Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /**
     * Set through setCallback and may stay null; each listener method checks for null before
     * calling it.
     */
    private PlaybackCallback callback;
    private Context context;

    /**
     * Read in onInit for the language and the speech rate.
     */
    private SpeechManager.SpeechConfig config;

    /**
     * Registered on the engine in the constructor; it keeps pending and speaking in step with
     * engine events.
     */
    class ProgressListener extends UtteranceProgressListener {

        public ProgressListener() {
        }

        @Override
        public void onDone(String utteranceId) {
        	// The id is removed before the emptiness check, so onFinished fires only after the
        	// last queued utterance ends: with ids a and b pending, done(a) leaves b and fires
        	// nothing, and done(b) fires onFinished.
        	pending.remove(utteranceId);
            if (pending.isEmpty()) {
            	speaking = false;
            	if (callback != null) {
                    callback.onFinished();
                }
            }
        }

        @Override
        public void onError(String utteranceId) {
        	pending.remove(utteranceId);
            if (pending.isEmpty() && callback != null) {
            	speaking = false;
            	callback.onFinished();
            }
        }

        @Override
        public void onStart(String utteranceId) {
            // onStarted fires once per batch: later utterances that start while speaking is true
            // report nothing until the flag is cleared at the end of a batch.
            if (!speaking) {
            	speaking = true;
            	if (callback != null) {
                    callback.onStarted();
                }
            }
        }
    }

    /**
     * isIdEnabled always returns true, so the first branch is taken; it passes the map key as the
     * utteranceId, which is the id the listener later receives.
     */
    private void speakEntry(Map.Entry<String, String> entry) {
        if (isIdEnabled()) {
            tts.speak(entry.getValue(),
                    TextToSpeech.QUEUE_ADD, null, entry.getKey());
        } else {
            tts.speak(entry.getValue(), TextToSpeech.QUEUE_ADD,
                    utteranceParams(entry.getValue()));
        }
    }

    /**
     * Puts the given value under KEY_PARAM_UTTERANCE_ID, the form of id the HashMap overload of
     * speak expects.
     */
    private HashMap<String, String> utteranceParams(String utteranceId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        return params;
    }

    private boolean isIdEnabled() {
        return true;
    }

    /**
     * Ids are random ints rather than a counter; if two queued texts draw the same id, the map
     * holds one entry for both, and the first onDone for that id removes it.
     */
    private String nextUtteranceId() {
        return String.valueOf(random.nextInt());
    }

    public interface PlaybackCallback {
        void onFinished();

        void onStarted();
    }

    // Android Text-to-Speech engine.
    private TextToSpeech tts;

    // Whether an utterance is currently being spoken.
    private boolean speaking = false;

    /**
     * Package-private and called from TtsFactory.getInstance. createEngine receives this object as
     * the init listener, so onInit runs on this instance.
     */
    SpeechPlayer(Context context,SpeechManager.SpeechConfig config) {
        this.context=Preconditions.checkNotNull(context);

        this.tts = TtsFactory.createEngine(
                context, this,config.isSpeechConfigUpdated());

        this.tts.setOnUtteranceProgressListener(new ProgressListener());
        // createEngine has already read isSpeechConfigUpdated from config, so a null config fails
        // on that call before it reaches this check.
        this.config = Preconditions.checkNotNull(config);
    }

    /**
     * Stops speaking and clears pending utterances.
     */
    public void stopAndClear() {
    	// pending is emptied here, but speaking is not reset; only the listener changes that flag.
    	this.tts.stop();
        pending.clear();
    }

    public void setCallback(PlaybackCallback callback) {
    	this.callback = callback;
    }

    /**
     * The entry goes into pending before speakEntry queues it, so an id the listener receives is
     * already in the map.
     */
    public void speak(String text) {
        Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(
                nextUtteranceId(), text);
        pending.put(entry.getKey(), entry.getValue());
        if (isIdEnabled()) {
            speakEntry(entry);
        }
    }

    private Locale locale = DEFAULT_LOCALE;
    
    private Voice voice = null;
    
    @SuppressWarnings("deprecation")
	@Override
    public void onInit(int status) {
        // 0 is the value of TextToSpeech.SUCCESS; any other status tries to open the engine's
        // install-data activity instead.
        if (status == 0) {
        	// Use the configured language when the engine supports it; otherwise keep the current locale.
            String language = this.config.getTextToSpeechLanguage();
            Log2.d(TAG, "SpeechConfig Language : "+language);
            // Only the language part is checked (see TtsLocales), so "en_XX" passes if any English
            // locale is fully available.
            boolean languageAvailable=TtsLocales.isLanguageSupported(tts, language);
            
            if(languageAvailable){
				// "en_US" becomes Locale("en", "US") and "en" becomes Locale("en"); "en_" splits
				// into one part, so lan[1] throws, the error is logged and the locale stays
				// unchanged.
				if (language.contains("_")) {
					try {
						String lan[] = language.split("_");
						this.locale = new Locale(lan[0], lan[1]);
					} catch (Exception e) {
						Log2.e(TAG, "Invalid language code: " + language);
					}
				} else {
					this.locale = new Locale(language);
				}
			}else{
				Log2.i(TAG, language + " Text-To-Speech language is not available!");
			}
            

            // This runs even when the configured language was rejected; the locale is then the
            // previous one, or US at first.
            int result = this.tts.setLanguage(this.locale);
            Log2.d(TAG, "Local : "+this.locale.getDisplayName());
            Log2.d(TAG, "Local Contury : "+this.locale.getCountry());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED
                    ) {
            	Log2.w(TAG, DEFAULT_LOCALE.getLanguage()+" language is not supported on device.");
            }
            
            float speechRate = this.config.getSpeechRate();
            this.tts.setSpeechRate(speechRate);

			// From here on, values are gathered only for a debug log. The system default rate is
			// stored scaled by 100, so a setting of 100 is logged as "1.0".
			String defaultVoiceName = this.tts.getDefaultVoice().getName();
			String voiceName = this.tts.getVoice().getName();
			String currentDefaultEngine = this.tts.getDefaultEngine();
			String defaultSystemSpeechRate = null;
			try {
				float rate = Settings.Secure.getFloat(this.context.getContentResolver(), Settings.Secure.TTS_DEFAULT_RATE);
				defaultSystemSpeechRate = String.valueOf(((float) rate) / 100);
			} catch (Settings.SettingNotFoundException e) {
				Log2.e(TAG, "SettingNotFoundException : " + e.getLocalizedMessage());
			}
			Log2.d(TAG, "Default Voice Name : " + defaultVoiceName + " || Voice : " + voiceName + " || Default Engine : "
					+ currentDefaultEngine + " || Default Speech Rate : " + defaultSystemSpeechRate + " || Speech Rate : "
					+ speechRate);

        } else {
            // When no activity handles the install action, the ActivityNotFoundException is caught
            // and logged.
            try {
                Intent installIntent = new Intent();
                installIntent.setAction(
                        "android.speech.tts.engine.INSTALL_TTS_DATA");
                context.startActivity(installIntent);
            } catch (ActivityNotFoundException e) {
            	Log2.e(TAG, "TextToSpeech is not available on device.", e);
            }
        }
    }
}
