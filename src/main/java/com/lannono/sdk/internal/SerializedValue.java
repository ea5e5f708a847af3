/*
 * Pairs a query with a value and writes them through a Gson that keeps only Expose-marked fields,
 * so value and gson never appear directly. The value's JSON text goes under "c", with query, label
 * and result under "q", "l" and "r". getJson fills that text before serializing this object, and
 * withResult changes label and result in place.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;

public class SerializedValue<T> implements JsonModel {
    @Expose
    @SerializedName("c")
    @Nullable
    private String cachedJson;

    @Expose
    @SerializedName("l")
    private String label;

    @Expose
    @SerializedName("r")
    private RequirementResultType result;

    @NonNull
    private final Gson gson = createGson();

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Expose
    @SerializedName("q")
    private final String query;

    @SuppressWarnings("NullableProblems")
    @NonNull
    private final T value;

    public SerializedValue(@NonNull final String query, @NonNull final T value) {
        this.query = query;
        this.value = value;
    }

    @NotNull
    private Gson createGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    @NonNull
    public String getCachedJson() {
        // Filled once; later changes inside value are not reflected, since the text is never
        // recomputed.
        if (this.cachedJson == null) {
            this.cachedJson = this.gson.toJson(this.value);
        }
        return this.cachedJson;
    }

    @NonNull
    public String getJson() {
        // Called for its side effect: Gson omits null fields by default, so "c" would be missing
        // if the cache were still empty.
        this.getCachedJson();
        return this.gson.toJson(this);
    }

    @NonNull
    public String getQuery() {
        return this.query;
    }

    @NonNull
    public SerializedValue<T> withResult(@NonNull final RequirementResultType result, @NonNull final String label) {
        this.result = result;
        this.label = label;
        return this;
    }
}
