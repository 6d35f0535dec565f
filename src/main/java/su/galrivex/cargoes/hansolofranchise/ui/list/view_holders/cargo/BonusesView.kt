/*
 * Renders the bonuses block of a cargo preview. BonusesContainer reads the standard-payment bonus
 * cost and the accrued bonuses from PreviewPayments, then shows one BonusesView row for each one
 * present, below a divider. BonusesView lays out a title, a value and a bonus icon in one row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils

import ui.theme.fonts

@Composable
fun BonusesContainer(payments: PreviewPayments?){
    // The cost goes through the formatter even when the chain is null, and a null result means the
    // standard bonus row is left out.
    val bonuses =
        FormatUtils.formatNumberWithSpaceThousandSeparator(payments?.standardPayment?.bonuses?.cost)
    val accruedBonuses = payments?.accruedBonuses

    // When both values are null, nothing is emitted, not even the divider.
    if (bonuses == null && accruedBonuses == null) return

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ){
        Divider()
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (bonuses != null) BonusesView(bonuses)
            if (accruedBonuses != null) {
                // A missing value or displayName becomes empty text, so the row still appears with
                // a bold title.
                BonusesView(
                    accruedBonuses.value ?: "",
                    title = accruedBonuses.displayName ?: "",
                    titleStyle = fonts.body2.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

@Composable
fun BonusesView(
    formattedCost: String,
    title: String = stringResource(R.string.label_bonuses_can_be_written_off),
    titleStyle: TextStyle = fonts.body2
){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ){
        // weight(1f) gives the title all the width left over, which pushes the value and icon to
        // the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = titleStyle
        )
        Text(
            text = formattedCost,
            style = fonts.subtitle1
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_bonuses),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
