/*
 * Converts between the activation Profile and UserProfile in both directions. toUserProfile copies
 * six fields directly. toProfile first checks the required identifiers, then picks a phone and an
 * email, falling back to the first listed entry when the primary one is null or empty.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Mapper used to translate between activation {@link com.lannono.sdk.activation.Profile} and {@link UserProfile}.
 */
public class ProfileMapper {
    private final obfuscate mObsfuscate;

    public static UserProfile toUserProfile(@NonNull com.lannono.sdk.activation.Profile profile) {
        return new UserProfile(profile.getAliasNamespace(), profile.getUserName(), profile
                .getFirstName(), profile.getLastName(), profile.getPhoneNumber(), profile.getEmail());
    }

    public ProfileMapper() {
        mObsfuscate = SdkComponents.getInstance().getObfuscator();
    }

    public com.lannono.sdk.activation.Profile toProfile(@NonNull UserProfile userProfile) throws SdkException {
        String subscriberId = userProfile.getId();
        String userName = userProfile.getUserName();

        // Both the id and the user name are required. If either is null, INVALID_PROFILE_DATA is
        // thrown with both values in the details, so it is clear which one was missing.
        if (subscriberId == null || userName == null) {
            SdkException.Builder builder = new SdkException.Builder(com.lannono.sdk.CallsignError.INVALID_PROFILE_DATA);
            builder.details = new String[]{"subscriberId: " + subscriberId + ", userName: " + userName};
            throw builder.build();
        }

        String firstName = userProfile.getFirstName();
        String lastName = userProfile.getLastName();

        String phoneNumber = userProfile.getPrimaryPhone();
        new TextChecks();
        // A null or empty primary phone falls back to the first phone entry's challenge data. With
        // no entries, the primary value is kept even if it is null.
        if (TextChecks.isNullOrEmpty(phoneNumber) && !userProfile.getPhones().isEmpty()) {
            phoneNumber = userProfile.getPhones().get(0).getAuthenticatorChallengeData();
        }

        String email = userProfile.getPrimaryEmail();
        new TextChecks();
        // Same fallback as for the phone: the first email entry's value is used only when the
        // primary email is null or empty and at least one entry exists.
        if (TextChecks.isNullOrEmpty(email) && !userProfile.getEmails().isEmpty()) {
            email = userProfile.getEmails().get(0).getValue();
        }

        com.lannono.sdk.activation.Profile profile = com.lannono.sdk.activation.Profile.forRegistration(userName,
                firstName, lastName, phoneNumber, email);
        // forRegistration takes neither the subscriber id nor the alias namespace, so both are set
        // after construction.
        profile.setSubscriberId(subscriberId);
        profile.setAliasNamespace(userProfile.getAliasNamespace());
        return profile;
    }
}
