/*
 * Adds the usage contract form to a LazyColumn. The first item always shows the contract type
 * chooser, its error and the conditions link. The data fields and both scan sections are added
 * only once a contract type is selected. Each item reads screenState.value inside its own content,
 * so the rows follow later state changes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputDateWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.wrapper.DocumentWrapper
import ui.ChooseItemView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Form rows: contract type with the conditions link; once a type is chosen, the fields and both
 * scan sections.
 */
internal fun LazyListScope.addUsageContractContent(
    viewModel: AddUsageContractScreenViewModel,
    screenState: State<AddUsageContractScreenData>,
    onContractTypeClicked: () -> Unit,
    onConditionsClicked: () -> Unit,
) {
    item {
        // Reading the value inside the item means this row recomposes when the State changes.
        val state = screenState.value
        Column(
            modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = stringResource(R.string.label_types_of_contracts), style = fonts.caption)
            // orEmpty shows an empty chooser when the name is null. The border turns red while
            // contractTypeError is set, and the chooser is disabled during isUpdatingProcess.
            ChooseItemView(
                value = DocumentWrapper.getContractTypeName(state.contractTypeSelected).orEmpty(),
                endHintIconRes = R.drawable.ic_chevron_down,
                borderColor = if (state.contractTypeError != null) colors.semantic.red else colors.primary.gray40,
                enabled = !state.isUpdatingProcess,
                onClick = onContractTypeClicked
            )
            // The error line exists only while contractTypeError is non-null.
            state.contractTypeError?.let {
                Text(text = it, style = fonts.caption.copy(color = colors.semantic.red))
            }
            // Only the conditions text itself responds to taps, not the whole row.
            Text(
                text = DocumentWrapper.getConditionsTypesOfContracts(),
                modifier = Modifier.clickable(onClick = onConditionsClicked),
                style = fonts.caption
            )
        }
    }
    // return ends the builder early. With no type chosen only the first item exists, so the fields
    // and scans are absent, not just disabled.
    if (screenState.value.contractTypeSelected == null) return
    item {
        val state = screenState.value
        Column(
            modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each field has its own view model callback; number, start date and requisites are
            // changed separately.
            InputField(field = state.documentNumberField, onChange = viewModel::onDocumentNumberChanged)
            InputDateWithTitle(field = state.startDateField, onSelect = viewModel::onStartDateChanged)
            InputField(field = state.requisitesField, onChange = viewModel::onRequisitesChanged)
        }
    }
    // Item order after the fields: contract scans divider, contract scans, payment scans divider,
    // payment scans.
    item(content = ComposableSingletonsAddUsageContractScreenKt.contractScansDivider)
    // The content object is built from the view model and State and then called with this
    // LazyItemScope as its argument.
    item { ContractScansItemContent(viewModel, screenState)(this) }
    item(content = ComposableSingletonsAddUsageContractScreenKt.paymentScansDivider)
    item { PaymentScansItemContent(viewModel, screenState)(this) }
}
