/*
 * Holds the details of one payment: beneficiary and debtor account identifiers, three yes/no
 * flags, an amount with a currency, a free-form string map and a timestamp. Each field is tagged
 * with a_2 and a c_2 key string. Instances come only from the nested Builder, because the
 * constructor is private. Each Builder setter stores one value and returns the same builder for
 * chaining, and createPayment passes every builder field, in constructor order, into a new
 * Payment. Nothing is checked or normalised on the way, so whatever the caller set, including
 * null, is what the getters return.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.Metadata;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

/**
 * This class is use to model payment transaction context
 */
public class Payment implements JsonModel {
    @Expose
    @SerializedName("metadata")
    private Metadata mMetadata;

    /**
     * Each c_2 key string matches the Java field name without its m prefix: mPaymentId pairs with
     * "paymentId" and mDebtorBic with "debtorBic". Keep that pairing when adding or renaming a
     * field.
     */
    @Nullable
    @Expose
    @SerializedName("paymentId")
    private String mPaymentId;

    /**
     * This is a free-form String rather than a fixed set of values, so any text the caller passes,
     * including an empty string, is kept as is.
     */
    @Nullable
    @Expose
    @SerializedName("paymentType")
    private String mPaymentType;

    /**
     * The beneficiary fields are independent of one another and none is required. A payment may
     * carry an account number with a sort code, an IBAN with a BIC, both pairs or neither, and
     * nothing here checks that they agree.
     */
    @Nullable
    @Expose
    @SerializedName("beneficiaryName")
    private String mBeneficiaryName;

    @Nullable
    @Expose
    @SerializedName("beneficiaryAccountNumber")
    private String mBeneficiaryAccountNumber;

    @Nullable
    @Expose
    @SerializedName("beneficiarySortCode")
    private String mBeneficiarySortCode;

    @Nullable
    @Expose
    @SerializedName("beneficiaryIban")
    private String mBeneficiaryIban;

    @Nullable
    @Expose
    @SerializedName("beneficiaryBic")
    private String mBeneficiaryBic;

    /**
     * Payee is stored separately from mBeneficiaryName, and no code ties the two together or
     * requires them to be equal.
     */
    @Nullable
    @Expose
    @SerializedName("payee")
    private String mPayee;

    /**
     * The debtor fields mirror the beneficiary fields one for one, with the same lack of required
     * values or cross-checks.
     */
    @Nullable
    @Expose
    @SerializedName("debtor")
    private String mDebtor;

    @Nullable
    @Expose
    @SerializedName("debtorAccountNumber")
    private String mDebtorAccountNumber;

    @Nullable
    @Expose
    @SerializedName("debtorSortCode")
    private String mDebtorSortCode;

    @Nullable
    @Expose
    @SerializedName("debtorIban")
    private String mDebtorIban;

    @Nullable
    @Expose
    @SerializedName("debtorBic")
    private String mDebtorBic;

    /**
     * The three flags are primitive booleans, so an unset flag reads as false and cannot be told
     * apart from an explicit false.
     */
    @Expose
    @SerializedName("knownBeneficiaryFlag")
    private boolean mKnownBeneficiaryFlag;

    @Expose
    @SerializedName("whiteListedBeneficiaryFlag")
    private boolean mWhiteListedBeneficiaryFlag;

    @Expose
    @SerializedName("subscriptionFlag")
    private boolean mSubscriptionFlag;

    /**
     * This is a binary double, defaulting to 0.0, with no rounding, sign or range check, so
     * negative, NaN or infinite values pass through. Amounts summed before setValue may carry
     * float error: 0.1 + 0.2 gives 0.30000000000000004.
     */
    @Expose
    @SerializedName("value")
    private double mValue;

    /**
     * The currency is kept as plain text and is never checked against mValue or any list of codes.
     */
    @Nullable
    @Expose
    @SerializedName("currency")
    private String mCurrency;

