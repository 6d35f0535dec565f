/*
 * Production model for the document-scan workflow that forwards both operations to the injected
 * TsdDocumentsRepository with the same arguments and returns its ExecutionResult unchanged, adding
 * no checks of its own.
 */
package su.galrivex.cargoes.hansolofranchise.model.tsd_documents

import java.io.File

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

class TsdDocumentsModelProd(
    private val repository: TsdDocumentsRepository
) : TsdDocumentsModel {
    override suspend fun uploadDocumentScans(
        id: String,
        files: List<File>
    ): ExecutionResult<TsdScansValidation> {
        // The id and file list go through as given; an empty list is not rejected here.
        return repository.uploadDocumentScans(id, files)
    }

    override suspend fun getScanDocumentSettingsForValidationRequest(id: String): ExecutionResult<UploadDocumentsSettings> {
        return repository.getScanDocumentSettingsForValidationRequest(id)
    }
}
