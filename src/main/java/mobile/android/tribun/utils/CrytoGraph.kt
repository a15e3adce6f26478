/*
 * Encrypts text with AES in CBC mode and returns the result as Base64, with both key and IV cut
 * from hex SHA-256 digests. integrateEncryp hashes a string resource for the key and a fixed word
 * for the IV, then passes both to openSSLEncryption. base64EncToken only encodes and does not
 * encrypt.
 */
package mobile.android.tribun.utils

import android.content.Context
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import mobile.android.tribun.R
import org.apache.commons.codec.binary.Base64

// digunakan untuk enkripsi
object CrytoGraph {

  fun integrateEncryp(str: String, context: Context):String? {

    val output: String
    try {
      val aesKey = sha256String(context.getString(R.string.dev_tribun_key))
      // The 64-character hex digest is cut to its first 32 characters. openSSLEncryption turns
      // these into 32 ASCII bytes, so AES runs with a 256-bit key.
      val encryptionKey = aesKey!!.substring(0, 32)
      val iv = sha256String("login")
      // Sixteen hex characters become the 16 bytes that fill one AES block for the IV.
      val encryptionIV = iv!!.substring(0, 16)
      output = openSSLEncryption(str, encryptionKey, encryptionIV)
      return output
    } catch (e: Error) {
      Log.d("SAM ERROR","ERROR: EKRIPSI DIK "+e.message)
    }
    return null
  }

  fun sha256String(source: String): String? {
    var digest: ByteArray? = null
    try {
      digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
    } catch (e: NoSuchAlgorithmException) {
      Log.d("SAM ERROR","Can't calculate SHA-256")
    }
    if (digest == null) return null

    val builder = StringBuilder()
    for (aDigest in digest) {
      // toInt sign-extends, so byte -1 gives "ffffffff" and only its last two characters are kept.
      // Byte 10 gives "a" and is padded to "0a", so each byte adds exactly two characters.
      val toHex = Integer.toHexString(aDigest.toInt())

      // Make Hex as 2 Length.
      if (toHex.length == 1) {
        builder.append("0").append(toHex[toHex.length - 1])
      } else {
        builder.append(toHex.substring(toHex.length - 2))
      }
    }

    return builder.toString()
  }


  fun openSSLEncryption(data: String, strKey: String, strIv: String): String {
    val b64Obj = Base64()
    var encodedStr: ByteArray?
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    val key = SecretKeySpec(strKey.toByteArray(), "AES")
    // cipher.blockSize is 16 for AES, so exactly the first 16 bytes of strIv are used.
    val iv = IvParameterSpec(strIv.toByteArray(), 0, cipher.blockSize)

    cipher.init(Cipher.ENCRYPT_MODE, key, iv)

    // encryption
    encodedStr = cipher.doFinal(data.toByteArray())
    encodedStr = b64Obj.encode(encodedStr)
    return String(encodedStr)
  }
  fun base64EncToken(token: String): String{
    val b64enc = Base64()
    val encToken = b64enc.encode(token.toByteArray())
    return String(encToken)
  }
}
