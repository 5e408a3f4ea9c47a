package cn.lanlarex.yfkb.utils

import android.util.Base64
import java.util.zip.GZIPInputStream

object GZIP {

    /**
     * Base64 text of gzipped UTF-8 text → the text.
     */
    fun unCompress(str: String): String {
        return GZIPInputStream(Base64.decode(str, Base64.DEFAULT).inputStream()).use {
            it.readBytes().toString(Charsets.UTF_8)
        }
    }
}
