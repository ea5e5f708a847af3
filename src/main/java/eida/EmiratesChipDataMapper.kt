/*
 * Converts the toolkit's CardPublicData into EmiratesChipData by copying the ID number and three
 * field groups into the app's own entity types. Home address and modifiable data are required and
 * fail with a NullPointerException when absent. Only the mobile phone number survives from the
 * address. Both full names are normalised so comma separators become single spaces.
 */
package eida

import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData
import com.fenvabex.mnr.DocumentChipData
import com.fenvabex.mnr.eida.entity.HomeAddressData
import com.fenvabex.mnr.eida.entity.ModifiableData
import com.fenvabex.mnr.eida.entity.NonModifiableData

class EmiratesChipDataMapper {

    fun toChipData(publicData: CardPublicData): DocumentChipData.EmiratesChipData {
        val idNumber = publicData.idNumber
        // The !! throws a NullPointerException if the card data has no home address.
        val homeAddress = HomeAddressData(publicData.homeAddress!!.mobilePhoneNumber)

        val modifiablePublicData = publicData.modifiablePublicData!!
        val modifiableData = ModifiableData(
            occupationCode = modifiablePublicData.occupationCode,
            occupationArabic = modifiablePublicData.occupationArabic,
            occupationEnglish = modifiablePublicData.occupationEnglish,
            sponsorUnifiedNumber = modifiablePublicData.sponsorUnifiedNumber,
            passportNumber = modifiablePublicData.passportNumber
        )

        val nonModifiablePublicData = publicData.nonModifiablePublicData
        val nonModifiableData = NonModifiableData(
            issueDate = nonModifiablePublicData.issueDate,
            expiryDate = nonModifiablePublicData.expiryDate,
            fullNameArabic = nonModifiablePublicData.fullNameArabic?.replace(",+".toRegex(), " ")?.trim(),
            fullNameEnglish = nonModifiablePublicData.fullNameEnglish?.replace(",+".toRegex(), " ")?.trim(),
            gender = nonModifiablePublicData.gender,
            nationalityArabic = nonModifiablePublicData.nationalityArabic,
            nationalityEnglish = nonModifiablePublicData.nationalityEnglish,
            nationalityCode = nonModifiablePublicData.nationalityCode,
            dateOfBirth = nonModifiablePublicData.dateOfBirth
        )

        return DocumentChipData.EmiratesChipData(
            idNumber = idNumber,
            modifiablePublicData = modifiableData,
            nonModifiablePublicData = nonModifiableData,
            homeAddress = homeAddress
        )
    }
}
