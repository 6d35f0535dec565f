/*
 * Shows a bottom sheet that lists contract types as tappable rows and highlights the one equal to
 * the current status. A tap closes the sheet and then passes the chosen value to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.wrapper.DocumentWrapper
import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * The sheet holds no state of its own. The selection comes in as status and goes out through
 * onContractTypeChanged, so the caller must store the choice for the highlight to move. A null
 * status highlights no row.
 */
@Composable
fun ContractTypeBottomSheet(
    contractTypes: List<ContractTypeStatus>,
    status: ContractTypeStatus?,
    hideBottomSheet: () -> Unit,
    onContractTypeChanged: (ContractTypeStatus) -> Unit
) {
    RoundedBottomSheet(title = stringResource(id = R.string.label_trailer_type), onCloseClick = hideBottomSheet) {
        // Rows follow list order. An empty list leaves only the title and close action.
        contractTypes.forEach { contractTypeStatus ->
            Row(
                modifier = Modifiers.modifierFillMaxWidth
                    .clickable {
                        // The sheet is hidden before the callback runs. Both happen on every tap,
                        // including a tap on the row that is already selected.
                        hideBottomSheet()
                        onContractTypeChanged(contractTypeStatus)
                    }
                    .background(color = if (contractTypeStatus == status) colors.primary.gray16 else colors.base.white)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If no name is found for a status, orEmpty gives a blank label, but the row can
                // still be tapped.
                Text(text = DocumentWrapper.getContractTypeName(contractTypeStatus).orEmpty(), style = fonts.body1)
            }
        }
    }
}
