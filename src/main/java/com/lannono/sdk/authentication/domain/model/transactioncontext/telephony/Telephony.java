/*
 * Holds a telephony context made of one mandatory TelephonySubType and three optional parts: a
 * Template, a Provider and a Flow. The constructor is private, so a context is made through the
 * nested Builder. The subtype is fixed when the builder is created, the setters fill in the
 * optional parts, and build copies all four references into a new Telephony. No setters exist on
 * the built object, so its parts change only if the part objects themselves are changed.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * This class is use to model telephony transaction context
 */
public class Telephony implements JsonModel {

    /**
     * This is the only required part, enforced by the Builder constructor taking it as its sole
     * argument rather than offering a setter.
     */
    @Expose
    @SerializedName("subType")
    @NonNull
    private TelephonySubType mSubType;

    /**
     * Template, provider and flow are independent, so any combination of them, including none, may
     * be present, and each getter returns null when its part was not set.
     */
    @Nullable
    @Expose
    @SerializedName("template")
    private Template mTemplate;

    @Nullable
    @Expose
    @SerializedName("provider")
    private Provider mProvider;

    @Nullable
    @Expose
    @SerializedName("flow")
    private Flow mFlow;

    /**
     * Constructor
     *
     * @param subType  is telephony subtype
     * @param template is telephony template context
     * @param provider is telephony provider context
     * @param flow     is telephony flow context
     */
    private Telephony(@NonNull TelephonySubType subType,
                      @Nullable Template template,
                      @Nullable Provider provider,
                      @Nullable Flow flow) {
        // All four references are stored as given, with no checks and no copies.
        mSubType = subType;
        mTemplate = template;
        mProvider = provider;
        mFlow = flow;
    }

    /**
     * Get telephony flow context
     *
     * @return telephony flow context
     */
    @Nullable
    public Flow getFlow() {
        return mFlow;
    }

    /**
     * Get telephony provider context
     *
     * @return telephony provider context
     */
    @Nullable
    public Provider getProvider() {
        return mProvider;
    }

    /**
     * Get telephony subtype
     *
     * @return telephony subtype
     */
    @NonNull
    public TelephonySubType getSubType() {
        return mSubType;
    }

    /**
     * Get telephony template context
     *
     * @return telephony template context
     */
    @Nullable
    public Template getTemplate() {
        return mTemplate;
    }


    /**
     * Builder to build telephony context
     */
    public static final class Builder {
        /**
         * This field is use to store telephony context subtype, this type is mandatory
         * therefore the required argument of this builder is subtype
         */
        private final TelephonySubType mSubType;

        /**
         * Telephony context template
         */
        private Template mTemplate;

        /**
         * Telephony context provider
         */
        private Provider mProvider;

        /**
         * Telephony context flow
         */
        private Flow mFlow;

        /**
         * Constructor
         *
         * @param telephonyContextSubtype is telephony context subtype
         */
        public Builder(@NonNull TelephonySubType telephonyContextSubtype) {
            // The subtype is stored in a final field, so a builder is tied to one subtype for its
            // whole life; a different subtype needs a new Builder.
            mSubType = telephonyContextSubtype;
        }


        /**
         * Build telephony context
         *
         * @return Telephony object
         */
        public final Telephony build() {
            // This can be called repeatedly. Each call returns a new Telephony from the current
            // builder state without resetting it, so objects built from one builder share the same
            // Template, Provider and Flow instances.
            return new Telephony(mSubType, mTemplate, mProvider, mFlow);
        }

        /**
         * Set telephony flow
         *
         * @param flow is telephony flow
         * @return {@link Builder} with given context
         */
        public final Builder setFlow(@Nullable Flow flow) {
            // Passing null clears a flow set earlier, so the next build has no flow.
            mFlow = flow;
            return this;
        }

        /**
         * Set telephony provider
         *
         * @param provider is telephony provider
         * @return {@link Builder} with given context
         */
        public final Builder setProvider(@Nullable Provider provider) {
            // The Provider instance is stored by reference, and later builds reuse it until it is
            // replaced.
            mProvider = provider;
            return this;
        }

        /**
         * Set telephony template
         *
         * @param template is telephony template
         * @return {@link Builder} with given context
         */
        public final Builder setTemplate(@Nullable Template template) {
            // Passing null clears a template set earlier, leaving getTemplate null in later
            // builds.
            mTemplate = template;
            return this;
        }
    }
}
