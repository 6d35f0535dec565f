/*
 * Lays out the auction's stake figures as labelled rows in a padded, start-aligned column. Each
 * amount goes through FormatUtils.formatPrice, whose result can be null, so each row decides how a
 * missing value is shown. The leader row can disappear entirely, while the minimal stake and step
 * rows are always present.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils

@Composable
internal fun AuctionPricesContent(
    currentStake: Double?,
    minimalStake: Double?,
    minimalStep: Double?
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(12.dp)
    ) {
        // The leader's stake is shown only when it can be formatted
        FormatUtils.formatPrice(currentStake)
            ?.let { AuctionPriceView(label = stringResource(R.string.label_leader_stake), value = it) }
        // Unlike the leader row, this row is always drawn. If formatPrice returns null, it shows
        // an empty value instead of being skipped, so the layout keeps a fixed shape.
        AuctionPriceView(label = stringResource(R.string.label_minimal_stake), value = FormatUtils.formatPrice(minimalStake).orEmpty())
        // This uses the same fallback as the minimal stake row: a null formatted step shows as an
        // empty value.
        AuctionPriceView(label = stringResource(R.string.label_minimal_stake_step), value = FormatUtils.formatPrice(minimalStep).orEmpty())
    }
}
