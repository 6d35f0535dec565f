/*
 * Wraps BasicTextField in a row holding an optional leading icon, a text area with a placeholder,
 * a clear button and a trailing icon. It keeps its own TextFieldValue so the cursor and selection
 * persist between recompositions. Each edit must first pass the optional inputRegex. An accepted
 * edit updates the local state, and the caller's onValueChange fires only when the text itself
 * changed, not when only the cursor or selection moved. The clear button empties the local state
 * and reports an empty string.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts
import ui.theme.icons

@Composable
fun EditTextView(
    value: String,
    onValueChange: (String) -> Unit,
    inputRegex: Regex? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    contentAlignment: Alignment.Vertical = Alignment.CenterVertically,
    showCleaningIcon: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    textStyle: TextStyle = fonts.body1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier
) {
    // Seeded from value only on the first composition, because remember has no key here. The
    // cursor starts at the end, so "abc" gives TextRange(3) and an empty value gives
    // TextRange.Zero.
    var textState by remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = if (value.isEmpty()) {
                    TextRange.Zero
                } else {
                    TextRange(value.length)
                }
            )
        )
    }

    // Last text reported to the caller; reset whenever the external value changes
    var lastTextValue by remember(value) { mutableStateOf(value) }

    // The cursor colour follows enabled: gray while the field is editable, gray40 while it is
    // disabled.
    val brush = SolidColor(if (enabled) colors.primary.gray else colors.primary.gray40)

    // A rejected edit returns before textState changes, so the field keeps its previous text. If
    // the regex does not match an empty string, as with digits-only, deleting the last character
    // is refused too. Comparing with lastTextValue filters out selection-only changes, so moving
    // the cursor in "abc" does not call onValueChange.
    BasicTextField(
        value = textState,
        onValueChange = {
            if (inputRegex != null && !inputRegex.matches(it.text)) return@BasicTextField
            textState = it
            val areEqual = lastTextValue == it.text
            lastTextValue = it.text
            if (!areEqual) onValueChange(it.text)
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = contentAlignment
            ) {
                leadingIcon?.invoke()

                // Weight 1f gives the text area all the width left after the icons and the 8dp
                // gaps.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The placeholder is composed before innerTextField, so the field draws over
                    // it, and it disappears as soon as there is any text.
                    if (textState.text.isEmpty()) {
                        if (placeholder != null) {
                            placeholder()
                        }
                    }
                    innerTextField()
                }

                // Clearing sets textState directly and calls onValueChange with an empty string,
                // so it goes around both inputRegex and lastTextValue.
                if (textState.text.isNotEmpty() && showCleaningIcon) {
                    IconButton(
                        onClick = {
                            textState = TextFieldValue()
                            onValueChange(textState.text)
                        },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painter = painterResource(icons.circleClose),
                            contentDescription = null,
                            tint = colors.primary.gray
                        )
                    }
                }

                // The trailing icon comes after the clear button, at the end of the row.
                trailingIcon?.invoke()
            }
        }
    )
}
