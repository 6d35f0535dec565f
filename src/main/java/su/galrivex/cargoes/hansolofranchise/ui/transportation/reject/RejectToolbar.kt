/*
 * Shows the shared toolbar with the rejection title, and its navigation action runs the fragment's
 * back handling.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar

@Composable
internal fun RejectToolbar(
    fragment: TransportationRejectFragment
) {
    Toolbar(
        stringResource(R.string.title_reject_transportation)
    ) {
        fragment.onBackPressed()
    }
}
