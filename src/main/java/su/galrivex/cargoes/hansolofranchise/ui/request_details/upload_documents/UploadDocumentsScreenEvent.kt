/*
 * Defines the closed set of one-off events for the upload-documents screen: file picking, an
 * error, a success carrying the scan validation, and taking a picture to a Uri.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.net.Uri
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation

sealed class UploadDocumentsScreenEvent {
    object OnAddFileClicked : UploadDocumentsScreenEvent()
    /**
     * Unlike its siblings this is a plain class, so two instances with equal type lists are not
     * equal and get no generated toString.
     */
    class OpenFilePicker(val allowedTypes: List<String>) : UploadDocumentsScreenEvent()
    data class ShowError(val message: String) : UploadDocumentsScreenEvent()
    data class ShowSuccess(val tsdScansValidation: TsdScansValidation) :
        UploadDocumentsScreenEvent()

    data class TakePicture(val uri: Uri) : UploadDocumentsScreenEvent()
}
