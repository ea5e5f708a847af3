/*
 * Adapter: Flutter's MethodCall (stand-in in io.flutter.plugin.common) under another name.
 */
package channel;

import io.flutter.plugin.common.MethodCall;

public class ChannelCall extends MethodCall {

    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
