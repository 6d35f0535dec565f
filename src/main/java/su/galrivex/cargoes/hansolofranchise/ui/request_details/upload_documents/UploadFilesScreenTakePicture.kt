/*
 * Passes the camera's capture result flag to the view model's onPhotoCaptured as a plain function
 * value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

internal class UploadFilesScreenTakePicture(
    private val viewModel: UploadDocumentsViewModel,
) : (Boolean) -> Unit {

    override fun invoke(isPhotoCaptured: Boolean) {
        viewModel.onPhotoCaptured(isPhotoCaptured)
    }
}
