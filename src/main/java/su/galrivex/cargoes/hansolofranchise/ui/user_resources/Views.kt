/*
 * Compose pieces for a form that picks a vehicle registration region and takes a registration
 * number. ChooseField draws a titled selector with an error caption. RegionNumberBottomSheet lists
 * the regions, reports a tap through onRegionChanged and then closes itself.
 * RegistrationNumberField puts a region button, which calls onRegionClicked, beside a masked text
 * field. The caller holds all state: these composables only read what they are given and report
 * changes through callbacks, so the caller must pass the chosen region and typed text back in for
 * the screen to update.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ui.ChooseItemView
import ui.CustomOutlinedTextField
import ui.MaskVisualTransformation
import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.RegionRegistrationNumber

@Composable
fun ChooseField(
    modifier: Modifier,
    title: String,
    value: String,
    error: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Any non-null error turns the border red, including an empty string.
    val borderColor = if (error != null) colors.semantic.red else colors.primary.gray40
    // A disabled field gets a grey fill and a lighter chevron, so it looks inactive as well as
    // ignoring taps.
    val containerColor = if (enabled) colors.base.white else colors.primary.gray16
    val iconColor = if (enabled) colors.primary.gray else colors.primary.gray80

    Column(modifier = modifier) {
        Text(
            text = title,
            style = fonts.body2.copy(fontWeight = FontWeight.Bold)
        )
        ChooseItemView(
            value = value,
            paddingValues = PaddingValues(top = 8.dp, bottom = 4.dp),
            borderColor = borderColor,
            backgroundColor = containerColor,
            endHintIconRes = R.drawable.ic_chevron_down,
            enabled = enabled,
            onClick = onClick
        )
        // The caption Text is emitted even when there is no error, showing an empty string in that
        // case.
        Text(
            text = error ?: "",
            style = fonts.caption.copy(color = colors.semantic.red)
        )
    }
}

@Composable
fun RegionNumberBottomSheet(
    forTruck: Boolean,
    regionNumber: RegionRegistrationNumber,
    hideBottomSheet: () -> Unit,
    onRegionChanged: (RegionRegistrationNumber) -> Unit
) {
    // The "Another" region is not offered for trucks
    val countries by remember {
        // remember has no key, so the list is built once when the sheet enters composition. For
        // example, forTruck = true drops Another and keeps every other value, while forTruck =
        // false keeps all values. A later change to forTruck leaves the built list as it was.
        mutableStateOf(RegionRegistrationNumber.values().filter { !forTruck || it != RegionRegistrationNumber.Another }.toList())
    }

    RoundedBottomSheet(
        title = stringResource(R.string.label_country),
        onCloseClick = hideBottomSheet
    ) {
        // Each region gets one full-width row. The row equal to the current regionNumber gets the
        // gray16 background, so the present choice stands out.
        countries.forEach { number ->
            Row(
                modifier = Modifiers.modifierFillMaxWidth
                    .clickable {
                        // The selection is reported before the sheet is hidden, so the caller
                        // receives the new region even though closing ends the sheet's
                        // composition.
                        onRegionChanged(number)
                        hideBottomSheet()
                    }
                    .background(if (number == regionNumber) colors.primary.gray16 else colors.base.white)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(number.iconRes),
                    contentDescription = null,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = number.title, style = fonts.body1)
                    // getHint may return null for a region; an empty string is shown then.
                    Text(
                        text = number.getHint(forTruck) ?: "",
                        style = fonts.body1.copy(color = colors.primary.gray64)
                    )
                }
            }
        }
    }
}

@Composable
fun RegistrationNumberField(
    modifier: Modifier,
    title: String,
    regionNumber: RegionRegistrationNumber,
    registrationNumberValue: String?,
    hint: String?,
    mask: String,
    error: String? = null,
    enabled: Boolean = true,
    onRegionClicked: () -> Unit,
    onRegistrationNumberChanged: (String) -> Unit
) {
    // The indicator colour follows focus and error state: blue when focused, red when isError is
    // set.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = colors.base.white,
        focusedIndicatorColor = colors.semantic.blue,
        unfocusedIndicatorColor = colors.primary.gray40,
        errorIndicatorColor = colors.semantic.red
    )

    Column(modifier = modifier) {
        Text(
            text = title,
            style = fonts.body2.copy(fontWeight = FontWeight.Bold)
        )

        Row(
            modifier = Modifiers.modifierFillMaxWidth.padding(top = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Card(
                shape = RoundedCornerShape(4.dp),
                backgroundColor = colors.primary.gray16,
                elevation = 0.dp,
            ) {
                // clickable comes before padding, so the padded area also takes taps. When enabled
                // is false, the button does not respond.
                Row(
                    modifier = Modifier
                        .clickable(enabled = enabled, onClick = onRegionClicked)
                        .padding(horizontal = 4.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(regionNumber.iconRes),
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
            // A null value is shown as an empty field. onValueChange gets the raw text, not the
            // masked display.
            CustomOutlinedTextField(
                value = registrationNumberValue ?: "",
                onValueChange = onRegistrationNumberChanged,
                modifier = Modifiers.modifierFillMaxWidth,
                enabled = enabled,
                textStyle = fonts.body1,
                placeholder = {
                    if (hint != null) {
                        // The placeholder is drawn only when a hint is given.
                        Text(
                            text = hint,
                            style = fonts.body1.copy(color = colors.primary.gray40)
                        )
                    }
                },
                isError = error != null,
                visualTransformation = getVisualTransformation(mask),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
                shape = RoundedCornerShape(4.dp),
                colors = textFieldColors
            )
        }

        // This check uses isNullOrEmpty, while isError uses error != null. With error = "", the
        // field border turns red, but the caption still shows the grey help text.
        val hintColor =
            if (error.isNullOrEmpty()) colors.primary.gray80 else colors.semantic.red
        Text(
            text = if (error.isNullOrEmpty()) {
                // Only the Another region gets the numbers-and-Latin-letters help text; every
                // other region gets the allowed-chars text.
                stringResource(if (regionNumber == RegionRegistrationNumber.Another) R.string.hint_use_numbers_and_latin_letters else R.string.hint_use_allowed_chars)
            } else error,
            style = fonts.caption.copy(color = hintColor)
        )
    }
}

/**
 * An empty mask means no transformation, so the text shows exactly as typed. Any other mask is
 * wrapped in MaskVisualTransformation with 'X' passed alongside it. This changes only what is
 * displayed; the stored value stays as typed.
 */
private fun getVisualTransformation(mask: String): VisualTransformation {
    return if (mask.isNotEmpty()) MaskVisualTransformation(mask, 'X')
    else VisualTransformation.None
}
