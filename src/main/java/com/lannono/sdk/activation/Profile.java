/*
 * Represents a user identity for account activation, built only through static factories that trim
 * and validate input before calling private constructors. Registration takes a username plus
 * optional contact fields. Reactivation takes either a username alone or an alias namespace plus
 * alias, which is stored in the username field. The object travels between Android components as a
 * Parcelable, and the write and read methods must keep the same field order.
 */
package com.lannono.sdk.activation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Profile implements Parcelable {

    /**
     * Defines the regular expression pattern used to validate the fields of the profile.
     * The pattern ensures that the field is not empty and contains only printable characters.
     **/
    private static final String PROFILE_REGEX = "[\\p{Print}]{1,}";

    /**
     * Three to fifty visible characters with no whitespace. Java's \p{Graph} is ASCII-only by
     * default, so "bob" passes, while "ab", "a b" and non-ASCII letters fail.
     */
    private static final String USERNAME_REGEX = "[\\p{Graph}]{3,50}";

    /**
     * The first argument is the field label and the second the rejected value, e.g. "Username:
     * 'ab' is invalid".
     */
    private static final String INVALID_ERROR_MESSAGE = "%s: '%s' is invalid";

    /**
     * Set only by the alias-based reactivation factory, the setter or unparcelling; the other
     * factories leave it null.
     */
    @Nullable
    private String mAliasNamespace;

    @NonNull
    private final String mUserName;

    @Nullable
    private String mFirstName;

    @Nullable
    private String mLastName;

    @Nullable
    private String mPhoneNumber;

    @Nullable
    private String mEmail;

    /**
     * No factory sets this; it is filled only through setSubscriberId or when read from a Parcel.
     */
    @Nullable
    private String mSubscriberId;

    /**
     * Performs no validation itself, so it must be reached only through forRegistration, which
     * sanitizes and checks first.
     */
    private Profile(
            @NonNull String userName,
            @Nullable String firstName,
            @Nullable String lastName,
            @Nullable String phoneNumber,
            @Nullable String email
    ) {
        this.mUserName = userName;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mPhoneNumber = phoneNumber;
        this.mEmail = email;
    }

    /**
     * Creates a new Profile instance for user registration.
     *
     * @param userName    The username of the user. This field is required and cannot be empty.
     * @param firstName   The first name of the user. This field is optional.
     * @param lastName    The last name of the user. This field is optional.
     * @param phoneNumber The phone number of the user. This field is optional.
     * @param email       The email address of the user. This field is optional.
     * @return A new instance of Profile with the provided user information.
     * @throws IllegalArgumentException If the username is invalid.
     */
    @NonNull
    public static Profile forRegistration(@NonNull String userName,
                                          @Nullable String firstName,
                                          @Nullable String lastName,
                                          @Nullable String phoneNumber,
                                          @Nullable String email) {
        // sanitizeInput maps null to an empty string, so an omitted optional field is stored as ""
        // rather than null.
        userName = sanitizeInput(userName);
        firstName = sanitizeInput(firstName);
        lastName = sanitizeInput(lastName);
        phoneNumber = sanitizeInput(phoneNumber);
        email = sanitizeInput(email);
        // Only the username is checked against a pattern; the optional fields are stored after
        // trimming alone.
        validateRequiredFields(userName);

        return new Profile(userName, firstName, lastName, phoneNumber, email);
    }

    /**
     * Creates a new Profile instance for user reactivation.
     *
     * @param username The username of the user. This field is required and cannot be empty.
     * @return A new instance of Profile with the provided username.
     * @throws IllegalArgumentException If the username is invalid.
     */
    @NonNull
    public static Profile forReactivation(@NonNull String username) {
        // Trimming happens before validation, so "  bob  " is accepted and stored as "bob".
        username = sanitizeInput(username);

        if (isUsernameValid(username)) {
            return new Profile(username);
        } else {
            throw new IllegalArgumentException(String.format(INVALID_ERROR_MESSAGE, "Username", username));
        }
    }

    /**
     * Leaves every optional field null, unlike forRegistration, which stores empty strings.
     */
    private Profile(@NonNull String userName) {
        this.mUserName = userName;
    }


    private Profile(@NonNull String aliasNamespace, @NonNull String alias) {
        this.mAliasNamespace = aliasNamespace;
         this.mUserName = alias;
    }

    /**
     * This path neither trims nor applies the username pattern; it only rejects empty strings, so
     * the alias is stored exactly as given.
     */
    public static Profile forReactivation(@NonNull String aliasNamespace, @NonNull String alias) {
        if (aliasNamespace.isEmpty())
            throw new IllegalArgumentException(String.format(INVALID_ERROR_MESSAGE, "AliasNamespace", aliasNamespace));
        if (alias.isEmpty())
            throw new IllegalArgumentException(String.format(INVALID_ERROR_MESSAGE, "Alias", alias));

        return new Profile(aliasNamespace, alias);
    }

    /**
     * Checks whether the given field value is valid based on the defined regular expression pattern.
     *
     * @param fieldValue The value of the field to be validated.
     * @return True if the field value is valid, false otherwise.
     */
    @VisibleForTesting
    public static boolean isFieldValid(@NonNull String fieldValue) {
        // For example, "Jo" returns true and "" returns false; the argument is not trimmed here,
        // so callers sanitize first.
        return !fieldValue.isEmpty() && isValid(fieldValue, PROFILE_REGEX);
    }

    /**
     * Unlike the factories, this does not trim, so "  bob" fails because whitespace is outside
     * \p{Graph}.
     */
    public static boolean isUsernameValid(@NonNull String username) {
        return !username.isEmpty() && isValid(username, USERNAME_REGEX);
    }

    private static boolean isValid(@NonNull String fieldValue, @NonNull String pattern) {
        // The pattern is compiled again on every call rather than cached.
        Pattern fieldPattern = Pattern.compile(pattern);
        Matcher matcher = fieldPattern.matcher(fieldValue);
        return matcher.matches();
    }

    /**
     * Sanitizes the input string by removing leading and trailing whitespace.
     *
     * @param input The input string to sanitize.
     * @return The sanitized input string.
     */
    public static String sanitizeInput(@Nullable String input) {
        // For example, "  ann  " becomes "ann" and null becomes "", so the result is never null.
        return input != null ? input.trim() : "";
    }

    /**
     * Validates the user profile fields.
     *
     * @throws IllegalArgumentException If any of the required fields (username) is invalid.
     */
    private static void validateRequiredFields(@NonNull String username) {
        // An invalid username aborts the factory before any Profile is constructed.
        if (!isUsernameValid(username)) {
            throw new IllegalArgumentException(String.format(INVALID_ERROR_MESSAGE, "Username", username));

        }
    }

    /**
     * Returns zero because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String getAliasNamespace() {
        return mAliasNamespace;
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    @Nullable
    public String getFirstName() {
        return mFirstName;
    }

    @Nullable
    public String getLastName() {
        return mLastName;
    }

    @Nullable
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    @Nullable
    public String getSubscriberId() {
        return mSubscriberId;
    }

    @NonNull
    public String getUserName() {
        return mUserName;
    }

    public void setAliasNamespace(@Nullable String aliasNamespace) {
        this.mAliasNamespace = aliasNamespace;
    }

    public void setSubscriberId(@NonNull String subscriberId) {
        this.mSubscriberId = subscriberId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must exactly match the read order in the Parcel constructor; swapping
        // two lines would move values into the wrong fields.
        dest.writeString(mAliasNamespace);
        dest.writeString(mUserName);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mPhoneNumber);
        dest.writeString(mEmail);
        dest.writeString(mSubscriberId);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; readString may return null even for the
     * username.
     */
    protected Profile(Parcel in) {
        mAliasNamespace = in.readString();
        mUserName = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mPhoneNumber = in.readString();
        mEmail = in.readString();
        mSubscriberId = in.readString();
    }

    /**
     * Android uses this creator to rebuild Profile instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
