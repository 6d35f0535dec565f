/*
 * Provides file helpers for public Downloads, a Monopoly pictures folder, the app cache and
 * MediaStore. Download checks and URIs split on Android Q: older versions use the file path, newer
 * ones query MediaStore Downloads by display name. Images are decoded from a URI, scaled so the
 * longer side matches a target size, then JPEG-compressed into the pictures folder off the main
 * thread. Other helpers copy a URI into the cache, encode it as a data URI, or read storage
 * totals.
 */
package su.galrivex.cargoes.hansolofranchise.utils.files

import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

object FileUtils {

    private const val TEMPLATE_IMAGE_PREFIX = "image_"
    private const val TEMPLATE_IMAGE_SUFFIX = ".jpg"

    private const val MIME_TYPE_JPEG = "image/jpeg"
    private const val MIME_TYPE_JPG = "image/jpg"
    private const val MIME_TYPE_PNG = "image/png"
    private const val MIME_TYPE_PDF = "application/pdf"
    const val MONOPOLY_DIR = "Monopoly"

    val AVAILABLE_MIME_TYPES = arrayOf(
        MIME_TYPE_JPEG,
        MIME_TYPE_JPG,
        MIME_TYPE_PNG,
        MIME_TYPE_PDF
    )

    /**
     * Resolved once when the object is first used; every query, stream and type lookup below uses
     * this application-level resolver.
     */
    private val contentResolver = provideApplicationContext().contentResolver

    fun isFileExistsInDownloads(fileName: String): Boolean {
        // Below Q this is File.exists on the public Downloads path; from Q it is true when
        // MediaStore Downloads has at least one row with that exact display name.
        return if (isLegacySDKVersion()) checkFile(fileName) else checkContent(fileName)
    }

    fun createFileUriInDownloads(fileName: String): Uri? {
        // From Q this is null when no matching row exists; below Q a URI is returned for the path
        // whether or not the file exists.
        return if (isLegacySDKVersion()) createFileUri(fileName) else createContentUri(fileName)
    }

