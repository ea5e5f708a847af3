/*
 * Holds a user's profile for JSON exchange: identity, namespace, user name, person name, birth
 * date, and lists of emails, phones, addresses and attributes. The constructors build the name and
 * one primary email and phone from plain strings. They do this through the lazy getters, which
 * replace a null list or name with an empty one and keep it. getPrimaryEmail and getPrimaryPhone
 * scan those lists for the first entry flagged primary. equals and hashCode go through the same
 * getters, so a null list matches an empty one, and comparing or hashing a profile fills its null
 * fields as a side effect.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserProfile implements JsonModel {
    @SerializedName("id")
    @Expose
    @Nullable
    private String mId;
    @SerializedName("dateOfBirth")
    @Expose
    @Nullable
    private String mDateOfBirth;
    /**
     * Emails and phones start as empty lists while addresses and attributes start null; the
     * getters hide this difference from callers.
     */
    @SerializedName("emails")
    @Expose
    @Nullable
    private List<EmailEntry> mEmails = new ArrayList<>();
    @SerializedName("phoneNumbers")
    @Expose
    @Nullable
    private List<ContactField> mPhones = new ArrayList<>();
    @SerializedName("addresses")
    @Expose
    @Nullable
    private List<Address2> mAddresses = null;
    @SerializedName("attributes")
    @Expose
    @Nullable
    private List<ProfileAttribute> mAttributes = null;
    @SerializedName("namespace")
    @Expose
    @Nullable
    private final String mAliasNamespace;
    @SerializedName("userName")
    @Expose
    @Nullable
    private final String mUserName;
    @SerializedName("name")
    @Expose
    @Nullable
    private PersonName mName;

    public UserProfile(@NonNull String userName, @Nullable String lastName, @Nullable String firstName,
                       @Nullable String phone, @Nullable String email) {
        // Passes a null namespace, so getAliasNamespace returns null for profiles built this way.
        this(null, userName, lastName, firstName, phone, email);
    }

    public UserProfile(@Nullable String aliasNameSpace, @NonNull String mUserName, @Nullable String lastName,
                       @Nullable String firstName, @Nullable String primaryPhone, @Nullable String primaryEmail) {
        mAliasNamespace = aliasNameSpace;
        this.mUserName = mUserName;
        new TextHelper();

        // The name is set only when at least one part has text; for lastName "Smith" and firstName
        // "Ann" the formatted name becomes "Smith Ann", last name first. The first getName call
        // here creates the PersonName that the next two calls reuse.
        if (!TextHelper.isNullOrEmpty(lastName) || !TextHelper.isNullOrEmpty(firstName)) {
            getName().setLastName(lastName);
            getName().setFirstName(firstName);
            getName().setFormattedName(TextHelper.isNullOrEmpty(lastName) ? firstName
                    : TextHelper.isNullOrEmpty(firstName) ? lastName : lastName + " " + firstName);
        }

        // Each non-empty contact becomes a single entry flagged primary and appended to its list,
        // which is where getPrimaryEmail and getPrimaryPhone later find it.
        if (!TextHelper.isNullOrEmpty(primaryEmail)) {
            EmailEntry emailEntry1 = new EmailEntry(primaryEmail);
            emailEntry1.setPrimary(true);
            getEmails().add(emailEntry1);
        }

        if (!TextHelper.isNullOrEmpty(primaryPhone)) {
            ContactField contactField1 = new ContactField(primaryPhone);
            contactField1.getDisplayValue(true);
            getPhones().add(contactField1);
        }
    }

    @Nullable
    public String getId() {
        return mId;
    }

    @Nullable
    public final String getAliasNamespace() {
        return mAliasNamespace;
    }

    public void setDateOfBirth(@Nullable String dateOfBirth) {
        mDateOfBirth = dateOfBirth;
    }

    public void setEmails(@NonNull List<EmailEntry> emails) {
        mEmails = emails;
    }

    public void setPhones(@NonNull List<ContactField> phones) {
        mPhones = phones;
    }

    public void setAddresses(@Nullable List<Address2> addresses) {
        mAddresses = addresses;
    }

    public void setAttributes(@Nullable List<ProfileAttribute> attributes) {
        mAttributes = attributes;
    }

    @VisibleForTesting(otherwise = 5)
    public void setId(@Nullable String id) {
        this.mId = id;
    }

    @Nullable
    public String getDateOfBirth() {
        return mDateOfBirth;
    }

    public void setName(@NonNull PersonName name) {
        mName = name;
    }

    @NonNull
    public final List<EmailEntry> getEmails() {
        // Stores a new empty list when the field is null, so items a caller adds to the returned
        // list stay in the profile.
        if (mEmails == null) mEmails = new ArrayList<>();
        return mEmails;
    }

    @NonNull
    public final PersonName getName() {
        // Creates and keeps an empty PersonName on first use, which lets the constructor call
        // setters on it directly.
        if (mName == null) {
            mName = new PersonName(null, null);
        }
        return mName;
    }

    @NonNull
    public String getFirstName() {
        // Reads the field without creating a name, so it never changes state; it returns an empty
        // string when the name or this part is absent.
        return mName != null && mName.getFirstName() != null ? mName.getFirstName() : "";
    }

    @NonNull
    public String getLastName() {
        return mName != null && mName.getLastName() != null ? mName.getLastName() : "";
    }

    @Nullable
    public final String getUserName() {
        return mUserName;
    }

    @NonNull
    public final List<Address2> getAddresses() {
        if (mAddresses == null) mAddresses = new ArrayList<>();
        return mAddresses;
    }

    @NonNull
    public final List<ContactField> getPhones() {
        if (mPhones == null) mPhones = new ArrayList<>();
        return mPhones;
    }

    @Nullable
    public String getPrimaryEmail() {
        // Returns the value of the first non-null entry flagged primary; with two entries where
        // only the second is primary, the second's value comes back. A null list, an empty list or
        // no primary entry gives null.
        if (mEmails != null && !mEmails.isEmpty()) {
            for (EmailEntry emailEntry : mEmails) {
                if (emailEntry != null && emailEntry.isPrimary()) {
                    return emailEntry.getValue();
                }
            }
        }
        return null;
    }

    @Nullable
    public String getPrimaryPhone() {
        if (mPhones != null && !mPhones.isEmpty()) {
            for (ContactField contactField : mPhones) {
                if (contactField != null && contactField.getDisplayValue()) {
                    return contactField.getAuthenticatorChallengeData();
                }
            }
        }
        return null;
    }

    @NonNull
    public final List<ProfileAttribute> getAttributes() {
        // Unlike the other list getters, this returns a fresh empty list without storing it when
        // the field is null, so anything added to that list is lost.
        return mAttributes == null ? new ArrayList<>() : mAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile profile = (UserProfile) o;

        if (!Objects.equals(mId, profile.mId)) return false;
        if (!Objects.equals(mUserName, profile.mUserName)) return false;
        if (!Objects.equals(mAliasNamespace, profile.mAliasNamespace)) return false;
        // Getters rather than fields are compared from here on, so a null list equals an empty
        // one; these calls also store empty lists and a blank name on both profiles.
        if (!Objects.equals(getName(), profile.getName())) return false;
        if (!Objects.equals(mDateOfBirth, profile.mDateOfBirth)) return false;
        if (!Objects.equals(getEmails(), profile.getEmails())) return false;
        if (!Objects.equals(getPhones(), profile.getPhones())) return false;
        if (!Objects.equals(getAddresses(), profile.getAddresses())) return false;
        return Objects.equals(getAttributes(), profile.getAttributes());
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the factor 31, counting null strings as 0; name and list terms
        // use the getters, so a null list and an empty one hash alike, matching equals.
        int result = mUserName != null ? mUserName.hashCode() : 0;
        result = 31 * result + (mAliasNamespace != null ? mAliasNamespace.hashCode() : 0);
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        result = 31 * result + getName().hashCode();
        result = 31 * result + (mDateOfBirth != null ? mDateOfBirth.hashCode() : 0);
        result = 31 * result + getEmails().hashCode();
        result = 31 * result + getPhones().hashCode();
        result = 31 * result + getAddresses().hashCode();
        result = 31 * result + getAttributes().hashCode();
        return result;
    }
}
