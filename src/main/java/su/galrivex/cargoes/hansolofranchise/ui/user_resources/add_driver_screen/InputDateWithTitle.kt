/*
 * Renders a titled date input: a digit-only text field shown through a mask, and a trailing button
 * that either opens a date picker dialog or, when the field is nullable and already has a value,
 * reports null to clear it. Local state dateString follows field.value and is overwritten whenever
 * that value changes. Both typing and picking send the new text through onSelect. The picker is
 * created inside a DisposableEffect that exists only while openDialog is true, so it is shown once
 * per opening and dismissed when that branch leaves composition. Below the field, an error message
 * takes precedence over a hint.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.CustomOutlinedTextField
import ui.MaskVisualTransformation
import ui.theme.colors
import ui.theme.fonts

@Composable
fun InputDateWithTitle(
    field: DateInputFieldData,
    limitTo: DateTime? = null,
    limitFrom: DateTime? = null,
    modifier: Modifier = Modifier,
    onFocusEvent: ((Boolean) -> Unit)? = null,
    onSelect: (dateString: String?) -> Unit,
    mask: String = "00.00.0000",
    maskNumber: Char = '0',
    nullable: Boolean = false,
) {

    // Holds digits only after an edit or a pick, since MaskVisualTransformation adds the
    // separators at display time. With the default mask "00.00.0000", typing is capped at 8
    // digits. The initial value may still be null.
    var dateString by remember { mutableStateOf(field.value) }

    // Keyed on field.value, so a new value from the parent replaces whatever was typed. A null
    // value becomes "" here, unlike the initial remember, which keeps null.
    LaunchedEffect(field.value){
        dateString = field.value ?: ""
    }

    var openDialog by remember { mutableStateOf(false) }
    // The choice follows field.value rather than dateString, so the cross appears only after the
    // parent has stored a value.
    val iconRes = if (nullable && field.value != null) R.drawable.ic_cross else R.drawable.ic_calendar_data

    if (openDialog) {
        val context = LocalContext.current
        // Keyed on Unit, so one dialog is built each time openDialog turns true. When openDialog
        // goes false, this branch leaves composition and onDispose dismisses the dialog. The
        // cancel and dismiss listeners reset openDialog so the state and the dialog stay in sync.
        DisposableEffect(Unit) {
            val dialog = DateTimePickerDialog(
                context,
                object : DateTimePickerDialog.OnDateTimeSetListener {
                    override fun onDateSet(date: DateTime) {
                        openDialog = false
                        // Dots are removed so a picked date has the same digit-only form as typed
                        // input before it reaches onSelect.
                        dateString = JodaFormatPatterns.dayMonthYearForInput(date).replace(".", "")
                        onSelect(dateString)
                    }
                },
                DateUtils.dateFromInputString(dateString) ?: DateTime.now(),
            ).apply {
                setMinimumDate(limitFrom)
                setMaximumDate(limitTo)
                setOnCancelListener { openDialog = false }
                setOnDismissListener { openDialog = false }
                show()
            }
            onDispose { dialog.dismiss() }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        Text(
            text = field.title ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),
        )

        // Any dots are stripped again because dateString can come straight from field.value, which
        // the parent may have supplied with separators.
        CustomOutlinedTextField(
            value = dateString?.replace(".", "") ?: "",
            onValueChange = { text ->
                // keep digits only, no more than the mask has placeholders
                dateString = text.filter { it.isDigit() }.take(mask.count { it == maskNumber})
                onSelect(dateString)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { focusState ->
                    onFocusEvent?.invoke(focusState.isFocused)
                },
            enabled = field.enabled,
            maxLines = 1,
            singleLine = true,
            textStyle = fonts.body1,
            trailingIcon = {
                IconButton(
                    onClick = {
                        if (nullable && field.value != null) {
                            // Only notifies the parent. The local dateString is cleared later,
                            // when the parent's null reaches the LaunchedEffect above.
                            onSelect(null)
                        } else {
                            // The picker starts from the parsed current input, or from now if
                            // DateUtils returns null for it.
                            openDialog = true
                        }
                    },
                    modifier = Modifier.size(22.dp),
                    enabled = field.enabled,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(iconRes),
                        contentDescription = null,
                        tint = colors.primary.gray,
                    )
                }
            },
            isError = field.error != null,
            visualTransformation = MaskVisualTransformation(mask, maskNumber),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
            ),
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                errorIndicatorColor = colors.semantic.red,
                unfocusedIndicatorColor = colors.primary.gray40,
                focusedIndicatorColor = colors.semantic.blue,
                trailingIconColor = colors.primary.gray,
                leadingIconColor = colors.primary.gray,
            ),
        )

        // When both an error and a hint are set, only the error is shown, in red.
        when {
            field.error != null -> {
                Text(
                    text = field.error,
                    modifier = Modifier.padding(top = 4.dp),
                    style = fonts.caption.copy(color = colors.semantic.red)
                )
            }
            field.hint != null -> {
                Text(
                    text = field.hint,
                    modifier = Modifier.padding(top = 4.dp),
                    style = fonts.caption
                )
            }
        }
    }
}
