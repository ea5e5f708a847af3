/*
 * Holds the data read from two kinds of identity document chips (a passport and an Emirates ID
 * card) as one sealed type, and lets each variant be passed through an Android Parcel. Each
 * variant has a writeToParcel that writes its fields in a fixed order and a Parcel constructor,
 * called from its CREATOR, that reads them back in that same order. PassportChipData puts a
 * presence flag before every field, while EmiratesChipData writes its values directly, so reading
 * stays aligned only while both sides keep the same field order.
 */
package com.fenvabex.mnr

import org.jmrtd.lds.SODFile as SodFile
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fenvabex.mnr.eida.entity.HomeAddressData
import com.fenvabex.mnr.eida.entity.ModifiableData
import com.fenvabex.mnr.eida.entity.NonModifiableData
import com.fenvabex.mnr.passport.data.AdditionalDocumentDetails
import com.fenvabex.mnr.passport.data.AdditionalPersonDetails
import com.fenvabex.mnr.passport.data.PersonDetails

@Keep
sealed class DocumentChipData {

    /**
     * Fields are mutable with null defaults, so a caller can create an empty instance and fill it
     * in as each part of the chip is read.
     */
    @Keep
    data class PassportChipData(
        var sodFile: SodFile? = null,
        var face: String? = null,
        var portrait: String? = null,
        var signature: String? = null,
        var mrz: String? = null,
        var fingerprints: List<Bitmap>? = null,
        var personDetails: PersonDetails? = null,
        var additionalPersonDetails: AdditionalPersonDetails? = null,
        var additionalDocumentDetails: AdditionalDocumentDetails? = null
    ) : DocumentChipData(), Parcelable {
        /**
         * Starts fingerprints as an empty list, not null, so an instance built this way and then
         * parcelled writes flag 1 followed by an empty list.
         */
        constructor() : this(null, null, null, null, null, arrayListOf(), null, null, null)

        // Each value is preceded by a presence flag (1 = present), in the order writeToParcel writes them
        constructor(parcel: Parcel) : this() {
            // Replaces fingerprints with a fresh mutable list that readList below appends into;
            // when the flag is 0, the rebuilt object keeps this empty list instead of null.
            fingerprints = mutableListOf()
            face = parcel.run { if (readInt() == 1) readString() else null }

            mrz = parcel.run { if (readInt() == 1) readString() else null }

            portrait = parcel.run { if (readInt() == 1) readString() else null }

            signature = parcel.run { if (readInt() == 1) readString() else null }

            personDetails = parcel.run {
                if (readInt() == 1) readParcelable(PersonDetails::class.java.classLoader) else null
            }

            additionalPersonDetails = parcel.run {
                if (readInt() == 1) readParcelable(AdditionalPersonDetails::class.java.classLoader) else null
            }

            // readList fills the existing list in place instead of returning a value, so this
            // field is not assigned from the run block.
            parcel.run {
                if (readInt() == 1) readList(fingerprints as ArrayList<Bitmap>, Bitmap::class.java.classLoader)
            }

            additionalDocumentDetails = parcel.run {
                if (readInt() == 1) readParcelable(AdditionalDocumentDetails::class.java.classLoader) else null
            }

            // The SOD file is stored with Java serialization and cast back on read, so it is last
            // in the order on both sides.
            parcel.run {
                if (readInt() == 1) sodFile = readSerializable() as SodFile
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {

            // For example, face = "A" and mrz = null give 1, "A", 0, then the portrait flag; the
            // Parcel constructor reads the 1 and the string, then reads 0 and skips mrz.
            dest.writeInt(if (face != null) 1 else 0)
            face?.let {
                dest.writeString(face)
            }

            dest.writeInt(if (mrz != null) 1 else 0)
            mrz?.let {
                dest.writeString(mrz)
            }

            dest.writeInt(if (portrait != null) 1 else 0)
            portrait?.let {
                dest.writeString(portrait)
            }

            dest.writeInt(if (signature != null) 1 else 0)
            signature?.let {
                dest.writeString(signature)
            }

            dest.writeInt(if (personDetails != null) 1 else 0)
            personDetails?.let {
                dest.writeParcelable(personDetails, flags)
            }

            dest.writeInt(if (additionalPersonDetails != null) 1 else 0)
            additionalPersonDetails?.let {
                dest.writeParcelable(additionalPersonDetails, flags)
            }

            // The list is written through writeList, so its Bitmap items are stored as Parcelables
            // and read back with Bitmap's class loader.
            dest.writeInt(if (fingerprints != null) 1 else 0)
            fingerprints?.let {
                dest.writeList(it)
            }

            dest.writeInt(if (additionalDocumentDetails != null) 1 else 0)
            additionalDocumentDetails?.let {
                dest.writeParcelable(it, flags)
            }
            dest.writeInt(if (sodFile != null) 1 else 0)
            sodFile?.let {
                dest.writeSerializable(it)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PassportChipData> = object : Parcelable.Creator<PassportChipData> {
                override fun createFromParcel(pc: Parcel): PassportChipData? {
                    return PassportChipData(pc)
                }

                override fun newArray(size: Int): Array<PassportChipData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class EmiratesChipData(
        var encriptedData: String? = null,
        var idNumber: String? = null,
        var cardHolderPhoto: String? = null,
        var holderSignatureImage: String? = null,
        var modifiablePublicData: ModifiableData? = null,
        var nonModifiablePublicData: NonModifiableData? = null,
        var homeAddress: HomeAddressData? = null,
    ) : DocumentChipData(), Parcelable {
        /**
         * Reads in the same order writeToParcel writes: four strings, then three Parcelables; a
         * null written by writeString or writeParcelable reads back as null, so no flags are used
         * here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(ModifiableData::class.java.classLoader),
            parcel.readParcelable(NonModifiableData::class.java.classLoader),
            parcel.readParcelable(HomeAddressData::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(encriptedData)
            parcel.writeString(idNumber)
            parcel.writeString(cardHolderPhoto)
            parcel.writeString(holderSignatureImage)
            parcel.writeParcelable(modifiablePublicData, flags)
            parcel.writeParcelable(nonModifiablePublicData, flags)
            parcel.writeParcelable(homeAddress, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android needs
         * to rebuild EmiratesChipData.
         */
        companion object CREATOR : Parcelable.Creator<EmiratesChipData> {
            override fun createFromParcel(parcel: Parcel): EmiratesChipData {
                return EmiratesChipData(parcel)
            }

            override fun newArray(size: Int): Array<EmiratesChipData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
