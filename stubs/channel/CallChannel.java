/*
 * Adapter: Flutter's MethodChannel (stand-in in io.flutter.plugin.common) under another name, with
 * its Result as CallResult.
 */
package channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class CallChannel extends MethodChannel {

    public CallChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public interface CallResult extends MethodChannel.Result {
    }
}
