/*
 * When invoked, asks the host to show a bottom sheet holding a HintBottomSheet with the
 * non-VAT-payer title and description, and passes hideBottomSheet on to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import ui.HintBottomSheet

class NotVatPayerBottomSheetAction(
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The content lambda is composable and runs in a ColumnScope, so stringResource resolves
        // at composition time, not when invoke is called.
        showBottomSheet {
            HintBottomSheet(
                stringResource(R.string.title_no_vat_payer),
                stringResource(R.string.description_not_vat_payer_hint),
                hideBottomSheet
            )
        }
    }
}
