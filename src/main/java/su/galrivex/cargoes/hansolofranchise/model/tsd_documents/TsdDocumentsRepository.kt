/*
 * Repository contract for uploading document scans under an id and reading the matching scan
 * settings, with both results returned as ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.tsd_documents

import java.io.File

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface TsdDocumentsRepository {
    suspend fun uploadDocumentScans(
        id: String,
        files: List<File>
    ): ExecutionResult<TsdScansValidation>

    suspend fun getScanDocumentSettingsForValidationRequest(id: String): ExecutionResult<UploadDocumentsSettings>
}
