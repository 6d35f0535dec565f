package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.runtime.Composable

/**
 * The file selector sheet of the fragment: camera or gallery through the view model.
 */
@Composable
internal fun UploadFilesBottomSheet(
    fragment: UploadDocumentsFragment,
    hideBottomSheet: () -> Unit,
    viewModel: UploadDocumentsViewModel,
) = fragment.FileSelectorBottomSheet(
    hideBottomSheet = hideBottomSheet,
    onTakePictureClicked = viewModel::onTakePictureClicked,
    onSelectFromGalleryClicked = viewModel::onSelectFromGalleryClicked,
)
