/*
 * Renders a phone number input: an optional bold title, then a row with a tappable region selector
 * card, a masked text field and an optional trailing slot, with an error caption below. The
 * component keeps no state of its own. It shows field.value and passes each edit straight to
 * onValueChange, so the caller must store the new text back into field. The mask affects only how
 * the text is drawn, and a non-null field.error both marks the field as in error and supplies the
 * caption text.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.design.R

import ui.theme.colors
import ui.theme.fonts

@Composable
fun PhoneField(
    field: InputFieldData,
    prefix: String,
    mask: String,
    maskNumber: Char = 'X',
    regionIconRes: Int,
    enabled: Boolean = true,
    visibleTitle: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    onRegionClicked: () -> Unit,
    onValueChange: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // When visibleTitle is true but field.title is null, an empty Text is still composed, and
        // it keeps its 8dp bottom padding.
        if (visibleTitle) {
            Text(
                text = field.title ?: "",
                modifier = Modifier.padding(bottom = 8.dp),
                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Card(
                shape = RoundedCornerShape(4.dp),
                backgroundColor = colors.primary.gray16,
                elevation = 0.dp
            ) {
                // Because clickable comes before padding, the padded area is part of the touch
                // target; when enabled is false, the region picker is disabled together with the
                // text field.
                Row(
                    modifier = Modifier
                        .clickable(enabled = enabled, onClick = onRegionClicked)
                        .padding(horizontal = 4.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(regionIconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(24.dp)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_down),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colors.primary.gray
                    )
                }
            }

            // weight(1f) gives the text field all the row width left over after the region card,
            // the trailing slot and the 8dp gaps between them.
            CustomOutlinedTextField(
                value = field.value ?: "",
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                textStyle = fonts.body1,
                leadingIcon = {
                    Text(
                        text = prefix,
                        modifier = Modifier.padding(start = 12.dp),
                        style = fonts.body1.copy(color = colors.primary.gray64)
                    )
                },
                isError = field.error != null,
                visualTransformation = MaskVisualTransformation(mask, maskNumber),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                shape = RoundedCornerShape(4.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = colors.base.white,
                    focusedIndicatorColor = colors.semantic.blue,
                    unfocusedIndicatorColor = colors.primary.gray40,
                    errorIndicatorColor = colors.semantic.red
                )
            )

            // A null trailingIcon adds no child, so spacedBy adds no extra gap after the text
            // field.
            trailingIcon?.invoke()
        }

        // This Text is composed even when there is no error (it then shows an empty string), so
        // the caption row is always present below the field.
        Text(
            text = field.error ?: "",
            modifier = Modifier.padding(top = 4.dp),
            style = fonts.caption.copy(color = colors.semantic.red)
        )
    }
}
