/*
 * Draws a labelled checkbox row in which the title fills the free width and a fixed-size checkbox
 * sits at the end, with the caller owning the checked state.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

/**
 * Holds no state of its own: the box shows only what value says, so the caller must store the new
 * value from onChange or the tick will not change.
 */
@Composable
fun CheckListItem(title: String?, value: Boolean, enabled: Boolean = true, modifier: Modifier = Modifier, onChange: (Boolean) -> Unit) {
    Row(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) makes the text take all width left after the 24dp checkbox, and a null title
        // shows as empty text.
        Text(
            modifier = Modifier
                .background(colors.base.white)
                .weight(1f)
                .padding(end = 16.dp),
            text = title ?: "",
            style = fonts.body1,
        )
        Checkbox(
            modifier = Modifier.size(24.dp),
            checked = value,
            enabled = enabled,
            onCheckedChange = onChange,
            colors = CheckboxDefaults.colors(
                checkedColor = colors.base.yellow,
                uncheckedColor = colors.primary.gray40,
                checkmarkColor = colors.primary.gray,
            )
        )
    }
}

@Preview
@Composable
fun CheckListItemPreview() {
    // Preview with an unchecked box and a do-nothing handler, so clicking it changes nothing.
    CheckListItem(
        title = "Чекбокс", value = false, onChange = {}
    )

}
