package cn.lanlarex.yfkb.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a picked picture's uri into a file the decoder can read.
 */
object CropUtil {

    /**
     * A file uri is its path; a content uri is the media store's file path, or, when the provider
     * gives none, a copy in the cache directory. Null when the uri is null or cannot be read.
     */
    fun getFromMediaUri(context: Context, resolver: ContentResolver, uri: Uri?): File? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path?.let { File(it) }
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        try {
            resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    cursor.getString(index)?.let { path -> if (File(path).exists()) return File(path) }
                }
            }
            val copy = File(context.cacheDir, "picked_" + (uri.lastPathSegment ?: "image").replace('/', '_'))
            resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
            return copy
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