    /**
     * This holds the very map object handed to the builder, not a copy of its entries.
     */
    @Nullable
    @Expose
    @SerializedName("additionalPaymentContext")
    private Map<String, String> mAdditionalPaymentContext;

    /**
     * This defaults to 0 when setTimestamp is never called. The class does not fix a unit; it
     * keeps whatever long the caller supplies.
     */
    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * Constructor
     *
     * @param metadata                    is context metadata
     * @param paymentId                   is payment id
     * @param paymentType                 is payment type
     * @param beneficiaryName             is beneficiary name
     * @param beneficiaryAccountNumber    is beneficiary account number
     * @param beneficiarySortCode         is beneficiary account sort code
     * @param beneficiaryIban             is beneficiary account IBAN
     * @param beneficiaryBic              is beneficiary account SWIFT - Bank Identifier Code
     * @param payee                       is payee(Who is getting money)
     * @param debtor                      is debtor(who is paying)
     * @param debtorAccountNumber         is debtor account number
     * @param debtorSortCode              is debtor account sort code
     * @param debtorIban                  is debtor account IBAN
     * @param debtorBic                   is debtor account SWIFT - Bank Identifier Code
     * @param knownBeneficiaryFlag        is value which determine if beneficiary is know
     * @param whiteListedBeneficiaryFlag  is value which determine if beneficiary is white listed
     * @param subscriptionFlag            is value which determine if payment is part of
     *                                    subscription
     * @param value                       is value of payment
     * @param currency                    is currency
     * @param additionalPaymentContextMap is payment additional context
     * @param timestamp                   is time at which the payment was made
     */
    private Payment(@Nullable Metadata metadata,
                    @Nullable String paymentId,
                    @Nullable String paymentType,
                    @Nullable String beneficiaryName,
                    @Nullable String beneficiaryAccountNumber,
                    @Nullable String beneficiarySortCode,
                    @Nullable String beneficiaryIban,
                    @Nullable String beneficiaryBic,
                    @Nullable String payee,
                    @Nullable String debtor,
                    @Nullable String debtorAccountNumber,
                    @Nullable String debtorSortCode,
                    @Nullable String debtorIban,
                    @Nullable String debtorBic,
                    boolean knownBeneficiaryFlag,
                    boolean whiteListedBeneficiaryFlag,
                    boolean subscriptionFlag,
                    double value,
                    @Nullable String currency,
                    @Nullable Map<String, String> additionalPaymentContextMap,
                    long timestamp) {
        // Every argument is assigned straight to its field with no validation. The parameter order
        // must stay aligned with the argument list in Builder.createPayment: thirteen String
        // parameters follow metadata and three booleans sit side by side, so swapping two of them
        // would still compile and silently mix up values.
        mMetadata = metadata;
        mPaymentId = paymentId;
        mPaymentType = paymentType;
        mBeneficiaryName = beneficiaryName;
        mBeneficiaryAccountNumber = beneficiaryAccountNumber;
        mBeneficiarySortCode = beneficiarySortCode;
        mBeneficiaryIban = beneficiaryIban;
        mBeneficiaryBic = beneficiaryBic;
        mPayee = payee;
        mDebtor = debtor;
        mDebtorAccountNumber = debtorAccountNumber;
        mDebtorSortCode = debtorSortCode;
        mDebtorIban = debtorIban;
        mDebtorBic = debtorBic;
        mKnownBeneficiaryFlag = knownBeneficiaryFlag;
        mWhiteListedBeneficiaryFlag = whiteListedBeneficiaryFlag;
        mSubscriptionFlag = subscriptionFlag;
        mValue = value;
        mCurrency = currency;
        // Only the reference is stored, so later changes to that map, whether through the caller's
        // handle or the builder's, show up in this Payment.
        mAdditionalPaymentContext = additionalPaymentContextMap;
        mTimestamp = timestamp;
    }

    /**
     * Get context additional payment context
     *
     * @return context additional payment context
     */
    @Nullable
    public Map<String, String> getAdditionalPaymentContext() {
        // This returns the stored map instance itself, so a caller that changes it also changes
        // what this Payment holds.
        return mAdditionalPaymentContext;
    }

