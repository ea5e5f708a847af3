/*
 * The holder's details from a passport's MRZ (data group 1), filled field by field by the chip
 * reader and passed to the client inside PassportChipData as a Parcelable.
 */
package com.fenvabex.mnr.passport.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import net.sf.scuba.data.Gender;

/**
 * Carries a passport holder's machine-readable-zone fields as a Parcelable. All of them are
 * strings except the gender, which is the scuba Gender enum. The gender is parcelled by its enum
 * name, so the class needs nothing from Gender beyond name and valueOf. The Parcel constructor and
 * writeToParcel keep the same field order, and any new field must be added at the same position in
 * both.
 */
@Keep
public class PersonDetails implements Parcelable {
    private String dateOfBirth;
    private String dateOfExpiry;
    private String documentCode;
    private String documentNumber;
    private String optionalData1;
    private String optionalData2;
    private String issuingState;
    private String primaryIdentifier;
    private String secondaryIdentifier;
    private String nationality;
    /**
     * Null means no gender was set; it is parcelled as a null string and comes back as null.
     */
    private Gender gender;

    public PersonDetails() {
    }

    /**
     * Reads ten plain strings in writeToParcel's order, then reads the gender name last.
     */
    protected PersonDetails(Parcel in) {
        dateOfBirth = in.readString();
        dateOfExpiry = in.readString();
        documentCode = in.readString();
        documentNumber = in.readString();
        optionalData1 = in.readString();
        optionalData2 = in.readString();
        issuingState = in.readString();
        primaryIdentifier = in.readString();
        secondaryIdentifier = in.readString();
        nationality = in.readString();
        String genderName = in.readString();
        // Example: Gender.MALE was written as "MALE", and Gender.valueOf("MALE") gives it back.
        // valueOf throws IllegalArgumentException for a string that names no constant, so writer
        // and reader must use the same Gender enum.
        gender = genderName == null ? null : Gender.valueOf(genderName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateOfBirth);
        dest.writeString(dateOfExpiry);
        dest.writeString(documentCode);
        dest.writeString(documentNumber);
        dest.writeString(optionalData1);
        dest.writeString(optionalData2);
        dest.writeString(issuingState);
        dest.writeString(primaryIdentifier);
        dest.writeString(secondaryIdentifier);
        dest.writeString(nationality);
        // Writes name() rather than the enum object, so the parcel holds a plain string that the
        // constructor can turn back with valueOf.
        dest.writeString(gender == null ? null : gender.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild PersonDetails from a parcel.
     */
    public static final Creator<PersonDetails> CREATOR = new Creator<PersonDetails>() {
        @Override
        public PersonDetails createFromParcel(Parcel in) {
            return new PersonDetails(in);
        }

        @Override
        public PersonDetails[] newArray(int size) {
            return new PersonDetails[size];
        }
    };

    public String getDateOfBirth() { return dateOfBirth; }
    public void setDateOfBirth(String dateOfBirth) { this.dateOfBirth = dateOfBirth; }
    public String getDateOfExpiry() { return dateOfExpiry; }
    public void setDateOfExpiry(String dateOfExpiry) { this.dateOfExpiry = dateOfExpiry; }
    public String getDocumentCode() { return documentCode; }
    public void setDocumentCode(String documentCode) { this.documentCode = documentCode; }
    public String getDocumentNumber() { return documentNumber; }
    public void setDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; }
    public String getOptionalData1() { return optionalData1; }
    public void setOptionalData1(String optionalData1) { this.optionalData1 = optionalData1; }
    public String getOptionalData2() { return optionalData2; }
    public void setOptionalData2(String optionalData2) { this.optionalData2 = optionalData2; }
    public String getIssuingState() { return issuingState; }
    public void setIssuingState(String issuingState) { this.issuingState = issuingState; }
    public String getPrimaryIdentifier() { return primaryIdentifier; }
    public void setPrimaryIdentifier(String primaryIdentifier) { this.primaryIdentifier = primaryIdentifier; }
    public String getSecondaryIdentifier() { return secondaryIdentifier; }
    public void setSecondaryIdentifier(String secondaryIdentifier) { this.secondaryIdentifier = secondaryIdentifier; }
    public String getNationality() { return nationality; }
    public void setNationality(String nationality) { this.nationality = nationality; }
    public Gender getGender() { return gender; }
    /**
     * A null gender is allowed; both writeToParcel and the Parcel constructor handle it.
     */
    public void setGender(Gender gender) { this.gender = gender; }
}
