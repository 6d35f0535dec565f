/*
 * Runs downloads behind a storage-permission check. Whenever the check runs its block, the
 * listener gets exactly one of two calls: onFileExists for a same-named file already in Downloads,
 * or onDownloadingStarted after DownloadUtils queues a new download. PDF downloads first get a
 * sanitized name with reserved characters turned into underscores and a guaranteed .pdf suffix,
 * and they carry the PDF MIME type.
 */
package su.galrivex.cargoes.hansolofranchise.utils.downloads

import android.net.Uri
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils

class FileDownloader(private val listener: FileDownloaderListener) {

    companion object {
        /**
         * Each character in this string is replaced with an underscore in PDF file names.
         */
        private const val RESERVED_CHARS = "|\\?*<\":>+[]/'"
        private const val PDF_EXTENSION = ".pdf"
        private const val PDF_MIME_TYPE = "application/pdf"
    }


    /**
     * Plain downloads keep the given name as is and pass no MIME type.
     */
    fun downloadFile(url: String, fileName: String) =
        FilePermissionChecker.checkReadWritePermissions { checkAndDownloadFile(url, fileName) }

    fun downloadPDF(url: String, fileName: String) {
        // The name is sanitized before the permission check, so the existence test and the
        // download both use the sanitized name.
        val pdfFileName = formatFileNameForPDF(fileName)
        FilePermissionChecker.checkReadWritePermissions {
            checkAndDownloadFile(
                url = url,
                fileName = pdfFileName,
                mimeType = PDF_MIME_TYPE
            )
        }
    }

    private fun checkAndDownloadFile(url: String, fileName: String, mimeType: String? = null) {
        // Existence is decided by name alone, so any file with that name in Downloads stops a new
        // download.
        if (isFileExistsInDownloads(fileName)) {
            val fileUri = createFileUriInDownloads(fileName)
            listener.onFileExists(fileUri, mimeType)
        } else {
            DownloadUtils().downloadFile(url, fileName, mimeType)
            // This fires right after queueing, which marks the start of the transfer, not its end.
            listener.onDownloadingStarted(fileName)
        }
    }

    private fun formatFileNameForPDF(fileName: String): String {
        val formattedFileName = replaceReservedChars(fileName)
        // endsWith is case-sensitive. "Invoice 3/24" becomes "Invoice 3_24.pdf", while "a.PDF"
        // becomes "a.PDF.pdf".
        return if (formattedFileName.endsWith(PDF_EXTENSION)) {
            formattedFileName
        } else {
            formattedFileName + PDF_EXTENSION
        }
    }

    private fun replaceReservedChars(fileName: String): String {
        var formattedFileName = fileName
        // One full replace pass runs per reserved character.
        RESERVED_CHARS.forEach { char -> formattedFileName = formattedFileName.replace(char, '_') }
        return formattedFileName
    }

    private fun isFileExistsInDownloads(fileName: String) = FileUtils.isFileExistsInDownloads(fileName)

    private fun createFileUriInDownloads(fileName: String) = FileUtils.createFileUriInDownloads(fileName)

    interface FileDownloaderListener {

        /**
         * Событие, вызываемое при начале скачивании файла
         */
        fun onDownloadingStarted(fileName: String)

        /**
         * Событие вызываемое при наличии скачиваемого файла. Возвращает ссылку на файл
         */
        fun onFileExists(uri: Uri?, mimeType: String?)
    }
}
