/*
 * When invoked, shows a bottom sheet with a HintBottomSheet that carries the VAT-payer title and
 * description, and hands hideBottomSheet through to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import ui.HintBottomSheet

/**
 * Implementing () -> Unit lets an instance be passed anywhere a plain no-argument callback is
 * expected, such as a click handler.
 */
class VatPayerBottomSheetAction(
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet {
            HintBottomSheet(
                stringResource(R.string.title_vat_payer),
                stringResource(R.string.description_vat_payer_hint),
                hideBottomSheet
            )
        }
    }
}
