/*
 * The holder's additional details from a passport's data group 11, filled field by field by the
 * chip reader and passed to the client inside PassportChipData as a Parcelable.
 */
package com.fenvabex.mnr.passport.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a passport holder's additional details as a Parcelable, with several multi-valued fields
 * held as string lists, one byte array and one integer list. Every field is optional and set
 * through its setter, and the int tag defaults to 0. The Parcel constructor must read in exactly
 * the order writeToParcel writes, so a new field goes into both at the same position. Most
 * nullable fields rely on the Parcel methods to carry null. tagPresenceList instead carries its
 * own presence flag, because readList fills a list that must already exist.
 */
@Keep
public class AdditionalPersonDetails implements Parcelable {
    private String custodyInformation;
    private String fullDateOfBirth;
    private String nameOfHolder;
    private List<String> otherNames;
    private List<String> otherValidTDNumbers;
    private List<String> permanentAddress;
    private String personalNumber;
    private String personalSummary;
    private List<String> placeOfBirth;
    private String profession;
    /**
     * Raw bytes, kept exactly as given; nothing here parses their content.
     */
    private byte[] proofOfCitizenship;
    private int tag;
    /**
     * Null means absent. An empty list is still written with flag 1 and read back as an empty
     * list, so null and empty stay distinct.
     */
    private List<Integer> tagPresenceList;
    private String telephone;
    private String title;

    public AdditionalPersonDetails() {
    }

    /**
     * Mirrors writeToParcel: twelve values up to and including the tag, then the optional tag
     * list, then telephone and title.
     */
    protected AdditionalPersonDetails(Parcel in) {
        custodyInformation = in.readString();
        fullDateOfBirth = in.readString();
        nameOfHolder = in.readString();
        otherNames = in.createStringArrayList();
        otherValidTDNumbers = in.createStringArrayList();
        permanentAddress = in.createStringArrayList();
        personalNumber = in.readString();
        personalSummary = in.readString();
        placeOfBirth = in.createStringArrayList();
        profession = in.readString();
        // createByteArray returns null when the writer passed a null array, so a missing proof of
        // citizenship stays null.
        proofOfCitizenship = in.createByteArray();
        tag = in.readInt();
        // Example: a null list was written as flag 0 and nothing more, so this branch is skipped
        // and the field stays null. A list [5, 7] was written as flag 1 followed by the list, so a
        // fresh ArrayList is filled with 5 and 7 before telephone is read.
        if (in.readInt() == 1) {
            tagPresenceList = new ArrayList<>();
            in.readList(tagPresenceList, Integer.class.getClassLoader());
        }
        telephone = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custodyInformation);
        dest.writeString(fullDateOfBirth);
        dest.writeString(nameOfHolder);
        dest.writeStringList(otherNames);
        dest.writeStringList(otherValidTDNumbers);
        dest.writeStringList(permanentAddress);
        dest.writeString(personalNumber);
        dest.writeString(personalSummary);
        dest.writeStringList(placeOfBirth);
        dest.writeString(profession);
        dest.writeByteArray(proofOfCitizenship);
        dest.writeInt(tag);
        // The flag must come before the list, and a list may follow only when it is non-null,
        // because the reader decides from the flag whether to call readList.
        dest.writeInt(tagPresenceList != null ? 1 : 0);
        if (tagPresenceList != null) {
            dest.writeList(tagPresenceList);
        }
        dest.writeString(telephone);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR when it rebuilds the object from a parcel.
     */
    public static final Creator<AdditionalPersonDetails> CREATOR = new Creator<AdditionalPersonDetails>() {
        @Override
        public AdditionalPersonDetails createFromParcel(Parcel in) {
            return new AdditionalPersonDetails(in);
        }

        @Override
        public AdditionalPersonDetails[] newArray(int size) {
            return new AdditionalPersonDetails[size];
        }
    };

    public String getCustodyInformation() { return custodyInformation; }
    public void setCustodyInformation(String custodyInformation) { this.custodyInformation = custodyInformation; }
    public String getFullDateOfBirth() { return fullDateOfBirth; }
    public void setFullDateOfBirth(String fullDateOfBirth) { this.fullDateOfBirth = fullDateOfBirth; }
    public String getNameOfHolder() { return nameOfHolder; }
    public void setNameOfHolder(String nameOfHolder) { this.nameOfHolder = nameOfHolder; }
    public List<String> getOtherNames() { return otherNames; }
    public void setOtherNames(List<String> otherNames) { this.otherNames = otherNames; }
    public List<String> getOtherValidTDNumbers() { return otherValidTDNumbers; }
    public void setOtherValidTDNumbers(List<String> otherValidTDNumbers) { this.otherValidTDNumbers = otherValidTDNumbers; }
    public List<String> getPermanentAddress() { return permanentAddress; }
    public void setPermanentAddress(List<String> permanentAddress) { this.permanentAddress = permanentAddress; }
    public String getPersonalNumber() { return personalNumber; }
    public void setPersonalNumber(String personalNumber) { this.personalNumber = personalNumber; }
    public String getPersonalSummary() { return personalSummary; }
    public void setPersonalSummary(String personalSummary) { this.personalSummary = personalSummary; }
    public List<String> getPlaceOfBirth() { return placeOfBirth; }
    public void setPlaceOfBirth(List<String> placeOfBirth) { this.placeOfBirth = placeOfBirth; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public byte[] getProofOfCitizenship() { return proofOfCitizenship; }
    public void setProofOfCitizenship(byte[] proofOfCitizenship) { this.proofOfCitizenship = proofOfCitizenship; }
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public List<Integer> getTagPresenceList() { return tagPresenceList; }
    /**
     * Stores the given list, not a copy; a null argument makes writeToParcel write flag 0 and no
     * list.
     */
    public void setTagPresenceList(List<Integer> tagPresenceList) { this.tagPresenceList = tagPresenceList; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
