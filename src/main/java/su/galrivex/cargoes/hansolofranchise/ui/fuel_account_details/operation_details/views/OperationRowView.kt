/*
 * Shows a label above its value in a left-aligned column, the label in the caption font and the
 * value in body2, 4 dp apart.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.fonts

@Composable
fun OperationRowView(displayName: String, value: String, modifier: Modifier) {
    // The caller's modifier goes on the column, so sizing and padding cover both texts together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(displayName, style = fonts.caption)
        Text(value, style = fonts.body2)
    }
}
