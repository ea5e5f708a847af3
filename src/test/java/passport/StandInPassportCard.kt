/*
 * Stand-in for a passport chip (test only; a device is not rebuilt): it answers APDUs as a
 * BAC-protected chip does, for the document whose MRZ key it holds. It has no EF.CardAccess (so
 * no PACE), selects the ICAO applet, refuses files before BAC, runs BAC's GET CHALLENGE and
 * EXTERNAL AUTHENTICATE with its own keys (a terminal with other keys is refused with 6300), and
 * then serves SELECT and READ BINARY under 3DES secure messaging. It holds two files: DG1 (the MRZ
 * of a specimen holder with the card's document number and dates) and an SOD, signed with a key
 * made for the card, that lists DG1 and DG2 (a face the card does not hold). StandInIsoDep hands an IsoDep's exchanges to it under Robolectric.
 */
package passport

import android.nfc.tech.IsoDep
import net.sf.scuba.data.Gender
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.jmrtd.BACKey
import org.jmrtd.Util
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class StandInPassportCard(documentNumber: String, dateOfBirth: String, dateOfExpiry: String) {
    private val seed = BACKey(documentNumber, dateOfBirth, dateOfExpiry).key
    private var kEnc = Util.deriveKey(seed, Util.ENC_MODE)
    private var kMac = Util.deriveKey(seed, Util.MAC_MODE)
    private val files = mutableMapOf<Int, ByteArray>()
    private var selected: ByteArray? = null
    private var appletSelected = false
    private var rndIcc: ByteArray? = null
    private var ssc = 0L
    var authenticated = false
        private set
    val exchanges = mutableListOf<String>()

    init {
        val dg1 = DG1File(MRZInfo("P", "UTO", "ERIKSSON", "ANNA MARIA", documentNumber, "UTO", dateOfBirth,
            Gender.FEMALE, dateOfExpiry, "ZE184226B")).encoded
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Name("CN=Stand-in document signer, C=UT")
        val cert = JcaX509CertificateConverter().getCertificate(
            JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(0), Date(4102444800000), name, keys.public)
                .build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
        )
        val hashes = mapOf(1 to MessageDigest.getInstance("SHA-256").digest(dg1), 2 to ByteArray(32))
        files[0x0101] = dg1
        files[0x011D] = SODFile("SHA-256", "SHA256withRSA", hashes, keys.private, cert).encoded
    }

    fun process(apdu: ByteArray): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        val response = when {
            authenticated -> secureMessaging(apdu)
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
        val response = eIcc + mac(eIcc) + sw(0x9000)
        // Session keys from K.IFD xor K.ICC; the send sequence counter from both nonces' tails.
        val sessionSeed = ByteArray(16) { (s[16 + it].toInt() xor kIcc[it].toInt()).toByte() }
        kEnc = Util.deriveKey(sessionSeed, Util.ENC_MODE)
        kMac = Util.deriveKey(sessionSeed, Util.MAC_MODE)
        ssc = BigInteger(1, rndIcc!!.copyOfRange(4, 8) + s.copyOfRange(4, 8)).toLong()
        authenticated = true
        return response
    }

    /** Unwraps a command (its MAC is not checked), runs SELECT or READ BINARY, wraps the answer. */
    private fun secureMessaging(apdu: ByteArray): ByteArray {
        ssc++
        var plain = ByteArray(0)
        var le = 0
        var i = 5
        while (i < 5 + (apdu[4].toInt() and 0xFF)) {
            var len = apdu[i + 1].toInt() and 0xFF
            var start = i + 2
            if (len == 0x81) { len = apdu[i + 2].toInt() and 0xFF; start++ }
            val value = apdu.copyOfRange(start, start + len)
            when (apdu[i].toInt() and 0xFF) {
                0x87 -> plain = Util.unpad(cipher(Cipher.DECRYPT_MODE, value.copyOfRange(1, value.size)))
                0x97 -> le = value[0].toInt() and 0xFF
            }
            i = start + len
        }
        var data = ByteArray(0)
        var status = 0x9000
        when (apdu[1].toInt() and 0xFF) {
            0xA4 -> { selected = files[((plain[0].toInt() and 0xFF) shl 8) or (plain[1].toInt() and 0xFF)]; if (selected == null) status = 0x6A82 }
            0xB0 -> {
                val file = selected ?: ByteArray(0)
                val offset = minOf(((apdu[2].toInt() and 0x7F) shl 8) or (apdu[3].toInt() and 0xFF), file.size)
                data = file.copyOfRange(offset, minOf(file.size, offset + if (le == 0) 256 else le))
            }
            else -> status = 0x6D00
        }
        ssc++
        val encrypted = if (data.isEmpty()) ByteArray(0) else byteArrayOf(1) + cipher(Cipher.ENCRYPT_MODE, Util.pad(data, 8))
        val do87 = if (data.isEmpty()) ByteArray(0) else tlv(0x87, encrypted)
        val do99 = tlv(0x99, sw(status))
        val counter = ByteArray(8) { (ssc shr (56 - 8 * it)).toByte() }
        return do87 + do99 + tlv(0x8E, mac(counter + do87 + do99)) + sw(status)
    }

    private fun tlv(tag: Int, value: ByteArray): ByteArray =
        byteArrayOf(tag.toByte()) + (if (value.size > 127) byteArrayOf(0x81.toByte()) else ByteArray(0)) +
            byteArrayOf(value.size.toByte()) + value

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