    fun createTemplateFileUriInPictureDir(): Uri {
        val context = provideApplicationContext()
        val temporaryFile = File.createTempFile(
            TEMPLATE_IMAGE_PREFIX,
            TEMPLATE_IMAGE_SUFFIX,
            getPictureDirectory()
        )

        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            ResourcesUtils.getString(R.string.file_provider_authority),
            temporaryFile
        )
    }

    fun getUriFromFile(file: File): Uri {
        // On Q and newer a plain file URI is returned; below Q the file goes through the
        // FileProvider content URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(
                provideApplicationContext(),
                ResourcesUtils.getString(R.string.file_provider_authority),
                file
            )
        }
    }

    private fun checkFile(fileName: String): Boolean {
        return createFileInDownloads(fileName).exists()
    }

    private fun checkContent(fileName: String): Boolean {
        // A null cursor counts as not found, and moveToFirst is true only when at least one row
        // came back.
        return createContentResolverQuery(fileName = fileName, uri = createDownloadsUri())?.use {
            it.moveToFirst()
        } ?: false
    }

    fun createFileUri(fileName: String): Uri {
        return getUriFromFile(createFileInDownloads(fileName))
    }

    private fun createContentUri(fileName: String): Uri? {
        val downloadsUri = createDownloadsUri()
        return createContentResolverQuery(fileName = fileName, uri = downloadsUri)
            ?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                // No rows gives null, so no URI is built; with duplicate names the first row's id
                // is used.
                cursor.takeIf { it.moveToFirst() }?.getLong(columnIndex)
            }
            ?.let { id -> ContentUris.withAppendedId(downloadsUri, id) }
    }

    private fun createContentResolverQuery(fileName: String, uri: Uri): Cursor? {
        // The name is bound through selectionArgs, so it is matched as an exact value rather than
        // parsed as SQL; the null projection returns all columns.
        val selection = MediaStore.MediaColumns.DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf(fileName)
        val projection = null
        val sortOrder = null
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
    }

    private fun createDownloadsUri(): Uri {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI
    }

    private fun createFileInDownloads(fileName: String): File {
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
    }

    private fun isLegacySDKVersion(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    private fun isAndroidLessThenR(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
    }

    fun getFileNameByUri(uri: Uri): String? {
        val returnCursor = contentResolver.query(uri, null, null, null, null)
        returnCursor ?: return null
        return returnCursor.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Null when the provider has no display name column or returns no rows.
            if (nameIndex < 0 || !it.moveToFirst()) null else it.getString(nameIndex)
        }
    }

    internal fun getPictureDirectory(): File {
        // Below R the app-specific external Pictures folder is used; from R the shared public
        // Pictures folder.
        val externalDirectory = when {
            isAndroidLessThenR() -> provideApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            else -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }

        val monopolyDirectory = File(externalDirectory, MONOPOLY_DIR)
        if (!monopolyDirectory.exists()) {
            monopolyDirectory.mkdirs()
        }
        return monopolyDirectory
    }

    suspend fun getCompressedImageFileFromUri(
        uri: Uri?,
        fileName: String?,
        quality: Int,
        resolution: Int
    ): File? = withContext(Dispatchers.IO) {
        // A decode failure becomes a null bitmap, so createScaledBitmap returns null and the call
        // returns null before anything is written.
        val bitmap = runCatching { getBitmapByUri(uri) }.getOrNull()
        val outputStream = ByteArrayOutputStream()
        val scaledBitmap = createScaledBitmap(bitmap, resolution) ?: return@withContext null
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val result = outputStream.toByteArray()
        val destinationFile = File(getPictureDirectory(), fileName)
        try {
            // apply yields the destination file once the bytes are written; a write exception
            // yields null instead.
            destinationFile.apply {
                FileOutputStream(this).use {
                    it.write(result)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun getGrayScaleBitmap(original: Bitmap?): Bitmap? {
        if (original == null) return original
        val mutableBitmap = original.copy(Bitmap.Config.ARGB_8888, true)
        val width = mutableBitmap.width
        val height = mutableBitmap.height
        val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.setColorFilter(f)
        c.drawBitmap(mutableBitmap, 0F, 0F, paint)
        return bmpGrayscale
    }

    internal fun getBitmapByUri(uri: Uri?): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null uri throws here; getCompressedImageFileFromUri absorbs that through
            // runCatching.
            val source = ImageDecoder.createSource(contentResolver, uri!!)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        }
    }

    // Scales the longer side to [resolution], keeping the aspect ratio.
    internal fun createScaledBitmap(bitmap: Bitmap?, resolution: Int): Bitmap? {
        if (bitmap == null) return null
        // The ratio is always the shorter side over the longer, so it is at most 1.
        val aspectRatio = if (bitmap.height < bitmap.width) {
            bitmap.height.toDouble() / bitmap.width;
        } else {
            bitmap.width.toDouble() / bitmap.height;
        }

        // For 4000x3000 at resolution 1000 the ratio is 0.75, giving height 750 and width 1000; a
        // 500x500 square has ratio 1 and becomes 1000x1000.
        val scaledHeight =
            if (bitmap.height > bitmap.width) {
                resolution
            } else {
                (resolution * aspectRatio).toInt()
            }

        val scaledWidth =
            if (bitmap.width <= bitmap.height) {
                (resolution * aspectRatio).toInt()
            } else {
                resolution
            }

        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    fun getTotalStorage(): Long {
        val stats = StatFs(Environment.getExternalStorageDirectory().path)
        // Block size times block count, e.g. 4096 × 1,000,000 = 4,096,000,000 bytes.
        return stats.blockSizeLong * stats.blockCountLong
    }

    fun getAvailableStorage(): Long {
        val stats = StatFs(Environment.getExternalStorageDirectory().path)
        return stats.blockSizeLong * stats.availableBlocksLong
    }

    fun getFileMimeType(uri: Uri): String? {
        return contentResolver.getType(uri);
    }

    internal fun getFileBytesByUri(uri: Uri?) =
        contentResolver.openInputStream(uri!!)?.use { it.readBytes() }

    fun getBase64FileByUri(uri: Uri): String {
        // The !! throws when no stream can be opened; Base64.DEFAULT inserts line breaks into the
        // encoded text.
        val bytes = Base64.encodeToString(getFileBytesByUri(uri)!!, Base64.DEFAULT)
        return "data:${getFileMimeType(uri)};base64,$bytes"
    }

    suspend fun getFileFromUri(uri: Uri?): File? = withContext(Dispatchers.IO) {
        if (uri == null) return@withContext null

        val name = getFileNameByUri(uri) ?: return@withContext null
        val directory = provideApplicationContext().cacheDir

        val file = File(directory, name)
        // Rejects names resolving outside the cache directory, such as ../x; the trailing
        // separator also rules out a sibling folder whose name begins with the cache folder's
        // name.
        if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
            return@withContext null
        }

        return@withContext try {
            val bytes = getFileBytesByUri(uri)
            // An existing cached file with that name is overwritten; any read or write exception
            // is printed and yields null.
            FileOutputStream(file).use {
                it.write(bytes)
            }

            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
