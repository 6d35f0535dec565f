/*
 * Draws a tappable selector that looks like a Material text field but has no text input: an
 * optional bold title, a bordered rounded row showing the value or a hint, an optional trailing
 * icon, and an error caption underneath. The colors come from a TextFieldDefaults palette, so
 * background, border, text and icon tint follow the same enabled and error rules a text field
 * would use. Tapping the row only calls onClick, so the caller must open the picker and pass the
 * new value back in.
 */
package ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

/**
 * Preview with a title and a null value, so the row falls into the hint branch and shows an empty
 * hint.
 */
@Preview
@Composable
fun PreviewSelectionElement() {
    Box(Modifier.background(colors.base.white), Alignment.TopStart) {
        SelectionElement("Выберите", null) { }
    }
}

@Composable
fun SelectionElement(
    title: String?,
    value: String?,
    modifier: Modifier = Modifier,
    @DrawableRes trailingIconRes: Int? = null,
    hint: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so the color lookups below get the same source on every recomposition.
    val source = remember { MutableInteractionSource() }

    // An empty error string counts as no error, just like null.
    val isError = error.isNullOrEmpty().not()

    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colors.primary.gray,
        disabledTextColor = colors.primary.gray80,
        backgroundColor = if (enabled) colors.base.white else colors.primary.gray16,
        focusedIndicatorColor = colors.primary.gray40,
        unfocusedIndicatorColor = colors.primary.gray40,
        disabledIndicatorColor = if (isError) colors.semantic.red else colors.primary.gray40,
        errorIndicatorColor = colors.semantic.red,
        leadingIconColor = colors.primary.gray,
        disabledLeadingIconColor = colors.primary.gray80,
        disabledLabelColor = colors.primary.gray40
    )

    val shape = RoundedCornerShape(4.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
            )
        }

        // Background and border are drawn before clip, and clickable comes after it so the ripple
        // stays inside the rounded shape; padding comes last so the padded area is also tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    textFieldColors.backgroundColor(enabled).value,
                    shape
                )
                .border(
                    width = 1.dp,
                    textFieldColors.indicatorColor(enabled, isError, source).value,
                    shape
                )
                .clip(shape)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Empty and null values both fall back to the hint. Either text takes weight 1f, which
            // pushes the icon to the end even when the hint is null and shown as "".
            if (!value.isNullOrEmpty()) {
                Text(
                    text = value,
                    modifier = Modifier
                        .weight(1f),
                    style = fonts.body1.copy(
                        color = textFieldColors.textColor(enabled).value
                    ),
                    maxLines = 1
                )
            } else {
                Text(
                    text = hint.orEmpty(),
                    modifier = Modifier
                        .weight(1f),
                    style = fonts.body1.copy(
                        color = colors.primary.gray40
                    ),
                    maxLines = 1
                )
            }

            // The tint comes from the leading icon colors, so it is gray when enabled and gray80
            // when disabled.
            trailingIconRes?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    tint = textFieldColors.leadingIconColor(enabled, isError, source).value
                )
            }
        }

        // Drawn even with no error, so the empty caption keeps its line and the layout height does
        // not change when an error appears.
        Text(
            text = error.orEmpty(),
            modifier = Modifier
                .padding(top = 4.dp),
            style = fonts.caption
                .copy(
                    color = colors.semantic.red
                )
        )
    }
}
