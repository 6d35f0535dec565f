/*
 * Composable that draws one requisites entry as a caption-styled label stacked above its
 * body-styled value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.fonts

@Composable
fun RequisitesRowView(displayName: String, value: String, modifier: Modifier) {

    // The caller's modifier applies to the whole column, and the two texts sit 4 dp apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {

        Text(
            text = displayName,
            style = fonts.caption
        )

        Text(
            text = value,
            style = fonts.body2
        )
    }
}
