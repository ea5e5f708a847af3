/*
 * Gains access to an open passport chip and reads its files. PACE runs first, keyed with the
 * caller's document number and dates, when the chip's EF.CardAccess offers it; otherwise (or when
 * PACE fails) the applet is selected and BAC runs with the BAC key. The SOD is then read and any
 * failure there ends the read; the data groups the SOD lists are read one by one, and a group the
 * chip refuses or lacks is left null.
 */
package passport

import net.sf.scuba.smartcards.CardServiceException
import nfc.chip.NFCParams
import org.jmrtd.AccessDeniedException
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.DG3File
import org.jmrtd.lds.icao.DG5File
import org.jmrtd.lds.icao.DG7File
import java.io.IOException
import java.io.InputStream
import logging.LogConfig

class DataGroupReader(
    private val service: PassportService,
    private val bacKey: BACKeySpec,
    private val accessKey: NFCParams
) {
    var sod: SODFile? = null
        private set
    var mrz: DG1File? = null
        private set
    var face: DG2File? = null
        private set
    var fingerprint: DG3File? = null
        private set
    var portrait: DG5File? = null
        private set
    var signature: DG7File? = null
        private set
    var additionalPerson: DG11File? = null
        private set
    var additionalDocument: DG12File? = null
        private set

    /**
     * Throws AccessDeniedException when BAC is refused (wrong keys), and the card's own exception
     * when the SOD cannot be read.
     */
    fun read() {
        val paceSucceeded = doPace()
        service.sendSelectApplet(paceSucceeded)
        if (!paceSucceeded) {
            try {
                service.doBAC(bacKey)
            } catch (e: CardServiceException) {
                throw AccessDeniedException("BAC failed: ${e.message}", bacKey, e.sw)
            }
        }
        val sodFile = SODFile(service.getInputStream(PassportService.EF_SOD))
        sod = sodFile
        for (dataGroup in sodFile.dataGroupHashes.keys) {
            when (dataGroup) {
                1 -> mrz = readGroup(PassportService.EF_DG1) { DG1File(it) }
                2 -> face = readGroup(PassportService.EF_DG2) { DG2File(it) }
                3 -> fingerprint = readGroup(PassportService.EF_DG3) { DG3File(it) }
                5 -> portrait = readGroup(PassportService.EF_DG5) { DG5File(it) }
                7 -> signature = readGroup(PassportService.EF_DG7) { DG7File(it) }
                11 -> additionalPerson = readGroup(PassportService.EF_DG11) { DG11File(it) }
                12 -> additionalDocument = readGroup(PassportService.EF_DG12) { DG12File(it) }
            }
        }
    }

    private fun doPace(): Boolean {
        return try {
            val cardAccess = CardAccessFile(service.getInputStream(PassportService.EF_CARD_ACCESS))
            val paceInfo = cardAccess.securityInfos.filterIsInstance<PACEInfo>().firstOrNull() ?: return false
            val paceKey = PACEKeySpec.createMRZKey(
                BACKey(accessKey.documentNumber, accessKey.dateOfBirth, accessKey.dateOfExpiry)
            )
            service.doPACE(paceKey, paceInfo.objectIdentifier, PACEInfo.toParameterSpec(paceInfo.parameterId), null)
            true
        } catch (e: Exception) {
            LogConfig.debug("PACE not used: $e")
            false
        }
    }

    private fun <T> readGroup(fid: Short, parse: (InputStream) -> T): T? {
        return try {
            parse(service.getInputStream(fid))
        } catch (e: CardServiceException) {
            LogConfig.info("file $fid not read: $e")
            null
        } catch (e: IOException) {
            LogConfig.info("file $fid not read: $e")
            null
        }
    }
}
