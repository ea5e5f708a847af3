/*
 * Carries the PSD2 side of a compliance result: the consent that was checked, an optional SCA
 * authorization code, and lists of exemption reasons and failure codes. Only the nested Builder
 * creates it. The Builder holds the consent as required and final, and lets callers either replace
 * each list wholesale or append to it item by item. build() then hands the current list references
 * to the private constructor. ComplianceResult.Builder attaches the finished object through
 * setPsd2Result.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PSD2 result
 */
public class Psd2Result implements JsonModel {

  /**
   * SCA authorization code
   */
  @Expose
  @SerializedName("scaAuthorizationCode")
  @Nullable
  private String mScaAuthorizationCode;

  /**
   * Consent required for the transaction
   */
  @Expose
  @SerializedName("consent")
  @NonNull
  private Consent mConsent;

  /**
   * Exemption(s) the transaction could be processed under
   */
  @Expose
  @SerializedName("scaExemptionReasons")
  @Nullable
  private List<Psd2ScaExemptionType> mScaExemptionReasons;

  /**
   * PSD2 verification failure(s)
   */
  @Expose
  @SerializedName("failureCodes")
  @Nullable
  private List<Psd2FailureCode> mFailureCode;

  /**
   * Constructor
   *
   * @param scaAuthorizationCode  authorisation code
   * @param consent               Consent required for the transaction
   * @param scaExemptionReasons   Exemption(s) the transaction could be processed under
   * @param psd2FailureCode       verification failure(s)
   */
  private Psd2Result(@Nullable String scaAuthorizationCode,
                     @NonNull Consent consent,
                     @Nullable List<Psd2ScaExemptionType> scaExemptionReasons,
                     @Nullable List<Psd2FailureCode> psd2FailureCode) {
    this.mScaAuthorizationCode = scaAuthorizationCode;
    this.mConsent = consent;
    this.mScaExemptionReasons = scaExemptionReasons;
    this.mFailureCode = psd2FailureCode;
  }

  /**
   * Gets the consent that needs verifying against.
   *
   * @return consent
   */
  @NonNull
  public Consent getConsent() {
    return mConsent;
  }

  /**
   * Gets any failure codes associated with the result
   *
   * @return error codes
   */
  @Nullable
  public List<Psd2FailureCode> getFailureCode() {
    return mFailureCode;
  }

  /**
   * Gets the authorisation code
   *
   * @return authorisation code
   */
  @Nullable
  public String getScaAuthorizationCode() {
    return mScaAuthorizationCode;
  }

  /**
   * Gets any exemptions
   *
   * @return exemptions
   */
  @Nullable
  public List<Psd2ScaExemptionType> getScaExemptionReasons() {
    return mScaExemptionReasons;
  }

  /**
   * Builds a result
   */
  public static final class Builder {
    private String mScaAuthorizationCode;
    private final Consent mConsent;
    /**
     * Both lists start empty rather than null. A result built without touching them therefore
     * returns empty lists from its getters, and the add methods work straight away.
     */
    private List<Psd2ScaExemptionType> mScaExemptionReasons = new ArrayList<>();
    private List<Psd2FailureCode> mFailureCode = new ArrayList<>();

    public Builder(@NonNull Consent consent) {
      this.mConsent = consent;
    }

    public final Psd2Result build() {
      // The built result shares these list objects with the Builder. Adding to the Builder after
      // build() also changes the lists already held by earlier results.
      return new Psd2Result(mScaAuthorizationCode, mConsent, mScaExemptionReasons, mFailureCode);
    }

    public final Builder setScaAuthorizationCode(@Nullable String authorizationCode) {
      this.mScaAuthorizationCode = authorizationCode;
      return this;
    }

    public final Builder setScaExemptionReasons(@Nullable List<Psd2ScaExemptionType> exemptionReasons) {
      // Replaces the list by reference. Later addScaExemptionReason calls append into the caller's
      // list, so that list must be mutable and non-null if adds follow.
      this.mScaExemptionReasons = exemptionReasons;
      return this;
    }

    public final Builder addScaExemptionReason(@Nullable Psd2ScaExemptionType exemptionReason) {
      // Appends without checking for duplicates or null, so adding the same exemption twice stores
      // it twice.
      this.mScaExemptionReasons.add(exemptionReason);
      return this;
    }

    public final Builder setFailureCode(@Nullable List<Psd2FailureCode> failureCode) {
      // Follows the same replacement rule as setScaExemptionReasons: the given list becomes the
      // target of later addFailureCode calls.
      this.mFailureCode = failureCode;
      return this;
    }

    public final Builder addFailureCode(@Nullable Psd2FailureCode failureCode) {
      // Codes keep their call order, following any entries already in a list passed to
      // setFailureCode.
      this.mFailureCode.add(failureCode);
      return this;
    }

  }
}
