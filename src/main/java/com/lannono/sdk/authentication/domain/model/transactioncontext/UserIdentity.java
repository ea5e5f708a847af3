/*
 * Describes a user through an external unique id, a state string, user and login identifiers keyed
 * by QualifiedIdentity, roles, groups, extra attributes, metadata and a timestamp, all serialized
 * by Gson under the SerializedName keys. It is built only through the nested Builder, whose
 * constructor fixes the timestamp. Chained setters fill the optional fields, and build passes the
 * builder's references to the private constructor. Collections are shared, not copied, between the
 * caller, the builder and the built object.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.Metadata;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

public class UserIdentity implements JsonModel {
    @Expose @SerializedName("metadata") @Nullable private Metadata mMetadata;
    @Expose @SerializedName("externalUniqueId") @Nullable private String mExternalUniqueId;
    @Expose @SerializedName("state") @Nullable private String mState;
    /**
     * Keyed by QualifiedIdentity, which keeps the identity-based equals and hashCode of Object. A
     * lookup therefore succeeds only with the very key instance that was put in, and a new
     * QualifiedIdentity with the same namespace and id finds nothing.
     */
    @Expose @SerializedName("userIds") @Nullable private Map<QualifiedIdentity, QualifiedIdentity> mUserIds;
    @Expose @SerializedName("loginIds") @Nullable private Map<QualifiedIdentity, QualifiedIdentity> mLoginIds;
    @Expose @SerializedName("roles") @Nullable private Map<String, String> mRoles;
    @Expose @SerializedName("groups") @Nullable private Map<String, String> mGroups;
    @Expose @SerializedName("additionalAttributes") @Nullable private Map<String, String> mAdditionalAttributes;
    /**
     * This is a primitive, so it can never be null. It takes whatever value was given to the
     * Builder constructor, including 0.
     */
    @Expose @SerializedName("timestamp") @NonNull private long mTimestamp;


    /**
     * The two QualifiedIdentity maps share a type, and so do the three String maps, so the
     * argument order in build must match this list exactly. Swapping userIds and loginIds, or
     * roles and groups, would still compile.
     */
    private UserIdentity(@Nullable  Metadata metadata,
                         @Nullable  String externalUniqueId,
                         @Nullable  String state,
                         @Nullable  Map<QualifiedIdentity, QualifiedIdentity> userIds,
                         @Nullable  Map<QualifiedIdentity, QualifiedIdentity> loginIds,
                         @Nullable  Map<String, String> roles,
                         @Nullable  Map<String, String> groups,
                         @Nullable  Map<String, String> additionalAttributes,
                         @NonNull  long timestamp) {
        mMetadata = metadata;
        mExternalUniqueId = externalUniqueId;
        mState = state;
        mUserIds = userIds;
        mLoginIds = loginIds;
        mRoles = roles;
        mGroups = groups;
        mAdditionalAttributes = additionalAttributes;
        mTimestamp = timestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalAttributes() {
        return mAdditionalAttributes;
    }

    @Nullable public String getExternalUniqueId() {
        return mExternalUniqueId;
    }

    @Nullable public Map<String, String> getGroups() {
        return mGroups;
    }

    @Nullable public Map<QualifiedIdentity, QualifiedIdentity> getLoginIds() {
        return mLoginIds;
    }

    @Nullable public Metadata getMetadata() {
        return mMetadata;
    }

    @Nullable public Map<String, String> getRoles() {
        return mRoles;
    }

    @Nullable public String getState() {
        return mState;
    }

    @NonNull public long getTimestamp() {
        return mTimestamp;
    }

    @Nullable public Map<QualifiedIdentity, QualifiedIdentity> getUserIds() {
        return mUserIds;
    }

    /**
     * Setters overwrite the previous value and return this for chaining. Nothing is reset by
     * build, so building twice yields two objects that share the same maps.
     */
    public static final class Builder {
        private Map<String, String> mAdditionalAttributes;
        private String mExternalUniqueId;
        private Map<String, String> mGroups;
        private Map<QualifiedIdentity, QualifiedIdentity> mLoginIds;
        private Metadata mMetadata;
        private Map<String, String> mRoles;
        private String mState;
        private Map<QualifiedIdentity, QualifiedIdentity> mUserIds;
        private long mTimestamp;


        /**
         * The timestamp is the one value every UserIdentity must have, so it is taken here rather
         * than through a setter. It cannot be changed later on this builder.
         */
        public Builder(@NonNull  long timestamp) {
            mTimestamp = timestamp;
        }

        /**
         * Example: new Builder(5L).setState("active").build() gives state active and timestamp 5,
         * with null for every map, the metadata and the external id.
         */
        public final UserIdentity build() {
            return new UserIdentity(mMetadata, mExternalUniqueId, mState, mUserIds, mLoginIds, mRoles, mGroups, mAdditionalAttributes, mTimestamp);
        }

        public final Builder setAdditionalAttributes(Map<String, String> additionalAttributes) {
            this.mAdditionalAttributes = additionalAttributes;
            return this;
        }

        public final Builder setExternalUniqueId(String externalUniqueId) {
            this.mExternalUniqueId = externalUniqueId;
            return this;
        }

        public final Builder setGroups(Map<String, String> groups) {
            this.mGroups = groups;
            return this;
        }

        public final Builder setLoginIds(Map<QualifiedIdentity, QualifiedIdentity> loginId) {
            this.mLoginIds = loginId;
            return this;
        }

        public final Builder setMetadata(Metadata metadata) {
            this.mMetadata = metadata;
            return this;
        }

        public final Builder setRoles(Map<String, String> roles) {
            this.mRoles = roles;
            return this;
        }

        public final Builder setState(String state) {
            this.mState = state;
            return this;
        }

        public final Builder setUserIds(Map<QualifiedIdentity, QualifiedIdentity> userIds) {
            this.mUserIds = userIds;
            return this;
        }
    }
}
