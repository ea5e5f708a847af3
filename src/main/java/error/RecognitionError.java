/*
 * A speech recognition failure as a speech engine reports it: an error code and a message.
 */
package error;

public class RecognitionError extends Exception {
    public final int code;

    public RecognitionError(int code, String message) {
        super(message);
        this.code = code;
    }
}
