/*
 * Prepares chat text for speech output: markup is dropped, entities are decoded and runs of
 * white space become one space.
 */
package text;

import android.text.Html;

public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text).toString().replaceAll("\\s+", " ").trim();
    }
}
