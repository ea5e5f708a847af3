/*
 * Describes one device: identity and push data, OS and hardware details, the authenticators tied
 * to it, two timestamps, a subscriber ID and an IP address. Device type, channel and availability
 * status are required and go into the Builder constructor. Everything else is optional and set
 * through chained Builder setters. build() passes all nineteen values to the private constructor,
 * which stores them unchanged, and the object then exposes only getters. Optional reference fields
 * stay null when never set, while the boolean and the two long timestamps fall back to false and
 * 0.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeviceChannel;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;
import java.util.Map;

/**
 * Requesting device meta data
 */
public class Device implements JsonModel {
  /**
   * A device ID
   */
  @Expose
  @SerializedName("deviceId")
  @Nullable
  private String mDeviceId;

  /**
   * Any additional context
   */
  @Expose
  @SerializedName("additionalDeviceContext")
  @Nullable
  private Map<String, String> mAdditionalDeviceContext;

  /**
   * Type of device
   */
  @Expose
  @SerializedName("type")
  private DeviceType mDeviceType;

  /**
   * The device's channel
   */
  @Expose
  @SerializedName("deviceChannel")
  private DeviceChannel mDeviceChannel;

  /**
   * The push token to use
   */
  @Expose
  @SerializedName("pushToken")
  @Nullable
  private String mPushToken;

  /**
   * A boolean to denote if the apns device token should be validated with
   * sandbox or prod certificate
   */
  @Expose
  @SerializedName("iosPushTokenSandboxCertificate")
  private boolean mIosPushTokenSandboxCertificate;

  /**
   * Availability status of the device
   */
  @Expose
  @SerializedName("availabilityStatus")
  private AvailabilityStatus mAvailabilityStatus;

  /**
   * Device's OS
   */
  @Expose
  @SerializedName("mobileOs")
  @Nullable
  private String mMobileOs;

  /**
   * Version of the Mobile OS
   */
  @Expose
  @SerializedName("mobileOsVersion")
  @Nullable
  private String mMobileOsVersion;

  /**
   * Device's brand
   */
  @Expose
  @SerializedName("brand")
  @Nullable
  private String mBrand;

  /**
   * Device's name
   */
  @Expose
  @SerializedName("name")
  @Nullable
  private String mName;

  /**
   * Device's model
   */
  @Expose
  @SerializedName("model")
  @Nullable
  private String mModel;

  /**
   * Device's version
   */
  @Expose
  @SerializedName("version")
  @Nullable
  private String mVersion;

  /**
   * Device's serial
   */
  @Expose
  @SerializedName("serial")
  @Nullable
  private String mSerial;

  /**
   * A list of authenticators associated with this device
   */
  @Expose
  @SerializedName("authenticators")
  @Nullable
  private List<Authenticator> mAuthenticators;

  /**
   * timestamp of when the device was created
   */
  @Expose
  @SerializedName("creationTimeStamp")
  @Nullable
  private long mCreationTimeStamp;

  /**
   * timestamp of when the device was last updated
   */
  @Expose
  @SerializedName("lastUpdateTimestamp")
  @Nullable
  private long mLastUpdateTimestamp;

  /**
   * Subscriber ID
   */
  @Expose
  @SerializedName("subscriberId")
  @Nullable
  private String mSubscriberId;

  /**
   * IP address of the device
   */
  @Expose
  @SerializedName("ipAddress")
  @Nullable
  private String mIpAddress;

  /**
   * Constructor
   *
   * @param deviceId                             device ID
   * @param additionalDeviceContext              additional context info
   * @param deviceType                           type of device
   * @param deviceChannel                        device's channel
   * @param pushToken                            push token
   * @param iosPushTokenSandboxCertificate       whether the push token is validated with the sandbox certificate
   * @param availabilityStatus                   current status
   * @param mobileOs                             Device's OS
   * @param mobileOsVersion                      Version of the Mobile OS
   * @param brand                                Device's brand
   * @param name                                 Device's name
   * @param model                                Device's model
   * @param version                              Device's version
   * @param serial                               Device's serial
   * @param authenticators                       A list of authenticators associated with this device
   * @param creationTimeStamp                    timestamp of when the device was created
   * @param lastUpdateTimestamp                  timestamp of when the device was last updated
   * @param subscriberId                         subscriber ID
   * @param ipAddress                            IP address of the device
   */
  private Device(@Nullable String deviceId,
                 @Nullable Map<String, String> additionalDeviceContext,
                 @NonNull DeviceType deviceType,
                 @NonNull DeviceChannel deviceChannel,
                 @Nullable String pushToken,
                 boolean iosPushTokenSandboxCertificate,
                 @NonNull AvailabilityStatus availabilityStatus,
                 @Nullable String mobileOs,
                 @Nullable String mobileOsVersion,
                 @Nullable String brand,
                 @Nullable String name,
                 @Nullable String model,
                 @Nullable String version,
                 @Nullable String serial,
                 @Nullable List<Authenticator> authenticators,
                 @Nullable long creationTimeStamp,
                 @Nullable long lastUpdateTimestamp,
                 @Nullable String subscriberId,
                 @Nullable String ipAddress) {
    // Arguments are positional and many of them are Strings, so this order must match the call in
    // Builder.build(). Swapping two adjacent String parameters would still compile but would store
    // values in the wrong fields.
    this.mDeviceId = deviceId;
    this.mAdditionalDeviceContext = additionalDeviceContext;
    this.mDeviceType = deviceType;
    this.mDeviceChannel = deviceChannel;
    this.mPushToken = pushToken;
    // This is a primitive boolean, so it is false whenever the Builder setter was never called.
    this.mIosPushTokenSandboxCertificate = iosPushTokenSandboxCertificate;
    this.mAvailabilityStatus = availabilityStatus;
    this.mMobileOs = mobileOs;
    this.mMobileOsVersion = mobileOsVersion;
    this.mBrand = brand;
    this.mName = name;
    this.mModel = model;
    this.mVersion = version;
    this.mSerial = serial;
    // The authenticator list is kept by reference, so the Device shares it with whoever built it.
    this.mAuthenticators = authenticators;
    // As primitive longs, both timestamps are never null. A timestamp never set on the Builder is
    // 0.
    this.mCreationTimeStamp = creationTimeStamp;
    this.mLastUpdateTimestamp = lastUpdateTimestamp;
    this.mSubscriberId = subscriberId;
    this.mIpAddress = ipAddress;
  }

