package com.norratix.guigeinvisiblebrowser.util

import android.util.Base64
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the dance image paths the server sends encrypted: AES/CBC/PKCS5 with the shared key of
 * [NetConfig.aesKey] and the 16-character iv of the same answer, Base64 text in.
 */
object AesCipherUtil {

    /** The plain text of [data]; empty when there is no data. */
    @JvmStatic
    fun decrypt(data: String?, iv: String?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(NetConfig.aesKey.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.orEmpty().toByteArray(Charsets.UTF_8))
        )
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
