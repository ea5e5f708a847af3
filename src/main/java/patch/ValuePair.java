/*
 * Immutable pair of two strings, both fixed in the constructor.
 */
package patch;

public class ValuePair {
    public final String first;
    public final String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
