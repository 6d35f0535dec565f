/*
 * Accepts an UploadableFile whose file is present, non-empty and no larger than MAX_FILE_SIZE
 * bytes. Message is a fixed text resolved once at construction.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class FileMaxSizeValidation : Validation {

    companion object {
        const val MAX_FILE_SIZE = 10_485_760 //10 mb
    }

    val message: String = ResourcesUtils.getString(R.string.error_invalid_file_size)

    override fun <T> isValid(value: T): Boolean {
        val uploadFile = value as? UploadableFile ?: return false
        val file = uploadFile.file ?: return false
        val fileLength = file.length()
        return if (fileLength < 1) {
            false
        } else {
            // The limit is inclusive: exactly 10,485,760 bytes passes, and one byte more fails.
            MAX_FILE_SIZE + 1 > fileLength
        }
    }
}
