/*
 * Exposes the digest helpers as String extensions, and names the generated Java class
 * MessageDigestUtilsKt for Java callers.
 */
@file:JvmName("MessageDigestUtilsKt")

package cn.lanlarex.yfkb.utils

/**
 * [String]获取摘要
 */
fun String.md5(): String {
    return MessageDigestUtils.md5(this)
}

/**
 * [String]获取摘要
 */
fun String.sha1(): String {
    return MessageDigestUtils.sha1(this)
}

/**
 * [String]获取摘要
 */
fun String.sha256(): String {
    return MessageDigestUtils.sha256(this)
}
