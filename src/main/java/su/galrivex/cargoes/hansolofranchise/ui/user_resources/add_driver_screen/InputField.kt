/*
 * Draws one labelled form input: a bold title, a text field whose look and keyboard come from the
 * InputFieldData, and a caption that shows either an error or a description. The field is
 * controlled: it always displays field.value, and edits only reach the caller through onChange
 * after filtering and truncation. The caller must store that value back into field for the typed
 * text to appear.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.CustomOutlinedTextField
import ui.InputFieldData
import ui.MaskVisualTransformation
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun InputField(field: InputFieldData,
               modifier: Modifier = Modifier,
               height: Dp? = null,
               trailingIcon: (@Composable () -> Unit)? = null,
               focusRequester: FocusRequester? = null,
               onFocusEvent: ((Boolean) -> Unit)? = null,
               onChange: ((String) -> Unit),
               mask: String? = null, maskNumber: Char = 'X'){

    // Colours only the caption below the field: red while an error is set, otherwise gray80.
    val primaryColor = if (field.error!=null) colors.semantic.red else colors.primary.gray80

    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // A null title still renders as empty text, so its 8dp bottom gap stays in the layout.
        Text(modifier = Modifier.padding(0.dp, top = 0.dp, 0.dp ,8.dp),
            text = field.title?:"",
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),)


        // For NumberPassword fields, non-digits are dropped before truncating to maxLength. For
        // example, "12a345" with maxLength 4 becomes "12345" and then "1234". Height and
        // focusRequester modifiers are added only when given. The focus listener is always
        // attached but only reports focus state if onFocusEvent is non-null. A non-empty mask
        // changes only how the text is displayed, not the string passed to onChange.
        CustomOutlinedTextField(
            value = field.value?:"",
            onValueChange = {text ->
                // numeric password fields keep only digits
                val value= if (field.type == KeyboardType.NumberPassword) text.filter { it.isDigit() } else text
                onChange.invoke(value.take(field.maxLength))},
            modifier = Modifier
                .then(Modifiers.modifierFillMaxWidth)
                .then(if (height != null) Modifier.height(height) else Modifier)
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusEvent { f ->
                    onFocusEvent?.invoke(f.isFocused)
                },
            enabled = field.enabled,
            textStyle = fonts.body1,
            trailingIcon = trailingIcon,
            singleLine = field.singleLine,
            minLines = field.minLines,
            placeholder = { field.hint?.let { Text(it, style = fonts.body1.copy(color = colors.primary.gray40)) } },
            visualTransformation = if (!mask.isNullOrEmpty()) MaskVisualTransformation(mask,maskNumber) else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = field.type),
            isError = field.error != null,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                focusedIndicatorColor = colors.semantic.blue,
                unfocusedIndicatorColor = colors.primary.gray40,
                errorIndicatorColor = colors.semantic.red
            )

        )

        // An error takes priority over the description. When both are null the caption is empty
        // but still keeps its 4dp top padding.
        Text(modifier = Modifier.padding(0.dp, top = 4.dp, 0.dp ,0.dp),
            text = field.error?:field.description?:"",
            style = fonts.caption.copy(color = primaryColor),)

    }
}
