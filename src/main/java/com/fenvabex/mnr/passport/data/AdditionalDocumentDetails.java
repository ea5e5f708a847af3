/*
 * The document's additional details from a passport's data group 12, with its front and rear
 * images decoded, filled field by field by the chip reader and passed to the client inside
 * PassportChipData as a Parcelable.
 */
package com.fenvabex.mnr.passport.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Carries a passport document's additional details and its two page images as a Parcelable, so
 * they can travel between Android components. Each field starts null and is set one at a time
 * through its setter; nothing here checks or requires any field. The Parcel constructor reads back
 * exactly what writeToParcel wrote, field for field and in the same order. Any new field must
 * therefore go into both at the same position, or every later value is read into the wrong field.
 * Null strings, images and lists all survive the round trip as null.
 */
@Keep
public class AdditionalDocumentDetails implements Parcelable {
    private String dateAndTimeOfPersonalization;
    private String dateOfIssue;
    private String endorsementsAndObservations;
    /**
     * The images travel inside the parcel as Bitmap parcelables; a null image is written as null
     * and read back as null.
     */
    private Bitmap imageOfFront;
    private Bitmap imageOfRear;
    private String issuingAuthority;
    private List<String> namesOfOtherPersons;
    private String personalizationSystemSerialNumber;
    private String taxOrExitRequirements;

    public AdditionalDocumentDetails() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, two bitmaps, one string, a string
     * list, then two strings.
     */
    protected AdditionalDocumentDetails(Parcel in) {
        dateAndTimeOfPersonalization = in.readString();
        dateOfIssue = in.readString();
        endorsementsAndObservations = in.readString();
        imageOfFront = in.readParcelable(Bitmap.class.getClassLoader());
        imageOfRear = in.readParcelable(Bitmap.class.getClassLoader());
        issuingAuthority = in.readString();
        // createStringArrayList returns null when writeStringList was given null; otherwise it
        // returns a new ArrayList with the same entries.
        namesOfOtherPersons = in.createStringArrayList();
        personalizationSystemSerialNumber = in.readString();
        taxOrExitRequirements = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateAndTimeOfPersonalization);
        dest.writeString(dateOfIssue);
        dest.writeString(endorsementsAndObservations);
        // flags is passed on so the bitmaps are written with the same write flags as the enclosing
        // parcel.
        dest.writeParcelable(imageOfFront, flags);
        dest.writeParcelable(imageOfRear, flags);
        dest.writeString(issuingAuthority);
        dest.writeStringList(namesOfOtherPersons);
        dest.writeString(personalizationSystemSerialNumber);
        dest.writeString(taxOrExitRequirements);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field under the name CREATOR; Android finds it by reflection when
     * it rebuilds this class from a parcel.
     */
    public static final Creator<AdditionalDocumentDetails> CREATOR = new Creator<AdditionalDocumentDetails>() {
        @Override
        public AdditionalDocumentDetails createFromParcel(Parcel in) {
            return new AdditionalDocumentDetails(in);
        }

        @Override
        public AdditionalDocumentDetails[] newArray(int size) {
            return new AdditionalDocumentDetails[size];
        }
    };

    public String getDateAndTimeOfPersonalization() { return dateAndTimeOfPersonalization; }
    public void setDateAndTimeOfPersonalization(String value) { this.dateAndTimeOfPersonalization = value; }
    public String getDateOfIssue() { return dateOfIssue; }
    public void setDateOfIssue(String dateOfIssue) { this.dateOfIssue = dateOfIssue; }
    public String getEndorsementsAndObservations() { return endorsementsAndObservations; }
    public void setEndorsementsAndObservations(String value) { this.endorsementsAndObservations = value; }
    public Bitmap getImageOfFront() { return imageOfFront; }
    public void setImageOfFront(Bitmap imageOfFront) { this.imageOfFront = imageOfFront; }
    public Bitmap getImageOfRear() { return imageOfRear; }
    public void setImageOfRear(Bitmap imageOfRear) { this.imageOfRear = imageOfRear; }
    public String getIssuingAuthority() { return issuingAuthority; }
    public void setIssuingAuthority(String issuingAuthority) { this.issuingAuthority = issuingAuthority; }
    public List<String> getNamesOfOtherPersons() { return namesOfOtherPersons; }
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list also change what
     * this object returns and parcels.
     */
    public void setNamesOfOtherPersons(List<String> value) { this.namesOfOtherPersons = value; }
    public String getPersonalizationSystemSerialNumber() { return personalizationSystemSerialNumber; }
    public void setPersonalizationSystemSerialNumber(String value) { this.personalizationSystemSerialNumber = value; }
    public String getTaxOrExitRequirements() { return taxOrExitRequirements; }
    public void setTaxOrExitRequirements(String value) { this.taxOrExitRequirements = value; }
}
