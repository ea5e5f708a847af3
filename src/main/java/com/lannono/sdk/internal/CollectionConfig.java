/*
 * Holds a collection configuration that Gson fills from JSON through the SerializedName keys,
 * exposing the nested settings, SDK id, tenant id and a name. The no-argument constructor leaves
 * every field null for deserialization, while the two test-only constructors build instances
 * directly.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class CollectionConfig implements JsonModel {
    @SerializedName ("collectionSettings")
    @Nullable
    private CollectionSettings collectionSettings;

    @SerializedName ("platform")
    @Nullable
    private String platform;

    @SerializedName ("sdkId")
    @Nullable
    private String sdkId;

    @SerializedName ("tenantId")
    @Nullable
    private String tenantId;

    @Nullable
    public CollectionSettings getCollectionSettings() {
        return this.collectionSettings;
    }

    @Nullable
    public String getSdkId() {
        return this.sdkId;
    }

    @Nullable
    public String getTenantId() {
        return this.tenantId;
    }

    @Nullable
    private String name;

    public CollectionConfig() {

    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public CollectionConfig(boolean enabled, @Nullable String tenantId, @Nullable String name, float sampleRate, LocationSettings tracker) {
        this.tenantId = tenantId;
        this.name = name;

        // Packs enabled, sampleRate and tracker into a new CollectionSettings, so
        // getCollectionSettings is non-null for objects built this way, while platform and sdkId
        // stay null.
        this.collectionSettings = new CollectionSettings(enabled, sampleRate, tracker);
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public CollectionConfig(@NonNull CollectionSettings trackerConfig) {
        // Stores the given settings as they are; platform, sdkId, tenantId and name all stay null.
        this.collectionSettings = trackerConfig;
    }

    @NonNull
    @Override
    public String toString() {
        // Unset fields print as the text null because string concatenation converts null
        // references that way; name is not part of the output.
        return "CollectionConfig{" +
                "mCollectionSettings=" + collectionSettings +
                ", mPlatform='" + platform + '\'' +
                "" + sdkId + '\'' +
                ", mTenantId='" + tenantId + '\'' +
                '}';
    }
}
