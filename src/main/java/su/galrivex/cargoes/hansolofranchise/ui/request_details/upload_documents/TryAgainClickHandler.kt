/*
 * Callback that forwards a try-again click to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

private class TryAgainClickHandler(
    private val viewModel: UploadDocumentsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onTryAgainClicked()
}
