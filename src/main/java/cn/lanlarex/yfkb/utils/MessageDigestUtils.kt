/*
 * Computes MD5, SHA-1 or SHA-256 digests of a string's UTF-8 bytes and renders them as lowercase
 * hex, two characters per byte: 32 characters for MD5, 40 for SHA-1 and 64 for SHA-256.
 */
package cn.lanlarex.yfkb.utils

import java.security.MessageDigest

/**
 * 摘要算法
 */
object MessageDigestUtils {

    // 获取MD5摘要
    fun md5(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray())
        return toHex(digest)
    }

    // 获取sha1摘要
    fun sha1(str: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(str.toByteArray())
        return toHex(digest)
    }

    // 获取 sha256摘要
    fun sha256(str: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(str.toByteArray())
        return toHex(digest)
    }


    // 转字符串工具
    fun toHex(byteArray: ByteArray): String {
        val builder = StringBuilder()
        for (b in byteArray) {
            // Masking with 255 turns the signed byte into 0..255, so -1 becomes "ff" rather than a
            // sign-extended "ffffffff".
            val upDataUserInfoAny = Integer.toHexString(b.toInt() and 255)
            // Single-digit values are zero-padded so each byte takes exactly two characters, e.g.
            // 10 gives "a", which becomes "0a".
            if (upDataUserInfoAny.length == 1) {
                builder.append("0").append(upDataUserInfoAny)
            } else {
                builder.append(upDataUserInfoAny)
            }
        }
        return builder.toString()
    }
}
