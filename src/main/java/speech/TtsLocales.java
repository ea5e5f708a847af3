/*
 * Filters the JVM's locale list down to the locales the given engine reports as available for both
 * language and country, and checks whether a configured language prefix matches one of them. Each
 * call queries the engine once for every installed locale, and isLanguageSupported rebuilds the
 * whole list on every call.
 */
package speech;

import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import log.Log2;

/**
 * This class provides the list of locales supported by a text-to-speech engine.
 */
public abstract class TtsLocales {
	private static final String TAG = "c";

	
	public static List<Locale> getAvailableLocales(TextToSpeech textToSpeech) {

		// Create a truncated list of available locales
		List<Locale> localeList = new ArrayList<Locale>();
		
		Locale []locales = Locale.getAvailableLocales();
		
		for (Locale locale : locales) {
			Log2.d(TAG, "List of Locale Language : "+locale);
			int result = 0;
			// If the engine throws for one locale, the error is logged and that locale counts as
			// not supported, so the scan continues.
			try {
				result = textToSpeech.isLanguageAvailable(locale);
			} catch (Exception e) {
				// Treat this locale as not supported.
				Log2.e(TAG, "Failed to check language availability!, Error: " + e.toString());
				result = TextToSpeech.LANG_NOT_SUPPORTED;
			}
			// Keep only locales whose language and country are available
			if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
					// Only the exact LANG_COUNTRY_AVAILABLE result adds a locale; results that
					// match only the language or match down to the variant leave it out.
					localeList.add(locale);
			}
		}

		return localeList;
	}

	/**
	 * check if speech language is available with TTS engine
	 * @param speechLanguage language code, optionally followed by "_" and a country code.
	 *        example: "en", "en_US" "id", "id_ID" etc.
	 * @return true/false
	 */
	
	public static boolean isLanguageSupported(TextToSpeech textToSpeech, String speechLanguage) {
		List<Locale> languages = getAvailableLocales(textToSpeech);
		boolean isLanguageSupported = false;
		
		
		// The country is dropped before matching, so "id_ID" is compared as "id" against each
		// locale's language, ignoring case; a null string throws at this call.
		if(speechLanguage.contains("_")) {
			String lan[]=speechLanguage.split("_");
			speechLanguage=lan[0];
		}
		
		for(Locale language: languages) {
			if(speechLanguage.equalsIgnoreCase(language.getLanguage())) {
				isLanguageSupported = true;
				break;
			}
		}
		return isLanguageSupported;
	}
	
	
}
