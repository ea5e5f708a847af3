/*
 * Holds the SDK connection settings built from a Configuration: gateway URL, organisation id, SDK
 * key, PIN length, user-id flag, call timeout and pinning hashes. Pinning hashes live in two
 * fields. One is a single value that the constructor always fills with a sentinel. The other is an
 * index-keyed map built from the configured list. getPinningHashes merges the two and drops the
 * sentinel. Equality and hashing consider only the gateway URL, org id and SDK key.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.initialization.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SdkSettings implements JsonModel {

    /**
     * Sentinel that marks the single-hash field as unused; getPinningHashes leaves it out.
     */
    private static final String DEPRECATED_TLS_PINNING_HASH = "deprecated";

    @Expose
    @SerializedName("gateway-url")
    private final @Nullable
    String mGatewayUrl;

    @Expose
    @SerializedName("org-id")
    private final @Nullable
    String mOrgId;

    @Expose
    @SerializedName("sdk-key")
    private final @Nullable
    String mSdkKey;

    @Expose
    @SerializedName("pin-length")
    private final int mPinLength;

    @Expose
    @SerializedName("tls-pinning-hash")
    private final @Nullable
    String mTlsPinningHash;

    @Expose
    @SerializedName("tls-pinning-hash-array")
    private final @Nullable
    Map<Integer, String> mTlsPinningHashMap;

    @Expose
    @SerializedName("include-user-identifier-in-results")
    private final int mIncludeUserIdentifierInResults;

    @Expose
    @SerializedName("call-timeout-duration")
    private final int mCallTimeout;

    @NonNull
    private Map<Integer, String> toMap(@NonNull List<String> pinningCertHashes) {
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < pinningCertHashes.size(); i++) {
            map.put(i, pinningCertHashes.get(i));
        }
        return map;
    }

    @NonNull
    public List<String> getPinningHashes() {
        List<String> hashes = new ArrayList<>();

        // With values from the constructor this check always fails, so only the map's values are
        // returned.
        if (!Objects.equals(mTlsPinningHash, DEPRECATED_TLS_PINNING_HASH)) {
            hashes.add(mTlsPinningHash);
        }

        if (mTlsPinningHashMap != null) {
            // Values come in HashMap iteration order, which this code does not tie to key order.
            hashes.addAll(mTlsPinningHashMap.values());
        }

        return hashes;
    }

    public int getPinLength() {
        return mPinLength;
    }

    // The gateway's domain: its URL, pinned certificate hashes and call timeout.
    @NonNull
    public DomainInfo getDomainInfo() {
        return new DomainInfo(mGatewayUrl, getPinningHashes(), mCallTimeout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SdkSettings that = (SdkSettings) o;
        // Gateway URLs are compared after both pass through OnErrorCallback.getDisplayValue. Pin
        // length, timeout, pinning hashes and the user-id flag do not affect equality.
        return Objects.equals(OnErrorCallback.getDisplayValue(this.getGatewayUrl()),
                OnErrorCallback.getDisplayValue(that.getGatewayUrl()))
                && Objects.equals(this.getOrgId(), that.getOrgId())
                && Objects.equals(this.getSdkKey(), that.getSdkKey());
    }

    public SdkSettings(@NonNull Configuration configuration) {
        this.mGatewayUrl = configuration.getEndpoint();
        this.mTlsPinningHash = DEPRECATED_TLS_PINNING_HASH;
        // Converts the configured list with toMap, so each hash is stored under its position.
        this.mTlsPinningHashMap = toMap(configuration.getPinningCertHashes());
        this.mOrgId = configuration.getOrganizationId();
        this.mSdkKey = configuration.getSdkKey();
        this.mPinLength = configuration.getPinLength();
        this.mIncludeUserIdentifierInResults = configuration.getIncludeUserIdInResultsFlag();
        this.mCallTimeout = configuration.getCallTimeout();
    }

    public int getCallTimeout() {
        return mCallTimeout;
    }

    public boolean hasPinningHashes() {
        // Builds the full list on each call only to test it for emptiness. The result is true once
        // the configured list has any entry.
        return !getPinningHashes().isEmpty();
    }

    @Nullable
    public String getSdkKey() {
        return mSdkKey;
    }

    @Nullable
    public String getGatewayUrl() {
        return mGatewayUrl;
    }

    @Nullable
    public String getOrgId() {
        return mOrgId;
    }

    public int getIncludeUserIdentifierInResults() {
        return mIncludeUserIdentifierInResults;
    }

    @Override
    public int hashCode() {
        // Hashes the gateway URL's display value together with the org id and the SDK key.
        return Objects.hash(OnErrorCallback.getDisplayValue(getGatewayUrl()), getOrgId(), getSdkKey());
    }

    // Context added to the tracker's diagnostic data (PendingRequest); none unless set.
    @Nullable
    private Map<String, String> mAdditionalContext;

    @Nullable
    public Map<String, String> getAdditionalContext() {
        return mAdditionalContext;
    }
}
