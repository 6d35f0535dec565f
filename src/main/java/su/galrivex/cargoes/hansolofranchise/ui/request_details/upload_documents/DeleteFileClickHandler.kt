/*
 * Click callback that passes the file it was built with to the view model's delete handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import java.io.File

private class DeleteFileClickHandler(
    private val viewModel: UploadDocumentsViewModel,
    private val item: File
) : () -> Unit {
    override fun invoke() = viewModel.onDeleteFileClicked(item)
}
