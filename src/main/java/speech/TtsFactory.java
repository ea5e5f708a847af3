/*
 * Hands out a cached SpeechPlayer and rebuilds it whenever the config reports an update, and it
 * supplies the TextToSpeech engine that each new player is bound to.
 */
package speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.landelio.android.voice.SpeechManager;

import androidx.core.util.Preconditions;

public abstract class TtsFactory {

	private static SpeechPlayer instance;
	private static TextToSpeech engine;

	public static SpeechPlayer getInstance(Context context, SpeechManager.SpeechConfig speechConfig) {
		// A new player is built on first use or whenever isSpeechConfigUpdated is true; otherwise
		// the cached player is returned, even when a different config is passed.
		if (instance == null || speechConfig.isSpeechConfigUpdated()) {
			instance = new SpeechPlayer(Preconditions.checkNotNull(context), speechConfig);
		}
		return instance;
	}

	static TextToSpeech createEngine(Context context, TextToSpeech.OnInitListener onInitListener,
			boolean isSpeechConfigUpdated) {
		// The cached engine is returned only when one is set and the config is unchanged; in every
		// other case a new TextToSpeech is bound to the given listener.
		if (engine == null) {
			return new TextToSpeech(Preconditions.checkNotNull(context), Preconditions.checkNotNull(onInitListener));
		} else {
			if (isSpeechConfigUpdated) {
				return new TextToSpeech(Preconditions.checkNotNull(context),
						Preconditions.checkNotNull(onInitListener));
			} else {
				return engine;
			}
		}
	}

}
