/*
 * Builds one lazy-list item for attaching contract scans. It shows a bold headline and a
 * description for the selected contract type, then an upload control, then one row per file
 * already attached. ContractScansItemContent reads every value from screenState on each
 * recomposition and sends clicks to the view model. Adding or removing a file changes state in the
 * view model, and that change flows back through screenState to redraw this item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadFileItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadMultipleFileItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.wrapper.DocumentWrapper

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

internal class ContractScansItemContent(
    private val viewModel: AddUsageContractScreenViewModel,
    private val screenState: State<AddUsageContractScreenData>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifiers.modifierFillMaxWidth
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // DocumentWrapper can return null for a contract type. The elvis operator turns null
            // into an empty string, so the check below skips the Text instead of drawing an empty
            // line.
            val headline = DocumentWrapper.getTitleUploadMultipleContractScans(
                contractType = screenState.value.contractTypeSelected
            ) ?: ""
            if (headline.isNotEmpty()) {
                Text(
                    text = headline,
                    style = fonts.caption.copy(
                        color = colors.primary.gray,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            val description = DocumentWrapper.getDescriptionUploadMultipleContractScans(
                contractType = screenState.value.contractTypeSelected
            ) ?: ""
            // The description follows the same rule as the headline. It is looked up by the same
            // contractTypeSelected, and either one can be absent while the other is shown.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    style = fonts.caption
                )
            }
            UploadMultipleFileItem(
                enabled = !screenState.value.isUpdatingProcess,
                availableFormatsText = stringResource(R.string.description_no_more_than_ten_files),
                error = screenState.value.contractScanFilesError,
                onClick = viewModel::onUploadContractScansClicked
            )
            // Each row captures its position in contractScanFiles at this composition. Removal
            // sends that index to the view model, so a row removes the file at the position it was
            // drawn from.
            screenState.value.contractScanFiles.forEachIndexed { index, data ->
                UploadFileItem(
                    file = data,
                    onClick = {
                        viewModel.onRemoveFileFromContractScansClicked(index)
                    }
                )
            }
        }
    }
}
