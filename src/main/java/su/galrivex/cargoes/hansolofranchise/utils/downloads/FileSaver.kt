/*
 * Writes an OkHttp response body into the shared Downloads folder and returns a Uri for it, or
 * null when nothing usable was written. Below Android Q it writes a File in the public Downloads
 * directory. From Q on it inserts a MediaStore Downloads entry with name, MIME type and relative
 * path, then streams into it through a file descriptor. The four public save methods differ only
 * in the MIME type they pass, and the legacy path ignores it. writeFile does the byte copy and
 * closes the output stream on every path.
 */
package su.galrivex.cargoes.hansolofranchise.utils.downloads

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import okhttp3.ResponseBody
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class FileSaver {

    companion object {
        /**
         * Chunk size, in bytes, for copying the body into the output stream.
         */
        private const val BUFFER_SIZE = 4096
        private const val PNG_MIME_TYPE = "image/png"
        private const val JPEG_MIME_TYPE = "image/jpeg"
        private const val PDF_MIME_TYPE = "application/pdf"
    }

    fun saveAnyFile(body: ResponseBody?, fileName: String, mimeType: String): Uri? {
        return if (isLegacySDKVersion()) {
            saveFile(body, fileName)
        } else {
            saveFileApiQ(
                body = body,
                fileName = fileName,
                fileMimeType = mimeType,
            )
        }
    }

    fun savePng(body: ResponseBody?, fileName: String): Uri? {
        return if (isLegacySDKVersion()) {
            saveFile(body, fileName)
        } else {
            saveFileApiQ(
                body = body,
                fileName = fileName,
                fileMimeType = PNG_MIME_TYPE,
            )
        }
    }

    fun saveJpeg(body: ResponseBody?, fileName: String): Uri? {
        return if (isLegacySDKVersion()) {
            saveFile(body, fileName)
        } else {
            saveFileApiQ(
                body = body,
                fileName = fileName,
                fileMimeType = JPEG_MIME_TYPE,
            )
        }
    }

    fun savePdf(body: ResponseBody?, fileName: String): Uri? {
        return if (isLegacySDKVersion()) {
            saveFile(body, fileName)
        } else {
            saveFileApiQ(
                body = body,
                fileName = fileName,
                fileMimeType = PDF_MIME_TYPE,
            )
        }
    }

    /**
     * MediaStore.Downloads exists only from API 29, hence the Q requirement.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveFileApiQ(
        body: ResponseBody?,
        fileName: String,
        fileMimeType: String,
    ): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, fileMimeType)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        val resolver = provideApplicationContext().contentResolver
        // When insert returns null, the write is skipped and null is returned, since uri is null.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            try {
                // A null descriptor makes the method return null.
                resolver.openFileDescriptor(uri, "w")?.apply {
                    val isWritten = writeFile(body, FileOutputStream(fileDescriptor))
                    // The descriptor is closed separately after writeFile has already closed the
                    // stream wrapping it.
                    close()
                    if (isWritten) {
                        resolver.update(uri, values, null, null)
                    } else {
                        // A failed write deletes the new entry, so no empty item is left in
                        // Downloads.
                        resolver.delete(uri, null, null)
                        return null
                    }
                } ?: return null
            } catch (e: Exception) {
                // An exception while opening or writing also removes the inserted entry before
                // returning null.
                resolver.delete(uri, null, null)
                return null
            }
        }
        return uri
    }

    private fun saveFile(body: ResponseBody?, fileName: String): Uri? {
        val file = createFileInDownloads(fileName)
        // An existing file with this name is returned as is, and the body is not read.
        if (file.exists()) {
            return FileUtils.getUriFromFile(file)
        }
        return if (writeFile(body, FileOutputStream(file))) {
            FileUtils.getUriFromFile(file)
        } else {
            // A failed copy deletes the partly written file and returns null.
            file.delete()
            null
        }
    }

    private fun createFileInDownloads(fileName: String) =
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )

    /**
     * Returns true only after the whole body is copied. It returns false for a null body or
     * stream, or when the copy throws.
     */
    private fun writeFile(body: ResponseBody?, outputStream: OutputStream?): Boolean {
        if (body == null || outputStream == null) {
            outputStream?.close()
            return false
        }
        try {
            body.byteStream().copyTo(outputStream, BUFFER_SIZE)
        } catch (e: Exception) {
            return false
        } finally {
            outputStream.close()
        }
        return true
    }

    /**
     * Q is API 29; lower levels take the direct File path.
     */
    private fun isLegacySDKVersion() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

}
