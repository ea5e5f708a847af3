/*
 * Adapter: a query body built on Gson's JsonObject under the obfuscated name com.google.gson.l_2
 * (JsonApiClient's): a(query) makes the JSON body {"query": query}.
 */
package com.google.gson;

public final class l_2 {

    public JsonObject a(String query) {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        return body;
    }
}
