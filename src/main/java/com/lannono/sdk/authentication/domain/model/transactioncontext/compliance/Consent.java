/*
 * Describes a consent: the entity it concerns, its consent type as a free string, and an optional
 * string-to-string map of target properties. Instances come only from the nested Builder, which
 * fixes entity and type when it is created and lets setTarget add the map before build().
 * Psd2Requirement and Psd2Result each carry one consent.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

/**
 * PSD2 consent
 */
public class Consent implements JsonModel {

  /**
   * Entity the consent is required for
   */
  @Expose
  @SerializedName("entity")
  @NonNull
  private String mEntity;

  /**
   * type of consent required
   */
  @Expose
  @SerializedName("consentType")
  @NonNull
  private String mConsentType;

  /**
   * Properties of the consent
   */
  @Expose
  @SerializedName("target")
  @Nullable
  private Map<String, String> mTarget;

  /**
   * Constructor
   *
   * @param entity     entity the consent is required for
   * @param consentType type of consent required
   * @param target     properties of the consent
   */
  private Consent(@NonNull String entity,
                  @NonNull String consentType,
                  @Nullable Map<String, String> target) {
    this.mEntity = entity;
    this.mConsentType = consentType;
    // The target map is kept by reference and not copied, so later changes to the caller's map are
    // visible through getTarget().
    this.mTarget = target;
  }

  /**
   * Get the consent type
   *
   * @return consent type
   */
  @NonNull
  public String getConsentType() {
    return mConsentType;
  }

  /**
   * Get the entity
   *
   * @return entity
   */
  @NonNull
  public String getEntity() {
    return mEntity;
  }

  /**
   * Gets the target
   *
   * @return target
   */
  @Nullable
  public Map<String, String> getTarget() {
    return mTarget;
  }

  /**
   * Builder for the consent
   */
  public static final class Builder {
    /**
     * Entity and type are final, so one Builder always yields consents for the same entity and
     * type. Only the target can differ between build() calls.
     */
    private final String mEntity;
    private final String mConsentType;
    private Map<String, String> mTarget;

    public Builder(@NonNull String entity,
                   @NonNull String consentType) {
      this.mEntity = entity;
      this.mConsentType = consentType;
    }

    public final Consent build() {
      // Each call creates a new Consent. Several consents built from the same Builder share
      // whatever target map was set at the time.
      return new Consent(mEntity, mConsentType, mTarget);
    }

    public final Consent.Builder setTarget(@Nullable Map<String, String> target) {
      // Passing null clears any earlier target, so the next consent built has no target
      // properties.
      this.mTarget = target;
      return this;
    }
  }
}
