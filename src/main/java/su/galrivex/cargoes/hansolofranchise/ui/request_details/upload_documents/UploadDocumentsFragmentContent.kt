/*
 * Turns the fragment into a composable lambda that renders the fragment's UploadFilesScreen each
 * time it is invoked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.runtime.Composable

internal class UploadDocumentsFragmentContent(
    private val fragment: UploadDocumentsFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        fragment.UploadFilesScreen()
    }
}
