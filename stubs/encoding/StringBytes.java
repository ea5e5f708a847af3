/*
 * Apache HttpCore's EncodingUtils.getBytes under another name: the bytes of a string in the named
 * charset, or in the platform's default charset when the name is not a charset (as WebView post
 * bodies are made).
 */
package encoding;

import java.io.UnsupportedEncodingException;

public final class StringBytes {
    private StringBytes() {
    }

    public static byte[] getBytes(String data, String charset) {
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return data.getBytes();
        }
    }
}
