/*
 * Encrypts the current time in seconds, multiplied by 3, with an RSA public key and returns the
 * ciphertext as a hex string. The key is built lazily from an embedded PEM block and cached for
 * later calls. encryptTimestamp returns an empty string if any step of key parsing or encryption
 * throws.
 */
package app.faces

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.regex.Pattern
import javax.crypto.Cipher

object RsaKeyUtils {
    /**
     * Removes CR, LF, the platform line separator and the PEM header and footer, leaving the
     * Base64 body. The last expression of the block becomes the cached value.
     */
    private val publicKeyLazy = lazy {
        val stringBuilder =
            "-----BEGIN PUBLIC KEY-----" +
                "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAqBA6Payad5qKCvx8zJ3l" +
                "dFps+xiE/Fe6/vtn9CyfQnaAwB3Q1maG1Wn6jSFxj5fZHxX2qYHirM4kEVmHn9RR" +
                "URZz3K0bAQvxBB8cseWAQYNqgntNnytMcMk1KnXop79Nje8wAW57WrVr3O1d61lA" +
                "uTbQsR5dlYdGmeXOyu/ozWns2xiB2+B5pPx/Tfsq+QXWN2a+6gazNeChoiPGhliE" +
                "JK6j8DEBSyMKCkMN7fUhS1t3sObsFZFzdHotYsjIl8BIlQD9sYByb/4DsgGPN1dG" +
                "MZp+DPpSn0OMpuzcuidZR93q/O5f7OLcaC6/nL4n+5s5/HgB93+f0foNbFAj2V4X" +
                "YIbsxgwVwDFzI1EzDFrPgeaiXUZK/ELdnSSCazswCvQxLVuSjDor4ns1uPkjEhFm" +
                "5/J1U9coe62pcQ4trckjdO1/gR7uVGYU6UgwrFx2PL928QT5EY+5fLV3NWOyPjWD" +
                "DWiGqM5Ll3n1h45NXLTy53qx6blkL+ST+ci1A8OSJfrlAgMBAAE=" +
                "-----END PUBLIC KEY-----"
        val s = Pattern.compile("\\r").matcher(stringBuilder).replaceAll("")
        val matcher = Pattern.compile("\\n").matcher(s)
        var replace = matcher.replaceAll("")
        val str = Pattern.compile(System.lineSeparator()).matcher(replace).replaceAll("")
        replace = str.replace("-----BEGIN PUBLIC KEY-----", "")
        replace.replace("-----END PUBLIC KEY-----", "")
    }

    fun encryptTimestamp(): String {
        Log.d("Key", "The Key " + "-----BEGIN PUBLIC KEY-----MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAqBA6Payad5qKCvx8zJ3ldFps+xiE/Fe6/vtn9CyfQnaAwB3Q1maG1Wn6jSFxj5fZHxX2qYHirM4kEVmHn9RRURZz3K0bAQvxBB8cseWAQYNqgntNnytMcMk1KnXop79Nje8wAW57WrVr3O1d61lAuTbQsR5dlYdGmeXOyu/ozWns2xiB2+B5pPx/Tfsq+QXWN2a+6gazNeChoiPGhliEJK6j8DEBSyMKCkMN7fUhS1t3sObsFZFzdHotYsjIl8BIlQD9sYByb/4DsgGPN1dGMZp+DPpSn0OMpuzcuidZR93q/O5f7OLcaC6/nL4n+5s5/HgB93+f0foNbFAj2V4XYIbsxgwVwDFzI1EzDFrPgeaiXUZK/ELdnSSCazswCvQxLVuSjDor4ns1uPkjEhFm5/J1U9coe62pcQ4trckjdO1/gR7uVGYU6UgwrFx2PL928QT5EY+5fLV3NWOyPjWDDWiGqM5Ll3n1h45NXLTy53qx6blkL+ST+ci1A8OSJfrlAgMBAAE=-----END PUBLIC KEY-----")
        // The plaintext is decimal text. For example, 1000 seconds gives "3000".
        val pt = ((System.currentTimeMillis() / 1000) * 3).toString()

        var data = ""
        try {
            val base64Key = publicKeyLazy.value
            // X509EncodedKeySpec expects the DER bytes of a SubjectPublicKeyInfo, which the
            // decoded PEM body supplies.
            val keySpec = X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT))

            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            val publicKey: PublicKey = keyFactory.generatePublic(keySpec)

            // OAEP padding is randomized, so encrypting the same timestamp twice gives different
            // output.
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            val encrypted = cipher.doFinal(pt.toByteArray())
            data = toHex(encrypted)
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // data stays empty if anything in the try block threw.
        return data
    }

    /**
     * Writes each byte as two lowercase hex digits, treating it as unsigned, so -1 becomes "ff".
     * The result is twice as long as the input.
     */
    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        sb.append("")
        var count = 0
        bytes.forEach { b ->
            count++
            if (count > 1) {
                sb.append("")
            }
            val hexString = String.format("%02x", b)
            sb.append(hexString)
        }
        sb.append("")
        return sb.toString()
    }
}