    /**
     * Get beneficiary account number
     *
     * @return beneficiary account number
     */
    @Nullable
    public String getBeneficiaryAccountNumber() {
        // Like every String getter here, this returns exactly what the builder held, which is null
        // if the matching setter was never called.
        return mBeneficiaryAccountNumber;
    }

    /**
     * Get beneficiary SWIFT - BIC.
     *
     * @return beneficiary SWIFT - BIC.
     */
    @Nullable
    public String getBeneficiaryBic() {
        return mBeneficiaryBic;
    }

    /**
     * Get beneficiary IBAN.
     *
     * @return beneficiary IBAN.
     */
    @Nullable
    public String getBeneficiaryIban() {
        return mBeneficiaryIban;
    }

    /**
     * Get beneficiary name
     *
     * @return beneficiary name
     */
    @Nullable
    public String getBeneficiaryName() {
        return mBeneficiaryName;
    }

    /**
     * Get beneficiary account sort code.
     *
     * @return beneficiary account sort code.
     */
    @Nullable
    public String getBeneficiarySortCode() {
        return mBeneficiarySortCode;
    }

    /**
     * Get currency
     *
     * @return currency
     */
    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Get debtor(who is paying).
     *
     * @return debtor(who is paying).
     */
    @Nullable
    public String getDebtor() {
        return mDebtor;
    }

    /**
     * Get debtor account number.
     *
     * @return debtor account number.
     */
    @Nullable
    public String getDebtorAccountNumber() {
        return mDebtorAccountNumber;
    }

    /**
     * Get debtor account SWIFT - BIC.
     *
     * @return debtor account SWIFT - BIC.
     */
    @Nullable
    public String getDebtorBic() {
        return mDebtorBic;
    }

    /**
     * Get debtor account IBAN.
     *
     * @return debtor account IBAN.
     */
    @Nullable
    public String getDebtorIban() {
        return mDebtorIban;
    }

    /**
     * Get debtor account sort code.
     *
     * @return debtor account sort code.
     */
    @Nullable
    public String getDebtorSortCode() {
        return mDebtorSortCode;
    }

    /**
     * Get context metadata
     *
     * @return context metadata
     */
    public Metadata getMetadata() {
        // This returns null when the builder's setMetadata was never called.
        return mMetadata;
    }

    /**
     * Get payee(Who is getting money).
     *
     * @return payee(Who is getting money).
     */
    @Nullable
    public String getPayee() {
        return mPayee;
    }

    /**
     * Get payment id
     *
     * @return payment id
     */
    @Nullable
    public String getPaymentId() {
        // No id is generated here: if setPaymentId was not called, the result is null.
        return mPaymentId;
    }

    /**
     * Get payment type
     *
     * @return payment type
     */
    @Nullable
    public String getPaymentType() {
        return mPaymentType;
    }

    /**
     * Get time at which this payment was made.
     *
     * @return time at which this payment was made.
     */
    public long getTimestamp() {
        // This returns 0 when the builder's setTimestamp was never called.
        return mTimestamp;
    }

    /**
     * Get value
     *
     * @return value
     */
    public double getValue() {
        // This returns 0.0 both for an explicit zero amount and when setValue was never called.
        return mValue;
    }

    /**
     * Get know beneficiary flag
     *
     * @return know beneficiary flag
     */
    public boolean isKnownBeneficiaryFlag() {
        // This returns false both when the flag was set false and when setKnownBeneficiaryFlag was
        // never called; the same holds for the other two flags.
        return mKnownBeneficiaryFlag;
    }

    /**
     * Get subscription flag
     *
     * @return subscription flag
     */
    public boolean isSubscriptionFlag() {
        return mSubscriptionFlag;
    }

    /**
     * Get white listed beneficiary flag
     *
     * @return white listed beneficiary flag
     */
    public boolean isWhiteListedBeneficiaryFlag() {
        return mWhiteListedBeneficiaryFlag;
    }

