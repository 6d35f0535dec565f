/*
 * Builds a no-argument action that opens a rounded bottom sheet listing the given contractors, one
 * clickable row each. The sheet body is passed to showBottomSheet as a composable lambda, so the
 * rows are composed only when the host shows it. Tapping a row reports that contractor through
 * onContractorSelected and then closes the sheet via hideBottomSheet, which the close button also
 * uses.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import su.galrivex.cargoes.hansolofranchise.R

import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

internal class ContractorSheetOpener(
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val contractors: List<CarrierContractor>,
    private val contractorSelected: CarrierContractor?,
    private val onContractorSelected: (CarrierContractor) -> Unit
) : () -> Unit {
    override fun invoke() {
        showBottomSheet {
            RoundedBottomSheet(
                title = stringResource(R.string.label_your_contractor),
                onCloseClick = hideBottomSheet,
                contentPadding = PaddingValues(top = 8.dp)
            ) {
                // An empty list gives a sheet with only its title and close button. The row whose
                // id matches contractorSelected gets the gray16 background and the others are
                // white, so a null selection highlights no row. The selection is the one captured
                // when this action was built.
                contractors.forEach { contractor ->
                    Row(
                        modifier = Modifiers.modifierFillMaxWidth
                            .clickable {
                                // The choice is reported before the sheet is hidden.
                                onContractorSelected(contractor)
                                hideBottomSheet()
                            }
                            .background(
                                if (contractorSelected?.id == contractor.id) colors.primary.gray16 else colors.base.white
                            )
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contractor name shows as empty text, and the row stays clickable.
                        Text(
                            text = contractor.name ?: "", style = fonts.body1
                        )
                    }
                }
            }
        }
    }
}
