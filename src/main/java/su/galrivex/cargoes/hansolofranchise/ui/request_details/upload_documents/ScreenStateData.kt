/*
 * Describes the upload-documents screen as one immutable value: request, loading and error flags,
 * remarks and the chosen files.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import java.io.File

/**
 * The defaults give an idle state that allows adding files and holds an empty file list.
 */
data class ScreenStateData(
    val isSendRequest: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val error: String? = null,
    val canAddFiles:Boolean = true,
    val remarks: List<String>? = null,
    val files:List<File> = listOf()
    )
