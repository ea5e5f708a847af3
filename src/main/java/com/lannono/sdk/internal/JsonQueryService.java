/*
 * The query service JsonApiClient sends its query bodies to (by token, by name, by id); each
 * answers with the reply's text.
 */
package com.lannono.sdk.internal;

import com.google.gson.JsonElement;

import ia.o_2;

public interface JsonQueryService {

    o_2<String> queryByToken(JsonElement body);

    o_2<String> queryByName(JsonElement body);

    o_2<String> queryById(JsonElement body);
}
