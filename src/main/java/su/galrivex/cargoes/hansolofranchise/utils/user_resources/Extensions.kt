/*
 * Builds an UploadableFile from a Uri, pairing the name FileUtils resolves for it (or an empty
 * string when none is found) with the file it produces.
 */
package su.galrivex.cargoes.hansolofranchise.utils.user_resources

import android.net.Uri
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils

suspend fun Uri.getUploadableFile(): UploadableFile = UploadableFile(
    FileUtils.getFileNameByUri(this) ?: "",
    file = FileUtils.getFileFromUri(this)
)
