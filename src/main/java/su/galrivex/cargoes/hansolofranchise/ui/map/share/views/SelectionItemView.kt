/*
 * Renders one full-width tappable row that shows an option's display name and a checkbox icon
 * reflecting `checked`, and reports the option's id to the caller on tap.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.share.data.DataForSelection
import ui.theme.fonts

@Composable
fun SelectionItemView(
    data: DataForSelection,
    checked: Boolean,
    onSelectedId: (String) -> Unit
) {
    val id = data.id
    val name = data.displayName
    // The row keeps no selection state of its own, so the caller must pass an updated `checked`
    // after `onSelectedId` for the icon to change.
    val image = if (checked) R.drawable.ic_selected_checkbox
        else R.drawable.ic_unselected_checkbox
    // `clickable` is applied before `padding`, so the whole padded area responds to taps.
    Row(Modifier.fillMaxWidth()
        .clickable { onSelectedId(id) }
        .padding(16.dp, 18.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterVertically) {
        // `weight(1f)` gives the text all leftover width, which pushes the icon to the row's end.
        Text(name,Modifier.weight(1f), style = fonts.body1)
        // `Color.Unspecified` keeps the drawable's own colours instead of tinting it.
        Icon(painterResource(image),null, tint = Color.Unspecified)
    }
}
