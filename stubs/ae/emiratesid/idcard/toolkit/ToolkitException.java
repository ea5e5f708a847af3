/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): its error, with the toolkit's
 * numeric code and the attempts left on the card.
 */
package ae.emiratesid.idcard.toolkit;

public class ToolkitException extends Exception {
    private final long code;
    private final int attemptsLeft;

    public ToolkitException(String message) {
        this(message, 0);
    }

    public ToolkitException(String message, long code) {
        this(message, code, -1);
    }

    public ToolkitException(String message, long code, int attemptsLeft) {
        super(message);
        this.code = code;
        this.attemptsLeft = attemptsLeft;
    }

    public long getCode() {
        return code;
    }

    public int getAttemptsLeft() {
        return attemptsLeft;
    }
}
