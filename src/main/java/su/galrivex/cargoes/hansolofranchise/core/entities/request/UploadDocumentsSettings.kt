/*
 * Groups file settings and image settings for document uploads.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

data class UploadDocumentsSettings(
    val files: FilesSettings,
    val image: ImageSettings
)
