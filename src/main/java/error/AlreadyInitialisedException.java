/*
 * Thrown by SpeechManager.init when the voice SDK is initialised a second time with an unchanged
 * configuration.
 */
package error;

public class AlreadyInitialisedException extends Exception {
    public AlreadyInitialisedException() {
        super("VoiceSDK is already initialised!");
    }
}
