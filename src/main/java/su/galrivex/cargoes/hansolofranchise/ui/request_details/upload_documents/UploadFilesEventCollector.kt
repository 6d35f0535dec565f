/*
 * Turns one-off screen events from the view model into UI actions: launching the camera or file
 * picker, opening the upload bottom sheet, and showing error or success messages. The fragment
 * supplies the launchers and the show and hide callbacks for the bottom sheet. collect suspends
 * until the event flow completes, so it must run in a coroutine that lives as long as the screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.constants.MessageType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

internal class UploadFilesEventCollector(
    private val viewModel: UploadDocumentsViewModel,
    private val launchCamera: (Uri) -> Unit,
    private val launchFilePicker: () -> Unit,
    private val showBottomSheet: (@Composable (ColumnScope.() -> Unit)) -> Unit,
    private val fragment: UploadDocumentsFragment,
    private val hideBottomSheet: () -> Unit
) {
    suspend fun collect() {
        // With collectLatest, a newer event cancels work still pending for the previous one, but
        // every branch here makes only non-suspending calls.
        viewModel.eventChannel.collectLatest { event ->
            when (event) {
                is UploadDocumentsScreenEvent.TakePicture -> {
                    launchCamera(event.uri)
                }

                UploadDocumentsScreenEvent.OnAddFileClicked -> {
                    // The sheet content is passed as a lambda, so UploadFilesBottomSheet is
                    // composed only when the sheet renders it. It receives hideBottomSheet and the
                    // same view model.
                    showBottomSheet {
                        UploadFilesBottomSheet(
                            fragment = fragment,
                            hideBottomSheet = hideBottomSheet,
                            viewModel = viewModel
                        )
                    }
                }

                is UploadDocumentsScreenEvent.OpenFilePicker -> {
                    launchFilePicker()
                }

                is UploadDocumentsScreenEvent.ShowError -> {
                    // When messagesExtension is null, the error is dropped without any other
                    // feedback.
                    fragment.messagesExtension?.showShortDurationMessage(
                        event.message,
                        MessageType.ERROR
                    )
                }

                is UploadDocumentsScreenEvent.ShowSuccess -> {
                    fragment.messagesExtension?.showShortDurationMessage(
                        ResourcesUtils.getString(R.string.description_documents_was_send_to_review),
                        MessageType.INFO
                    )
                    // Unlike the error branch, success also leaves the screen, and goBack runs
                    // even when messagesExtension is null.
                    fragment.goBack()
                }
            }
        }
    }
}
