package com.lannono.sdk.internal;

import H5.c_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class CollectionConfig implements JsonModel {
    @c_2 ("collectionSettings")
    @Nullable
    private CollectionSettings collectionSettings;

    @c_2 ("platform")
    @Nullable
    private String platform;

    @c_2 ("sdkId")
    @Nullable
    private String sdkId;

    @c_2 ("tenantId")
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
        this.collectionSettings = trackerConfig;
    }

    @NonNull
    @Override
    public String toString() {
        return "CollectionConfig{" +
                "mCollectionSettings=" + collectionSettings +
                ", mPlatform='" + platform + '\'' +
                "" + sdkId + '\'' +
                ", mTenantId='" + tenantId + '\'' +
                '}';
    }
}
