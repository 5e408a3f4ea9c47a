/*
 * A thin wrapper that reads and writes string entries by key in one AntiDataSave file.
 */
package app.localcache

import android.content.Context
import dog.abcd.lib.utils.AntiDataSave

object VerifyCache {
    const val FILE_NAME = "verifyCache"

    fun clearEntry(context: Context, key: String) {
        // Clearing writes an empty value instead of removing the key, so getEntry returns "" both
        // for cleared keys and for keys never set.
        AntiDataSave(context).save(FILE_NAME, key, "")
    }

    fun clearAll(context: Context) {
        AntiDataSave(context).clearData(FILE_NAME)
    }

    fun getEntry(context: Context, key: String): String {
        return AntiDataSave(context).read(FILE_NAME, key, "")
    }

    fun putEntry(context: Context, key: String, value: String) {
        AntiDataSave(context).save(FILE_NAME, key, value)
    }
}
