/*
 * The phrases the speech engines are told to expect (speech suggestions), shared by the voice SDK.
 */
package speech2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PhraseCache {

    private final Set<String> phrases = Collections.synchronizedSet(new LinkedHashSet<String>());

    public void addPhrase(String phrase) {
        phrases.add(phrase);
    }

    public void addPhrases(Set<String> newPhrases) {
        phrases.addAll(newPhrases);
    }

    public void clearPhrases() {
        phrases.clear();
    }
}
