/*
 * Adapter: Gson's JsonParser under its obfuscated name com.google.gson.l_2 (JsonApiClient's):
 * a(json) parses the text into its JsonElement.
 */
package com.google.gson;

public final class l_2 {

    public JsonElement a(String json) {
        return JsonParser.parseString(json);
    }
}
