/*
 * Passes the URIs chosen in an image picker unchanged to the view model's onImageSelected as a
 * plain function value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.net.Uri

internal class UploadFilesScreenPickImage(
    private val viewModel: UploadDocumentsViewModel,
) : (List<Uri>) -> Unit {
    override fun invoke(uriList: List<Uri>) {
        viewModel.onImageSelected(uriList)
    }
}
