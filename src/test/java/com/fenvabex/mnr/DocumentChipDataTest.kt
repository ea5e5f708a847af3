/*
 * Writes each kind of DocumentChipData into an Android Parcel and reads it back, checking that the
 * fields survive the round trip. PassportChipData is checked field by field, including nested
 * PersonDetails values and an unset portrait. EmiratesChipData is compared whole with equals.
 */
package com.fenvabex.mnr

import android.os.Parcel
import com.fenvabex.mnr.eida.entity.HomeAddressData
import com.fenvabex.mnr.eida.entity.ModifiableData
import com.fenvabex.mnr.eida.entity.NonModifiableData
import com.fenvabex.mnr.passport.data.PersonDetails
import net.sf.scuba.data.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DocumentChipDataTest {

    /**
     * Writes through the given lambda, rewinds, reads, and recycles the parcel only after the read
     * has produced its object.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        // Without rewinding, the read would start where writing stopped and find no data.
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun passportDataComesBackFromAParcel() {
        val data = DocumentChipData.PassportChipData(face = "FACE", mrz = "P<UTO",
            personDetails = PersonDetails().apply { setDocumentNumber("L898902C3"); setGender(Gender.FEMALE) })
        val back = roundTrip({ data.writeToParcel(it, 0) }, { DocumentChipData.PassportChipData.CREATOR.createFromParcel(it)!! })
        assertEquals("FACE", back.face)
        assertEquals("P<UTO", back.mrz)
        // portrait was never passed to the constructor, so it must come back null.
        assertNull(back.portrait)
        assertEquals("L898902C3", back.personDetails!!.documentNumber)
        assertEquals(Gender.FEMALE, back.personDetails!!.gender)
    }

    @Test
    fun emiratesDataComesBackFromAParcel() {
        val data = DocumentChipData.EmiratesChipData("enc", "784", null, "sig", ModifiableData(7, null, "Engineer"),
            NonModifiableData(fullNameEnglish = "AHMED ALI", dateOfBirth = "15/01/1990"), HomeAddressData("050"))
        // Read through the companion's createFromParcel rather than a CREATOR field as for the
        // passport data.
        val back = roundTrip({ data.writeToParcel(it, 0) }, { DocumentChipData.EmiratesChipData.createFromParcel(it) })
        // Whole-object equality, so the nested modifiable, non-modifiable and address data and the
        // null third argument are checked only as far as their equals compares them.
        assertEquals(data, back)
    }
}
