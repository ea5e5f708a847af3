/*
 * Stand-in for a passport chip (test only; a device is not rebuilt): it answers APDUs as a
 * BAC-protected chip does, for the document whose MRZ key it holds. It has no EF.CardAccess (so
 * no PACE), selects the ICAO applet, refuses files before BAC, and runs BAC's GET CHALLENGE and
 * EXTERNAL AUTHENTICATE with its own keys: a terminal with other keys is refused (6300). It holds
 * no data groups, so after BAC every (secure-messaging) command is answered "file not found".
 * StandInIsoDep hands an IsoDep's exchanges to it under Robolectric.
 */
package passport

import android.nfc.tech.IsoDep
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.params.KeyParameter
import org.jmrtd.BACKey
import org.jmrtd.Util
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class StandInPassportCard(documentNumber: String, dateOfBirth: String, dateOfExpiry: String) {
    private val seed = BACKey(documentNumber, dateOfBirth, dateOfExpiry).key
    private val kEnc = Util.deriveKey(seed, Util.ENC_MODE)
    private val kMac = Util.deriveKey(seed, Util.MAC_MODE)
    private var appletSelected = false
    private var rndIcc: ByteArray? = null
    var authenticated = false
        private set
    val exchanges = mutableListOf<String>()

    fun process(apdu: ByteArray): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        val response = when {
            authenticated -> sw(0x6A82)
            ins == 0xA4 && apdu[2].toInt() == 0x04 -> { appletSelected = true; sw(0x9000) }
            ins == 0xA4 -> sw(if (appletSelected) 0x6982 else 0x6A82)
            ins == 0x84 && appletSelected -> ByteArray(8).also { SecureRandom().nextBytes(it); rndIcc = it } + sw(0x9000)
            ins == 0x82 && rndIcc != null -> externalAuthenticate(apdu.copyOfRange(5, 45))
            else -> sw(0x6D00)
        }
        exchanges += "%02X -> %s".format(ins, hex(response.copyOfRange(response.size - 2, response.size)))
        return response
    }

    private fun externalAuthenticate(data: ByteArray): ByteArray {
        val eIfd = data.copyOfRange(0, 32)
        if (!mac(eIfd).contentEquals(data.copyOfRange(32, 40))) return sw(0x6300)
        val s = cipher(Cipher.DECRYPT_MODE, eIfd)
        if (!s.copyOfRange(8, 16).contentEquals(rndIcc)) return sw(0x6300)
        val kIcc = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val eIcc = cipher(Cipher.ENCRYPT_MODE, rndIcc!! + s.copyOfRange(0, 8) + kIcc)
        authenticated = true
        return eIcc + mac(eIcc) + sw(0x9000)
    }

    private fun cipher(mode: Int, data: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding").run { init(mode, kEnc, IvParameterSpec(ByteArray(8))); doFinal(data) }

    private fun mac(data: ByteArray): ByteArray {
        val mac = ISO9797Alg3Mac(DESEngine())
        mac.init(KeyParameter((kMac as SecretKey).encoded))
        val padded = Util.pad(data, 8)
        mac.update(padded, 0, padded.size)
        return ByteArray(8).also { mac.doFinal(it, 0) }
    }

    private fun sw(sw: Int) = byteArrayOf((sw shr 8).toByte(), sw.toByte())

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    /** Robolectric's IsoDep whose exchanges go to the card in [card]. */
    @Implements(IsoDep::class)
    class StandInIsoDep : ShadowIsoDep() {
        @Implementation
        override fun transceive(data: ByteArray): ByteArray = card!!.process(data)

        companion object {
            var card: StandInPassportCard? = null
        }
    }
}