  /**
   * Gets additional device context
   *
   * @return context info
   */
  @Nullable
  public Map<String, String> getAdditionalDeviceContext() {
    return mAdditionalDeviceContext;
  }

  /**
   * Gets any authenticators associated with the device
   *
   * @return authenticators
   */
  @Nullable
  public List<Authenticator> getAuthenticators() {
    // Returns the stored list itself, so changes made through it affect this Device.
    return mAuthenticators;
  }

  /**
   * Gets the current availability status
   *
   * @return availability status
   */
  @NonNull
  public AvailabilityStatus getAvailabilityStatus() {
    // This is always the value given to the Builder constructor, since no setter exists for it.
    return mAvailabilityStatus;
  }

  /**
   * Gets the device's brand
   *
   * @return brand
   */
  @Nullable
  public String getBrand() {
    return mBrand;
  }

  /**
   * Gets the creation time stamp
   *
   * @return time stamp
   */
  @Nullable
  public long getCreationTimeStamp() {
    return mCreationTimeStamp;
  }

  /**
   * Gets the device's channel
   *
   * @return channel
   */
  @NonNull
  public DeviceChannel getDeviceChannel() {
    return mDeviceChannel;
  }

  /**
   * Gets the device ID
   *
   * @return device ID
   */
  @Nullable
  public String getDeviceId() {
    return mDeviceId;
  }

  /**
   * Gets the device type
   *
   * @return device type
   */
  @NonNull
  public DeviceType getDeviceType() {
    // Device type and channel, like the availability status, come only from the Builder
    // constructor and cannot change afterwards.
    return mDeviceType;
  }

  /**
   * Gets the IP address
   *
   * @return IP address
   */
  @Nullable
  public String getIpAddress() {
    return mIpAddress;
  }

  /**
   * Returns the last update time exactly as given to the Builder, with no conversion. It is 0 when
   * setLastUpdateTimestamp was never called.
   */
  @Nullable
  public long getLastUpdateTimestamp() {
    return mLastUpdateTimestamp;
  }

  /**
   * Gets the mobile OS information
   *
   * @return the mobile OS type
   */
  @Nullable
  public String getMobileOs() {
    return mMobileOs;
  }

  /**
   * Gets the mobile OS information
   *
   * @return  the version of the mobile OS
   */
  @Nullable
  public String getMobileOsVersion() {
    return mMobileOsVersion;
  }

  /**
   * Gets the model of the device
   *
   * @return the devices model name
   */
  @Nullable
  public String getModel() {
    return mModel;
  }

  /**
   * Gets the device name
   *
   * @return devices name
   */
  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Gets the push token
   *
   * @return push token
   */
  @Nullable
  public String getPushToken() {
    return mPushToken;
  }

  /**
   * Gets the serial number of the device
   *
   * @return serial number
   */
  @Nullable
  public String getSerial() {
    return mSerial;
  }

  /**
   * Gets the ID of the subscriber
   *
   * @return subscriber ID
   */
  @Nullable
  public String getSubscriberId() {
    return mSubscriberId;
  }

  /**
   * Gets the device version of the device
   *
   * @return version
   */
  @Nullable
  public String getVersion() {
    return mVersion;
  }

  /**
   * Returns the flag exactly as built. It is false unless setIosPushTokenSandboxCertificate(true)
   * was called on the Builder.
   */
  @NonNull
  public boolean isIosPushTokenSandboxCertificate() {
    return mIosPushTokenSandboxCertificate;
  }

  /**
   * Build a device
   */
  public static final class Builder {


