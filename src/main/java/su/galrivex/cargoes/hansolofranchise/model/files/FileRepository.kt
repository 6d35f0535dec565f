/*
 * Creates new, uniquely named files in the app's external pictures directory, in a blocking form
 * and a suspending form that does the same work on the IO dispatcher.
 */
package su.galrivex.cargoes.hansolofranchise.model.files

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileRepository: IFileRepository {

    override fun createFile(context: Context, prefix: String, suffix: String): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
            Date())
        // Prefix "IMG" and suffix "jpg" give IMG_yyyyMMdd_HHmmss_<random>.jpg, and the random part
        // keeps names unique within one second.
        return File.createTempFile(prefix+"_${timeStamp}_", ".${suffix}", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    override suspend fun createFileAsync(
        context: Context,
        prefix: String,
        suffix: String
    ): File {
        // Keeps the disk I/O off the caller's thread.
        return withContext(Dispatchers.IO) {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                Date())
            File.createTempFile(prefix+"_${timeStamp}_", ".${suffix}", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        }
    }
}
