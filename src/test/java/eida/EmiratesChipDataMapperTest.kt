/*
 * A card record built from the toolkit's data model classes goes through
 * EmiratesChipDataMapper.toChipData. The test checks that fields are copied into the chip data and
 * that the comma-separated name fields become space-separated names.
 */
package eida

import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData
import ae.emiratesid.idcard.toolkit.datamodel.HomeAddress
import ae.emiratesid.idcard.toolkit.datamodel.ModifiablePublicData
import ae.emiratesid.idcard.toolkit.datamodel.NonModifiablePublicData
import org.junit.Assert.assertEquals
import org.junit.Test

class EmiratesChipDataMapperTest {

    @Test
    fun copiesTheCardDataAndJoinsNamesWithSpaces() {
        val card = CardPublicData("784199012345678", "123456789", null, null, HomeAddress("0501234567"),
            ModifiablePublicData(7, "مهندس", "Engineer", "S1", "P1"),
            NonModifiablePublicData("01/01/2020", "01/01/2030", "أحمد,,علي", "AHMED,,ALI,", "M",
                "إماراتي", "Emirati", "ARE", "15/01/1990"))
        val data = EmiratesChipDataMapper().toChipData(card)
        assertEquals("784199012345678", data.idNumber)
        assertEquals("0501234567", data.homeAddress!!.mobilePhoneNumber)
        assertEquals("Engineer", data.modifiablePublicData!!.occupationEnglish)
        // Empty entries between and after the commas are dropped, and the remaining parts are
        // joined with single spaces.
        assertEquals("AHMED ALI", data.nonModifiablePublicData!!.fullNameEnglish)
        assertEquals("أحمد علي", data.nonModifiablePublicData!!.fullNameArabic)
        assertEquals("15/01/1990", data.nonModifiablePublicData!!.dateOfBirth)
    }
}
