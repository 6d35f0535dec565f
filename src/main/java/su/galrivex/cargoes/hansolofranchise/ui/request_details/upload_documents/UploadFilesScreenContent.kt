/*
 * Builds the Compose screen where a user reviews the files attached to a request and sends them
 * for review. Content reads everything it shows from the state given at construction. User actions
 * go to the view model (delete a file, retry loading, upload) or to the fragment (go back). A
 * scaffold handles the loading and error modes and wraps a column. In that column a weighted,
 * scrollable list holds optional remarks, a header and the selected files, while a raised card
 * pins the send button below the list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.tds_documents.TsdDocumentsAnalytics
import ui.MonoButton
import ui.ScreenScaffoldView
import ui.theme.colors

/**
 * Keeps no state of its own. It only bundles the screen state, view model and fragment so that
 * Content can reach them without taking parameters.
 */
internal class UploadFilesScreenContent(
    private val state: ScreenStateData,
    private val viewModel: UploadDocumentsViewModel,
    private val fragment: UploadDocumentsFragment
) {

    /**
     * Loading and error display are decided by the scaffold from the two state flags. The list and
     * button below only describe the normal content.
     */
    @Composable
    fun Content() {
        // The cross icon leaves the screen; the error placeholder's retry reloads the settings.
        ScreenScaffoldView(
            title = stringResource(id = R.string.title_added_documents),
            navigateUpPainter = painterResource(id = R.drawable.ic_cross),
            isLoading = state.isLoading,
            isError = state.isError,
            isNavigateUpVisible = true,
            onBackPressed = { fragment.goBack() },
            onTryAgain = viewModel::onTryAgainClicked,
            content = {
                Column(
                    modifier = Modifier.background(colors.base.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The weight of 1f lets the list fill whatever height the bottom card leaves.
                    // This keeps the send button fixed at the bottom while a long file list
                    // scrolls above it.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                    ) {
                        // The remarks item exists only when remarks are non-null. Without it, the
                        // header becomes the first item in the list.
                        state.remarks?.let { remarks ->
                            item {
                                UploadFilesScreenRemarks(remarks = remarks)
                            }
                        }

                        item {
                        }

                        item {
                            // The header gets the same view model, fragment and state as this
                            // screen, so it can act on them directly.
                            UploadFilesScreenHeader(viewModel, fragment, state)
                        }

                        item {
                            // Files are spaced 12dp apart. That is tighter than the 16dp between
                            // the list's top-level items, which keeps the files visually grouped.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // All files sit in one lazy item, so they compose together rather
                                // than lazily. Section titles are 1-based: the file at index 0 is
                                // titled with 1. Delete buttons are disabled while a send request is
                                // running, so the file list cannot change during upload.
                                state.files.forEachIndexed { index, file ->
                                    fragment.SelectedFileItem(
                                        fileName = file.name,
                                        size = file.length().toInt(),
                                        subTitle = stringResource(
                                            R.string.file_with_index,
                                            index + 1
                                        ),
                                        onDeleteClicked = { viewModel.onDeleteFileClicked(file) },
                                        enabled = state.isSendRequest.not()
                                    )
                                }
                            }
                        }
                    }

                    // The card lies outside the lazy list, so it never scrolls away. Its 8dp
                    // elevation sets it apart from the list content above it. On click, the
                    // analytics event is sent before the upload starts. The button's loading
                    // indicator follows the same isSendRequest flag that disables the delete
                    // buttons.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RectangleShape,
                        elevation = 8.dp,
                        content = {
                            MonoButton(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth(),
                                text = stringResource(id = R.string.button_send_to_review),
                                onClick = {
                                    TsdDocumentsAnalytics.sendSendScanDocumentsBtnClickEvent()
                                    viewModel.onUploadBtnClicked()
                                },
                                isLoading = state.isSendRequest
                            )
                        }
                    )
                }
            }
        )
    }
}
