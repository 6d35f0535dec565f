/*
 * Renders the add-files box at the top of the upload list. A click sends an analytics event and
 * notifies the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.analytics.screens.tds_documents.TsdDocumentsAnalytics

/**
 * Holds a snapshot of the screen state. The header function builds a new instance on each call, so
 * the box always reflects the state passed in most recently.
 */
private class UploadFilesItem(
    private val fragment: UploadDocumentsFragment,
    private val state: ScreenStateData,
    private val viewModel: UploadDocumentsViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // The box is enabled only while files can be added and no request is being sent. For
        // example, canAddFiles true with isSendRequest true disables it. On click, the analytics
        // event is sent before onAddFileBtnClicked.
        fragment.UploadMultipleFileItem(
            enabled = state.canAddFiles && !state.isSendRequest,
            error = state.error,
            onClick = {
                TsdDocumentsAnalytics.sendAddScanDocumentsBtnClickEvent()
                viewModel.onAddFileBtnClicked()
            }
        )
    }
}

/**
 * The upload box heading the file list.
 */
@Composable
internal fun LazyItemScope.UploadFilesScreenHeader(
    viewModel: UploadDocumentsViewModel,
    fragment: UploadDocumentsFragment,
    state: ScreenStateData,
) = with(UploadFilesItem(fragment, state, viewModel)) { Content() }