    private String mDeviceId;
    private Map<String, String> mAdditionalDeviceContext;
    /**
     * The three final fields are the ones the Builder constructor demands. Every other field is
     * optional and may be set in any order, any number of times, with the last call winning.
     */
    private final DeviceType mDeviceType;
    private final DeviceChannel mDeviceChannel;
    private String mPushToken;
    /**
     * The explicit false matches the Java default, so a Device built without calling the setter
     * carries false.
     */
    private boolean mIosPushTokenSandboxCertificate = false;
    private final AvailabilityStatus mAvailabilityStatus;
    private String mMobileOs;
    private String mMobileOsVersion;
    private String mBrand;
    private String mName;
    private String mModel;
    private String mVersion;
    private String mSerial;
    private List<Authenticator> mAuthenticators;
    /**
     * Both stay 0 until the matching setters run, so a 0 here may mean the value was never set.
     */
    private long mCreationTimeStamp;
    private long mLastUpdateTimestamp;
    private String mSubscriberId;
    private String mIpAddress;


    /**
     * Requires three values that have no defaults. They are stored unchecked, so a null passed
     * here is carried into every Device this Builder builds.
     */
    public Builder(@NonNull DeviceType deviceType, @NonNull DeviceChannel deviceChannel, @NonNull AvailabilityStatus availabilityStatus) {
      mDeviceType = deviceType;
      mDeviceChannel = deviceChannel;
      mAvailabilityStatus = availabilityStatus;
    }

    public final Device build() {
      // Makes a new Device on each call from the current Builder state. Because setters return the
      // same Builder, one instance can build a device, change a field and build another. For
      // example, setDeviceId("a").build() followed by setDeviceId("b").build() gives two devices
      // that differ only in ID.
      return new Device(mDeviceId, mAdditionalDeviceContext, mDeviceType, mDeviceChannel,
          mPushToken, mIosPushTokenSandboxCertificate, mAvailabilityStatus, mMobileOs,
          mMobileOsVersion, mBrand, mName, mModel, mVersion, mSerial, mAuthenticators,
          mCreationTimeStamp, mLastUpdateTimestamp, mSubscriberId, mIpAddress);
    }

    public final Builder setAdditionalDeviceContext(@Nullable Map<String, String> additionalDeviceContext) {
      // Stores the map by reference. Passing null removes an earlier context.
      this.mAdditionalDeviceContext = additionalDeviceContext;
      return this;
    }

    public final Builder setAuthenticators(@Nullable List<Authenticator> authenticators) {
      // The list is not copied, so the built Device and the caller share it.
      this.mAuthenticators = authenticators;
      return this;
    }

    public final Builder setBrand(@Nullable String brand) {
      this.mBrand = brand;
      return this;
    }

    public final Builder setCreationTimeStamp(@Nullable long creationTimestamp) {
      // Takes a raw long with no unit conversion or range check, so negative values are stored as
      // given.
      this.mCreationTimeStamp = creationTimestamp;
      return this;
    }

    public final Builder setDeviceId(@Nullable String deviceID) {
      // A null ID is allowed and clears any earlier one.
      this.mDeviceId = deviceID;
      return this;
    }

    public final Builder setIosPushTokenSandboxCertificate(boolean iosPushTokenSandboxCertificate) {
      // Overrides the default false. Nothing checks this against mPushToken, so the flag can be
      // set even without a push token.
      this.mIosPushTokenSandboxCertificate = iosPushTokenSandboxCertificate;
      return this;
    }

    public final Builder setIpAddress(@Nullable String ipAddress) {
      this.mIpAddress = ipAddress;
      return this;
    }

    public final Builder setLastUpdateTimestamp(@Nullable long lastUpdateTimestamp) {
      // Nothing compares this value to the creation timestamp, so an update time earlier than
      // creation is accepted.
      this.mLastUpdateTimestamp = lastUpdateTimestamp;
      return this;
    }

    public final Builder setMobileOs(@Nullable String mobileOs) {
      // OS name and OS version are independent strings. Neither setter validates or parses them.
      this.mMobileOs = mobileOs;
      return this;
    }

    public final Builder setMobileOsVersion(@Nullable String mobileOsVersion) {
      this.mMobileOsVersion = mobileOsVersion;
      return this;
    }

    public final Builder setModel(@Nullable String model) {
      // Model, name, brand and serial are independent optional strings. Any left unset stay null
      // in the built Device.
      this.mModel = model;
      return this;
    }

    public final Builder setName(@Nullable String name) {
      this.mName = name;
      return this;
    }

    public final Builder setPushToken(@Nullable String pushToken) {
      // Each call replaces the token, and null clears it.
      this.mPushToken = pushToken;
      return this;
    }

    public final Builder setSerial(@Nullable String serial) {
      this.mSerial = serial;
      return this;
    }

    public final Builder setSubscriberId(@Nullable String subscriberId) {
      // Subscriber ID and IP address are stored as plain strings with no format check.
      this.mSubscriberId = subscriberId;
      return this;
    }

    public final Builder setVersion(@Nullable String version) {
      // This device version is kept separate from mMobileOsVersion, which only setMobileOsVersion
      // fills.
      this.mVersion = version;
      return this;
    }
  }
}
