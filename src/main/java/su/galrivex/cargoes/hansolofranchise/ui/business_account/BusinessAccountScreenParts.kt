package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletOptions
import su.galrivex.cargoes.hansolofranchise.core.enums.WalletOptionType
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.views.business_account.OptionsItemView
import ui.theme.fonts

typealias OnTransactionClicked = (String) -> Unit

/** The service fee row opens the payment (commission) schedule. */
const val DESTINATION_COMMISSION_EXTERNAL = Screens.PAYMENT_SCHEDULE

fun Boolean?.orFalse() = this ?: false

@Composable
fun DateFilterChooserPopupMenu(
    popupGalleryPopupItems: List<DateRangePeriod>,
    onItemChosen: (DateRangePeriod) -> Unit,
    onDismiss: () -> Unit
) = DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
    popupGalleryPopupItems.forEach {
        DropdownMenuItem(onClick = { onItemChosen(it) }) { Text(stringResource(it.label), style = fonts.body2) }
    }
}

/** Wallet options; only the commission schedule one is tappable. */
@Composable
fun BusinessAccountHeader(states: List<WalletOptions>, onStateClick: (WalletOptions) -> Unit) =
    Row(Modifier.padding(horizontal = 16.dp)) {
        states.forEach {
            OptionsItemView(
                modifier = Modifier.weight(1f),
                value = it.value.orEmpty(),
                description = it.displayName.orEmpty(),
                isLoading = false,
                isEnabled = it.type == WalletOptionType.CommissionSchedule,
                onClick = { onStateClick(it) },
            )
        }
    }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChipItem(chips: ChipsData, chipColors: SelectableChipColors, onChipSelected: (ChipsData) -> Unit) =
    FilterChip(selected = chips.isSelected, onClick = { onChipSelected(chips) }, colors = chipColors) {
        Text(chips.value.displayName, style = fonts.button)
    }

/** Footer of the transaction list: once shown it asks the screen's view model (already created) for the next page. */
@Composable
fun PaginationLoadingRow(viewModel: BusinessAccountViewModel = viewModel()) {
    LaunchedEffect(Unit) { viewModel.onEndScrolled() }
    LoadingItem()
}
