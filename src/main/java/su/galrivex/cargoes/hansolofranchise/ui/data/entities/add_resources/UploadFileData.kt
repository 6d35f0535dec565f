/*
 * Upload slot state; the defaults give an empty, enabled slot with no name or error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources

data class UploadFileData(
    val name: String? = null,
    val description: String? = null,
    val isEmpty: Boolean = true,
    val error: String? = null,
    val enabled: Boolean = true,
)
