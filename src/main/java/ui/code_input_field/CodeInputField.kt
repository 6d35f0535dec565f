/*
 * Shows a single-line numeric code field with a red error caption beneath it, and asks for focus
 * itself. Edits go through a length check and a digit filter before reaching onCodeChanged, so the
 * caller owns the code state and passes it back in through code. CodeVisualTransformation draws
 * the unfilled positions as maskChar placeholders.
 */
package ui.code_input_field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ui.CustomOutlinedTextField
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun CodeInputField(
    code: String?,
    onCodeChanged: (String) -> Unit,
    codeLength: Int = 4,
    maskChar: Char = '—',
    error: String? = null,
    enabled: Boolean = true
) {
    // The requester is remembered so the same instance stays attached to the field; SideEffect
    // runs after every successful recomposition, so focus is requested again each time this
    // recomposes.
    val contentFocusRequester = remember { FocusRequester() }
    SideEffect {
        contentFocusRequester.requestFocus()
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        CustomOutlinedTextField(
            value = code ?: "",
            enabled = enabled,
            onValueChange = remember(codeLength, onCodeChanged) {{
                // Length is checked before digits are filtered: with codeLength 4 a fifth typed
                // character is dropped outright, while pasting "12a4" passes the check and reports
                // "124".
                if (it.length <= codeLength)
                    onCodeChanged(it.filter(Char::isDigit))
            }},
            textStyle = fonts.body1,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword
            ),
            visualTransformation = CodeVisualTransformation(codeLength, maskChar),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                focusedIndicatorColor =  colors.semantic.blue,
                unfocusedIndicatorColor =  colors.primary.gray40,
                errorIndicatorColor = colors.semantic.red,
            ),
            singleLine = true,
            isError = error.isNullOrEmpty().not(),
            modifier = Modifiers.modifierFillMaxWidth
                .focusRequester(contentFocusRequester)
        )
        // The caption is composed even when there is no error, with empty text.
        Text(
            text = error.orEmpty(),
            style = fonts.caption.copy(color = colors.semantic.red),
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
