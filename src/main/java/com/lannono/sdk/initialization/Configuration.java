/*
 * Holds SDK settings built and checked by the nested Builder. The Builder needs an organization
 * ID, an SDK key, a gateway URL and one to three TLS pinning hashes, each exactly 64 hex
 * characters. PIN length is limited to 4–6, and integer flags and a call timeout are optional. The
 * getters fill in defaults, such as 60 for a timeout that is not positive, and derive a service
 * config ID from the endpoint, organization and key.
 */
package com.lannono.sdk.initialization;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.internal.OnErrorCallback;
import com.lannono.sdk.internal.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {
	/**
	 * Only its presence in the flag list matters, and getIncludeUserIdInResultsFlag turns that
	 * presence into 1 or 0.
	 */
	public static final int FLAG_INCLUDE_USER_ID_IN_RESULTS = 628;

	/**
	 * getCallTimeout returns this whenever the stored timeout is zero or negative.
	 */
	public static final int DEFAULT_CALL_TIMEOUT = 60;
	public static final int DEFAULT_PIN_LENGTH = 4;

	/**
	 * Exactly 64 hex digits in either case, the length of a hex-encoded SHA-256 digest, and
	 * matches() requires the whole string to fit.
	 */
	private static final Pattern SHA256_PATTERN = Pattern.compile("[0-9a-fA-F]{64}");

	private final int mPinLength;
	@NonNull
	private final String mSdkKey;
	@NonNull
	private final String mOrganizationId;
	@NonNull
	private final String mEndpoint;
	private final int mCallTimeout;
	@Nullable
	private final List<Integer> mOptionalFlags;
	@NonNull
	private final List<String> mCertHashes;

	private Configuration(int pinLength, @NonNull String sdkKey, @NonNull String organizationId, @NonNull String endpoint,
						  @NonNull List<String> tlsPinningCertHashes, @Nullable List<Integer> flags, int callTimeout) {

		mPinLength = pinLength;
		mSdkKey = sdkKey;
		mOrganizationId = organizationId;
		mEndpoint = endpoint;
		mOptionalFlags = flags;
		mCertHashes = tlsPinningCertHashes;
		mCallTimeout = callTimeout;
	}

	/**
	 * Only membership is tested, so a flag added twice through repeated optionalFlags calls
	 * behaves the same as one added once.
	 */
	public boolean containsFlag(int flag) {
		return mOptionalFlags != null && mOptionalFlags.contains(flag);
	}

	/**
	 * Example: setCallTimeout(0) or setCallTimeout(-5) yields 60, while setCallTimeout(30) yields
	 * 30.
	 */
	public int getCallTimeout() {
		return mCallTimeout > 0 ? mCallTimeout : DEFAULT_CALL_TIMEOUT;
	}

	@NonNull
	public String getEndpoint() {
		return mEndpoint;
	}

	public int getIncludeUserIdInResultsFlag() {
		return containsFlag(FLAG_INCLUDE_USER_ID_IN_RESULTS) ? 1 : 0;
	}

	@NonNull
	public String getOrganizationId() {
		return mOrganizationId;
	}

	public int getPinLength() {
		return mPinLength;
	}

	@NonNull
	public List<String> getPinningCertHashes() {
		return mCertHashes;
	}

	@NonNull
	public String getSdkKey() {
		return mSdkKey;
	}

	/**
	 * Objects.hash of the three values is turned into a decimal string, which may start with a
	 * minus sign. Two configurations with the same endpoint, organization and key get the same ID,
	 * whatever their pins, flags, PIN length or timeout.
	 */
	public String getServiceConfigId() {
		return String.valueOf(Objects.hash(mEndpoint, mOrganizationId, mSdkKey));
	}

	public static class Builder {
		@NonNull
		private static final String MAX_SIZE_ERROR_MESSAGE = "Please only provide a maximum of 3 pinning certificate hashes";

		@NonNull
		private final String mOrganizationId;
		@NonNull
		private final String mSdkKey;
		@NonNull
		private static final int TLS_HASHES_LIMIT = 3;

		@NonNull
		private final List<String> mCertHashes = new ArrayList<>();
		@NonNull
		private final List<Integer> mOptionalFlags = new ArrayList<>();
		@NonNull
		private final TextHelper mTextUtils = new TextHelper();
		@Nullable
		private String mEndpoint;
		/**
		 * Stays at 4 unless pinLength is called.
		 */
		private int mPinLength = DEFAULT_PIN_LENGTH;
		/**
		 * Zero means not set, and getCallTimeout then falls back to the default.
		 */
		private int mCallTimeout = 0;

		public Builder(@NonNull String organizationId, @NonNull String sdkKey) {
			// The checks run in order, so a rejected organization ID is reported before the SDK
			// key is looked at.
			if (TextHelper.isNullOrEmpty(organizationId))
				throw new IllegalArgumentException("Organization ID cannot be empty");

			if (TextHelper.isNullOrEmpty(sdkKey))
				throw new IllegalArgumentException("SDK Key cannot be empty");

			mOrganizationId = organizationId;
			mSdkKey = sdkKey;
		}

		@NonNull
		public Builder addTlsPinningHash(@NonNull String certHash){
			if (TextHelper.isNullOrEmpty(certHash))
				throw new IllegalArgumentException("Certificate hash cannot be empty");
			// The size limit is checked before the format. Example: with 3 hashes stored, 3 + 1 >
			// 3 throws even for a well-formed hash.
			if (mCertHashes.size() + 1 > TLS_HASHES_LIMIT)
				throw new IllegalArgumentException(MAX_SIZE_ERROR_MESSAGE);
			if (isInvalidTlsHash(certHash))
				throw new IllegalArgumentException("Provided TLS certificate hash is not valid: " + certHash);

			// Reached only after every check passes, so a rejected hash leaves the list unchanged.
			mCertHashes.add(certHash);

			return this;
		}

		private boolean isInvalidTlsHash(String certHash) {
			Matcher matcher = SHA256_PATTERN.matcher(certHash);
			return !matcher.matches();
		}

		/**
		 * Returns true at the first bad entry, and an empty list gives false, though
		 * addTlsPinningHashes rejects empty lists before calling this.
		 */
		private boolean isInvalidTlsHash(List<String> certHashList) {
			for (String certHash : certHashList){
				if(isInvalidTlsHash(certHash))
					return true;
			}
			return false;
		}

		@NonNull
		public Builder addTlsPinningHashes(@NonNull List<String> certHashList){
			if (certHashList.isEmpty())
				throw new IllegalArgumentException("Certificate hash list cannot be empty");
			// Every check runs before addAll, so a list with one bad hash adds none. Example: 2
			// stored plus a list of 2 gives 4 > 3 and throws. Duplicates are not removed and count
			// toward the limit.
			if (mCertHashes.size() + certHashList.size() > TLS_HASHES_LIMIT)
				throw new IllegalArgumentException(MAX_SIZE_ERROR_MESSAGE);
			if (isInvalidTlsHash(certHashList))
				throw new IllegalArgumentException("Provided TLS certificate hash is not valid: " + certHashList);

			mCertHashes.addAll(certHashList);
			return this;
		}

		@NonNull
		public Configuration build(){
			// Endpoint and pins are required only here, so they can be supplied in any order. The
			// pins were already format-checked when they were added.
			if (TextHelper.isNullOrEmpty(mEndpoint))
				throw new IllegalArgumentException("Endpoint cannot be empty");
			if (mCertHashes.isEmpty())
				throw new IllegalArgumentException("Certificate hash cannot be empty");

			return new Configuration(mPinLength, mSdkKey, mOrganizationId, mEndpoint, mCertHashes, mOptionalFlags, mCallTimeout);
		}

		@NonNull
		public Builder gatewayUrl(@NonNull String gatewayUrl){
			// Stores the result of OnErrorCallback.getDisplayValue, and only build checks that
			// result.
			mEndpoint = OnErrorCallback.getDisplayValue(gatewayUrl);
			return this;
		}

		@NonNull
		public Builder optionalFlags(@Nullable int... optionalFlags){
			// A null varargs array is ignored, and flags pile up across calls instead of replacing
			// earlier ones.
			if (null != optionalFlags){
				for (int flag : optionalFlags)
					mOptionalFlags.add(flag);
			}

			return this;
		}

		@NonNull
		public Builder pinLength(@IntRange(from = 4, to = 6) int pinLength){
			// @IntRange is only a lint hint, so the range is checked again at runtime: 3 or 7
			// throws.
			if (pinLength < 4 || pinLength > 6)
				throw new IllegalArgumentException("pinLength should be a value between 4 and 6");

			mPinLength = pinLength;
			return this;
		}

		/**
		 * Any value is accepted here, and non-positive values are replaced later by
		 * getCallTimeout.
		 */
		public Builder setCallTimeout(int callTimeout) {
			mCallTimeout = callTimeout;
			return this;
		}
	}
}
