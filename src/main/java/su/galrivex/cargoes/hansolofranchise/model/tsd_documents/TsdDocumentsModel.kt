/*
 * Contract for a document-scan workflow keyed by a string id: uploading scanned files and fetching
 * the upload settings, each returned as an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.tsd_documents

import java.io.File

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface TsdDocumentsModel {
    suspend fun uploadDocumentScans(id: String, files: List<File>): ExecutionResult<TsdScansValidation>
    suspend fun getScanDocumentSettingsForValidationRequest(id: String): ExecutionResult<UploadDocumentsSettings>
}
