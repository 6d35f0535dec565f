/*
 * Immutable screen state holding a loading flag, optional error text and uploaded files,
 * defaulting to idle, error-free and empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData

data class ScreenStateData(
    val isLoading: Boolean = false,
    val error: String? = null,
    val uploadedFiles: List<UploadFileData> = emptyList()
)
