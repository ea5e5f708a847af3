/*
 * Reads a text asset of the app, such as the speech suggestion list, as one UTF-8 string.
 */
package text;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    public static String readAssetText(Context context, String fileName) throws IOException {
        // A missing context surfaces as IOException, the method's only declared failure.
        if (context == null) {
            throw new IOException("No context to read " + fileName);
        }
        // try-with-resources closes the asset stream on every exit, including a failed read.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once, after all bytes are collected, keeps UTF-8 characters whole even when
            // a 4096-byte chunk boundary splits one.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