    /**
     * Builder to build {@link Payment}.
     */
    public static class Builder {
        /**
         * The builder fields mirror the Payment fields one for one and start at Java defaults:
         * null for objects, false for booleans, 0.0 for mValue and 0 for mTimestamp. Those
         * defaults reach the Payment for any setter left uncalled.
         */
        private Metadata mMetadata;
        private String mPaymentId;
        private String mPaymentType;
        private String mBeneficiaryName;
        private String mBeneficiaryAccountNumber;
        private String mBeneficiarySortCode;
        private String mBeneficiaryIban;
        private String mBeneficiaryBic;
        private String mPayee;
        private String mDebtor;
        private String mDebtorAccountNumber;
        private String mDebtorSortCode;
        private String mDebtorIban;
        private String mDebtorBic;
        private boolean mKnownBeneficiaryFlag;
        private boolean mWhiteListedBeneficiaryFlag;
        private boolean mSubscriptionFlag;
        private double mValue;
        private String mCurrency;
        /**
         * The map reference is handed unchanged to every Payment this builder creates.
         */
        private Map<String, String> mAdditionalPaymentContext;
        private long mTimestamp;

        /**
         * Create {@link Payment} with the given builder parameter
         *
         * @return {@link Payment}
         */
        @NonNull
        public Payment createPayment() {
            // This can be called more than once. Each call makes a new Payment from the current
            // builder state without clearing it, so payments from one builder share earlier
            // values, including the same map object. The argument order must match the private
            // constructor exactly.
            return new Payment(mMetadata,
                    mPaymentId,
                    mPaymentType,
                    mBeneficiaryName,
                    mBeneficiaryAccountNumber,
                    mBeneficiarySortCode,
                    mBeneficiaryIban,
                    mBeneficiaryBic,
                    mPayee,
                    mDebtor,
                    mDebtorAccountNumber,
                    mDebtorSortCode,
                    mDebtorIban,
                    mDebtorBic,
                    mKnownBeneficiaryFlag,
                    mWhiteListedBeneficiaryFlag,
                    mSubscriptionFlag,
                    mValue,
                    mCurrency,
                    mAdditionalPaymentContext,
                    mTimestamp);
        }

