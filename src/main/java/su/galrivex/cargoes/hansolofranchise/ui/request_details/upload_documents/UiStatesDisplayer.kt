package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.ProgressBar
import ui.UniversalErrorOnScreen
import ui.theme.colors

/**
 * The activity hosting the screen.
 */
internal typealias BaseActivity = FragmentActivity

/**
 * A progress bar while the settings load, a retry placeholder when they failed, else the fields of
 * the picked files; each file is titled "File n" by its position.
 */
@Composable
internal fun UiStatesDisplayer(
    screenState: ScreenStateData,
    activity: BaseActivity,
    fields: @Composable (UploadDocumentsScreenState.Success, Modifier) -> Unit,
) {
    val modifier = Modifier.fillMaxSize().background(colors.base.white)
    when {
        screenState.isLoading -> Box(modifier, contentAlignment = Alignment.Center) { ProgressBar() }
        // viewModel() gives the screen's view model, already made by its fragment.
        screenState.isError -> UniversalErrorOnScreen(modifier.padding(16.dp), clicked = viewModel<UploadDocumentsViewModel>()::onTryAgainClicked)
        else -> fields(
            UploadDocumentsScreenState.Success(
                items = screenState.files.mapIndexed { i, file -> Triple(file.name, ResourcesUtils.getString(R.string.file_with_index, i + 1), null) },
                error = screenState.error,
                loading = screenState.isSendRequest,
            ),
            modifier,
        )
    }
}
