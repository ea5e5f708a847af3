/*
 * Data sent on the app's bus from a screen to the journey that opened it: a picked contact, or what
 * a KYC document scan read (images, card holder's details) and whether the scan failed.
 */
package com.bridenix.personalbanking.common.service;

import android.graphics.Bitmap;

public class DataBus {
    public String contactName;
    public String contactNumber;

    /** The document reader's full result (the document SDK's MDROutput). */
    public Object mdrOutput;
    public Bitmap ocrFrontImage;
    public boolean kycSdkUnsuccess;
    public String supplementaryCardFront;
    public String supplementaryCardBack;
    public String expiryDate;
    public String nationality;
    public String dob;
    public String eid;
    public String passportNumber;
    public String firstName;
    public String lastName;
}
