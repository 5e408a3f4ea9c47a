/*
 * Writes a bitmap into the shared Pictures collection through MediaStore. It first inserts a row,
 * then streams PNG bytes to that row's uri.
 */
package cn.lanlarex.yfkb.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException

object SaveBitmapUtils {

    /**
     * Saves the bitmap to the gallery (Pictures) as "<name>.png"; throws when the media store
     * refuses it.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH is a MediaStore column that exists from Android 10 (API 29) on.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        // A null insert result means no row was created, so nothing is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("media store refused $name")
        val out = resolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value 100
        // has no effect.
        out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
