/*
 * Stand-in for Huawei AGConnect's services configuration (AGConnectServicesConfig under its
 * obfuscated name i6.a_2; not served): b(context) gives the configuration of the app's
 * agconnect-services.json asset, a(path) the string at a "/"-separated path in it ("" when the
 * asset or the value is missing).
 */
package i6;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    private static final String FILE_NAME = "agconnect-services.json";
    private final JsonObject config;

    private a_2(JsonObject config) {
        this.config = config;
    }

    public static a_2 b(Context context) {
        JsonObject config = new JsonObject();
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception ignored) {
            // no configuration asset: every value is empty
        }
        return new a_2(config);
    }

    public String a(String path) {
        JsonElement element = config;
        for (String part : path.split("/")) {
            if (element == null || !element.isJsonObject()) {
                return "";
            }
            element = element.getAsJsonObject().get(part);
        }
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }
}
