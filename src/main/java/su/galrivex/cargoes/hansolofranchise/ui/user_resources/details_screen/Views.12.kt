package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
fun TextItem(title: String, value: String, error: String? = null) {
    // IntrinsicSize.Min gives the row a fixed height taken from its content, so the bar's
    // fillMaxHeight matches the text column. With an error the horizontal padding drops to 0 so
    // the bar sits at the edge.
    Row(
        modifier = Modifier
            .padding(horizontal = if (error == null) 16.dp else 0.dp)
            .padding(bottom = 16.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A red bar at the start marks an item with an error
        if (error != null) {
            Divider(modifier = Modifier.padding(end = 12.dp).width(4.dp).fillMaxHeight(), color = colors.semantic.red)
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = fonts.caption
            )
            Text(
                value,
                style = fonts.body2
            )
            if (error != null) {
                // The row has no end padding when an error is shown, so the error text adds its
                // own 16dp at the end.
                Text(
                    error,
                    modifier = Modifier.padding(end = 16.dp),
                    style = fonts.caption.copy(color = colors.semantic.red)
                )
            }
        }
    }
}
