/*
 * Provides three stateless Compose pieces built on the shared colors and fonts theme objects: a
 * red alert card, a titled outlined text input, and a bottom sheet listing RejectReason values.
 * None of them keeps state. User input goes back out through the onChange, onRejectReasonSelected
 * and onClose callbacks, so the caller owns the current text and the current selection and must
 * pass them back in.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun InfoCard(title: String, description: String?) {
    // Zero elevation keeps the card flat. The background is set on the Row before its padding, so
    // the red tint also fills the 12dp margin.
    Card(modifier = Modifier.fillMaxWidth(), elevation = 0.dp) {
        Row(
            Modifier
                .background(colors.semantic.red16)
                .padding(12.dp), verticalAlignment = Alignment.Top) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_alert_triangle),
                contentDescription = null, tint = colors.semantic.red)
            Column(Modifier.padding(start = 16.dp)) {
                Text(text = title, style = fonts.body2.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(bottom = 8.dp))
                // With a null description only the title is shown, and it keeps its 8dp bottom
                // padding.
                description?.let {
                    Text(text = description, style = fonts.caption,
                        modifier = Modifier.padding(bottom = 4.dp))
                }
            }
        }
    }
}

/**
 * The text field is controlled, so typed text only stays visible if the caller stores what
 * onChange gives it and passes it back as value. A null value shows an empty field.
 */
@Composable
fun InputField(title: String?, value: String?, modifier: Modifier = Modifier,
               minHeight: Dp = 48.dp, hint: String? = null, error: String? = null,
               description: String? = null, enabled: Boolean = true,
               singleLine: Boolean = false, onChange: (String) -> Unit) {
    // The disabled indicator checks error against null, so an empty-string error still turns a
    // disabled field's border red, even though isError below stays false.
    val fieldColors = TextFieldDefaults.textFieldColors(textColor = colors.primary.gray,
        disabledTextColor = colors.primary.gray80,
        backgroundColor = if (enabled) colors.base.white else colors.primary.gray16,
        focusedIndicatorColor = colors.semantic.blue,
        unfocusedIndicatorColor = colors.primary.gray40,
        disabledIndicatorColor = if (error == null) colors.primary.gray40 else colors.semantic.red,
        errorIndicatorColor = colors.semantic.red, leadingIconColor = colors.primary.gray,
        disabledLeadingIconColor = colors.primary.gray80,
        disabledLabelColor = colors.primary.gray40)
    // An empty error string counts as no error.
    val isError = !error.isNullOrEmpty()
    // The caption turns red whenever there is an error, even when it shows the description. For
    // example, description "Optional" with error "Required" shows "Optional" in red.
    val errorColor = if (isError) colors.semantic.red else colors.primary.gray80
    Column(modifier) {
        // A null title still draws an empty line with its padding, so fields line up whether or
        // not they have titles.
        Text(text = title ?: "", style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(bottom = 8.dp))
        // The text style takes its colour from fieldColors for the enabled state, so disabled text
        // is drawn in gray80.
        OutlinedTextField(value ?: "", onValueChange = onChange, enabled = enabled,
            singleLine = singleLine,
            textStyle = fonts.body1.copy(color = fieldColors.textColor(enabled).value),
            modifier = Modifiers.modifierFillMaxWidth.defaultMinSize(minHeight = minHeight),
            placeholder = {
                hint?.let {
                    Text(text = hint,
                        style = fonts.body1.copy(color = colors.primary.gray40))
                }
            }, shape = RoundedCornerShape(4.dp), colors = fieldColors, isError = isError)
        // The description takes precedence over the error message
        Text(text = description ?: error ?: "",
            style = fonts.caption.copy(color = errorColor),
            modifier = Modifier.padding(top = 4.dp))
    }
}

/**
 * The reason equal (by ==) to reason is highlighted in gray16. A null reason highlights nothing.
 */
@Composable
fun RejectReasonSelectionBottomSheet(reason: RejectReason? = null, reasons: List<RejectReason>,
                                     onClose: () -> Unit,
                                     onRejectReasonSelected: (RejectReason) -> Unit) {
    RoundedBottomSheet(stringResource(R.string.title_rejection_reason), onClose) {
        LazyColumn {
            items(reasons) {
                // Because background and clickable come before fillMaxWidth and padding, both the
                // highlight and the touch area span the full row, padding included.
                Text(text = it.name, style = fonts.body1, modifier = Modifier.background(
                    if (it == reason) colors.primary.gray16 else colors.base.white
                ).clickable {
                    // The selection is reported before the sheet closes, and every tap closes it,
                    // including a tap on the reason that is already selected.
                    onRejectReasonSelected(it)
                    onClose()
                }.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp))
            }
        }
    }
}
