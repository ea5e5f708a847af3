/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): a card reader as the toolkit
 * lists it.
 */
package ae.emiratesid.idcard.toolkit;

public class ReaderInfo {
    private final String name;

    public ReaderInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