        /**
         * Set payment additional contexts
         *
         * @param additionalPaymentContext context
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setAdditionalPaymentContext(Map<String, String> additionalPaymentContext) {
            // A null map is accepted and stored. A second call replaces the reference for future
            // payments but does not affect payments already created, which keep the old map.
            mAdditionalPaymentContext = additionalPaymentContext;
            return this;
        }

        /**
         * Set beneficiary account number.
         *
         * @param beneficiaryAccountNumber which is beneficiary account number
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
            // All setters follow the same rule: a repeated call overwrites the previous value, so
            // the last value wins, and null is accepted.
            mBeneficiaryAccountNumber = beneficiaryAccountNumber;
            return this;
        }

        /**
         * Set beneficiary SWIFT - BIC.
         *
         * @param beneficiaryBic which is beneficiary SWIFT - BIC.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setBeneficiaryBic(String beneficiaryBic) {
            mBeneficiaryBic = beneficiaryBic;
            return this;
        }

        /**
         * Set beneficiary IBAN.
         *
         * @param beneficiaryIban which is beneficiary IBAN.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setBeneficiaryIban(String beneficiaryIban) {
            mBeneficiaryIban = beneficiaryIban;
            return this;
        }

        /**
         * Set beneficiary name.
         *
         * @param beneficiaryName is the beneficiary name
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setBeneficiaryName(String beneficiaryName) {
            mBeneficiaryName = beneficiaryName;
            return this;
        }

        /**
         * Set beneficiary account sort code.
         *
         * @param beneficiarySortCode which is beneficiary account sort code.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setBeneficiarySortCode(String beneficiarySortCode) {
            mBeneficiarySortCode = beneficiarySortCode;
            return this;
        }

        /**
         * Set payment currency
         *
         * @param currency is the payment currency
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder setCurrency(String currency) {
            // No check ties the currency to the value or validates its format.
            mCurrency = currency;
            return this;
        }

        /**
         * Set debtor(who is paying).
         *
         * @param debtor which is debtor(who is paying).
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setDebtor(String debtor) {
            // This sets only the debtor name; the debtor's account number, sort code, IBAN and BIC
            // each need their own setter.
            mDebtor = debtor;
            return this;
        }

        /**
         * Set debtor account number.
         *
         * @param debtorAccountNumber which is debtor account number.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setDebtorAccountNumber(String debtorAccountNumber) {
            mDebtorAccountNumber = debtorAccountNumber;
            return this;
        }

        /**
         * Set debtor's SWIFT - BIC.
         *
         * @param debtorBic which is debtor's SWIFT - BIC.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setDebtorBic(String debtorBic) {
            mDebtorBic = debtorBic;
            return this;
        }

        /**
         * Set debtor's IBAN.
         *
         * @param debtorIban which is debtor's IBAN.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setDebtorIban(String debtorIban) {
            mDebtorIban = debtorIban;
            return this;
        }

        /**
         * Set debtor's account sort code.
         *
         * @param debtorSortCode which is debtor's account sort code.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setDebtorSortCode(String debtorSortCode) {
            mDebtorSortCode = debtorSortCode;
            return this;
        }

        /**
         * Set know beneficiary flag
         *
         * @param knownBeneficiaryFlag which is know beneficiary flag
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setKnownBeneficiaryFlag(boolean knownBeneficiaryFlag) {
            // Each flag setter can switch a flag back to false, which gives the same result as
            // never calling it.
            mKnownBeneficiaryFlag = knownBeneficiaryFlag;
            return this;
        }

        /**
         * Set context metadata
         *
         * @param metadata is metadata
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder setMetadata(Metadata metadata) {
            // Metadata is the only non-String object field besides the map, and like it, the
            // reference is passed on to Payment as is.
            mMetadata = metadata;
            return this;
        }

        /**
         * Set payee(Who is getting money).
         *
         * @param payee which is payee(Who is getting money).
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder setPayee(String payee) {
            mPayee = payee;
            return this;
        }

        /**
         * Set payment id
         *
         * @param paymentId is payment id
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setPaymentId(String paymentId) {
            // The id is not checked for uniqueness or emptiness; two payments from one builder
            // carry the same id unless it is set again between createPayment calls.
            mPaymentId = paymentId;
            return this;
        }

        /**
         * Set payment type
         *
         * @param paymentType is payment type
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setPaymentType(String paymentType) {
            mPaymentType = paymentType;
            return this;
        }

        /**
         * Set subscription flag
         *
         * @param subscriptionFlag which is subscription flag
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setSubscriptionFlag(boolean subscriptionFlag) {
            mSubscriptionFlag = subscriptionFlag;
            return this;
        }

        /**
         * Set time at which this payment was made.
         *
         * @param timestamp is time at which this payment was made.
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setTimestamp(long timestamp) {
            // Any long is accepted, including 0 and negatives, and the builder never fills in the
            // current time itself.
            mTimestamp = timestamp;
            return this;
        }

        /**
         * Set payment value
         *
         * @param value is the payment value
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder setValue(double value) {
            // The value is stored exactly as given, e.g. setValue(12.5) yields getValue() == 12.5,
            // with no rounding or currency scaling.
            mValue = value;
            return this;
        }

        /**
         * Set white listed beneficiary flag
         *
         * @param whiteListedBeneficiaryFlag which is white listed beneficiary flag
         * @return this builder instance
         */
        @NonNull
        public Payment.Builder
        setWhiteListedBeneficiaryFlag(boolean whiteListedBeneficiaryFlag) {
            // Like the other two flags, this flag is independent: setting it true does not set
            // mKnownBeneficiaryFlag.
            mWhiteListedBeneficiaryFlag = whiteListedBeneficiaryFlag;
            return this;
        }
    }
}
