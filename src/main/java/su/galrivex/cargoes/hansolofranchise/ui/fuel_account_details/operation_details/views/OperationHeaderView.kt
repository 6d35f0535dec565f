/*
 * Draws an operation header as one row. On the left, the category name sits above the bold
 * creation date. On the right is the total cost, shown as a blue rounded badge with bold white
 * text. The caller's modifier applies only to the outer row, and all strings are shown as given.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun OperationHeaderView(
    categoryName: String, creationDate: String, totalCost: String, modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start
        ) {
            Text(text = categoryName, style = fonts.h6)
            Text(
                text = creationDate,
                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The weighted spacer takes all leftover width, which pushes the cost badge to the row's
        // end.
        Spacer(Modifier.weight(1f))
        Text(
            text = totalCost,
            modifier = Modifier.background(
                color = colors.semantic.blue, shape = RoundedCornerShape(4.dp)
            ).padding(horizontal = 4.dp),
            style = fonts.body2.copy(color = colors.base.white, fontWeight = FontWeight.Bold)
        )
    }
}
