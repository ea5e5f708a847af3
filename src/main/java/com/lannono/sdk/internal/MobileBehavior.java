/*
 * The mobile behaviour part of an EventPayload: the behavioural data of one collection, either as
 * the single set of attributes or filed under a namespace (by default the UI it was recorded on).
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.HashMap;
import java.util.Map;

public class MobileBehavior implements JsonModel {

    @Expose
    @SerializedName("dynamicData")
    @Nullable
    private DynamicData mAttributes;

    @Expose
    @SerializedName("namespacedData")
    @NonNull
    private final Map<String, DynamicData> mNamespaced = new HashMap<>();

    public void setAttributes(@NonNull DynamicData attributes) {
        this.mAttributes = attributes;
    }

    public void putAttributes(@NonNull DynamicData attributes) {
        putAttributes(attributes.getSourceUi().name(), attributes);
    }

    public void putAttributes(@NonNull String namespace, @NonNull DynamicData attributes) {
        this.mNamespaced.put(namespace, attributes);
    }
}
