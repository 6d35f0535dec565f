/*
 * Lists contracts in a bottom sheet so the user can pick one for an individual limit. Each row
 * shows the contract name and its formatted start date, and tapping a row passes that contract's
 * id to the caller. This view keeps no selection state, so closing the sheet after a pick is left
 * to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.Contract
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

import ui.RoundedBottomSheet
import ui.theme.fonts

@Composable
fun IndividualSelectionOfContractsView(
    contracts: List<Contract>,
    onSelectedContractId: (String) -> Unit,
    onCloseClick: () -> Unit
) {
    RoundedBottomSheet(
        title = stringResource(R.string.label_select_contract),
        onCloseClick
    ) {
        LazyColumn {
            // Rows follow the order of the given list, and an empty list leaves the sheet with
            // only its title.
            items(contracts) { contract ->
                SelectionOfContractsItemView(contract, onSelectedContractId)
            }
        }
    }
}

@Composable
private fun SelectionOfContractsItemView(contract: Contract, onSelectedContractId: (String) -> Unit) {
    // Joda's DateTime.parse expects an ISO-8601 string and throws if it cannot parse startDate.
    val from = JodaFormatPatterns.dayMonthLongYear(DateTime.parse(contract.startDate))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelectedContractId(contract.id) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = contract.name, style = fonts.body1)
        Text(text = stringResource(R.string.from_date, from), style = fonts.caption)
    }
}
