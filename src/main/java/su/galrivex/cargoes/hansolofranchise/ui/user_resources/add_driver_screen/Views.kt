/*
 * Composable building blocks for a resource-adding form: upload slots for one or many files, a
 * dimming overlay for loading, a read-only input that acts as a button, a segmented switch, a text
 * input with a help icon and input filtering, a checkbox wrapper, an error banner and an
 * exit-confirmation dialog. Only LoadingContainer keeps its own state, the measured size of its
 * box. Every other function draws from its parameters and reports user actions through callbacks,
 * so the caller owns all values and must recompose with updated data for changes to appear.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.CheckFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.SwitchValueItemData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.MiddleEllipsisText
import ui.CustomOutlinedTextField
import ui.InputFieldData
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

/**
 * Chooses between the dashed "select file" slot and the selected-file card from file.isEmpty. The
 * same onClick means "pick a file" in the empty state and "delete" in the selected state, so the
 * caller must decide what to do from the file's state. A null name is shown as an empty string.
 */
@Composable
fun UploadFileItem(
    file: UploadFileData,
    onClick: () -> Unit
) {
    if (file.isEmpty)
        EmptyFileItem(
            subTitle = file.description,
            enabled = file.enabled,
            error = file.error,
            onClick = onClick
        )
    else
        SelectedFileItem(
            fileName = file.name ?: "",
            subTitle = file.description,
            enabled = file.enabled,
            error = file.error,
            onDeleteClicked = onClick
        )
}

/**
 * Draws content and, while isLoading is true, lays a half-transparent white box over it at the
 * container's own measured size. The overlay size comes from state set during layout, so on the
 * first frame it is zero and only grows after onGloballyPositioned reports a size and triggers
 * recomposition.
 */
@Composable
fun LoadingContainer(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) {
    // Kept in remember so the last measured pixel size survives recompositions; it is rewritten on
    // every layout pass of the outer Box.
    var sizeContent by remember { mutableStateOf(IntSize.Zero) }
    // Needed to turn the measured pixel size into dp for Modifier.size.
    val localDensity = LocalDensity.current
    Box(
        modifier = modifier.onGloballyPositioned { sizeContent = it.size },
        contentAlignment = contentAlignment
    ) {
        // Content is emitted before the overlay so the overlay is drawn on top of it.
        content.invoke(this)
        if (isLoading)
            // Pixel size is converted to dp. For example, a 300×150 px container at density 2
            // gives a 150×75 dp overlay that covers it exactly.
            Box(
                modifier = Modifier
                    .size(
                        with(localDensity) {sizeContent.width.toDp()},
                        with(localDensity) {sizeContent.height.toDp()}
                    )
                    .background(colors.base.white.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center,
            ) {
            }
    }
}

/**
 * Empty upload slot: a 56 dp clickable box with a dashed rounded border drawn on a Canvas behind a
 * placeholder image and two fixed labels. Below it, an error or subtitle line is shown if either
 * is present.
 */
@Composable
fun EmptyFileItem(
    subTitle: String? = null,
    enabled: Boolean,
    error: String? = null,
    onClick: () -> Unit
) {
    // Dash and gap are both 10. Dp.value is the raw number, and the Canvas draws in pixels, so the
    // dashes, the 2-unit stroke and the 5-unit corner radius are in pixels. At density 2, a 10 px
    // dash appears as 5 dp.
    val sizeDash = 10
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(sizeDash.dp.value, sizeDash.dp.value), phase = 0f
    )
    val dashStroke = Stroke(
        width = 2.dp.value,
        pathEffect = pathEffect
    )
    // Border and footer text turn red only when there is an error; enabled changes clickability,
    // not colors, in this slot.
    val borderColor = (if (error != null) colors.semantic.red else colors.semantic.blue)
    val textColor = if (error != null) colors.semantic.red else colors.primary.gray80
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Clicks are ignored when enabled is false; the fixed height also bounds the Canvas, which
        // fills this box.
        Box(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = onClick)
                .height(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(5.dp.value, 5.dp.value),
                    style = dashStroke
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    modifier = Modifier.size(40.dp),
                    contentScale = ContentScale.FillHeight,
                    imageVector = ImageVector.vectorResource(R.drawable.img_document_placeholder),
                    contentDescription = null,
                )
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // The label is the fixed resource string, not the file description; the
                    // description only appears below the box.
                    MiddleEllipsisText(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = ResourcesUtils.getString(R.string.label_select_file),
                        style = fonts.caption.copy(
                            color = colors.semantic.blue, fontWeight = FontWeight.Bold
                        )
                    )

                    Text(
                        text = ResourcesUtils.getString(R.string.description_available_image_formats_with_size),
                        style = fonts.tiny.copy(
                            color = colors.primary.gray80,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
        // Error takes precedence over subtitle. With error "Too big" and subtitle "PDF" the line
        // reads "Too big" in red; with error null it reads "PDF" in gray; with both null nothing
        // is added.
        if ((error ?: subTitle) != null) Text(
            text = (error ?: subTitle) ?: "", style = fonts.caption.copy(color = textColor)
        )
    }
}

/**
 * Card for an already chosen file: the name is shortened in the middle, and a close icon calls
 * onDeleteClicked. The background and footer switch to red tones when error is set.
 */
@Composable
fun SelectedFileItem(
    fileName: String,
    subTitle: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    onDeleteClicked: () -> Unit
) {
    // Resolved once with error first. It is empty only when both error and subTitle are null, and
    // in that case the footer Text at the bottom is skipped.
    val text = error ?: subTitle ?: ""
    val backgroundColor = if (error == null) colors.primary.gray8 else colors.semantic.red16
    val textColor = if (error == null) colors.primary.gray80 else colors.semantic.red
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Card(
            backgroundColor = backgroundColor,
            shape = RoundedCornerShape(5.dp),
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    modifier = Modifier.size(40.dp),
                    contentScale = ContentScale.FillHeight,
                    imageVector = ImageVector.vectorResource(R.drawable.img_document_placeholder),
                    contentDescription = null,
                )
                // Weight 1 makes the name column take all space left after the image and close
                // button, so long names are ellipsized instead of pushing the button out of the
                // row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    MiddleEllipsisText(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = fileName,
                        style = fonts.caption.copy(
                            color = colors.primary.gray80, fontWeight = FontWeight.Bold
                        )
                    )
                }
                // When enabled is false, the button ignores taps, so the file cannot be removed.
                IconButton(
                    modifier = Modifier
                        .size(24.dp),
                    enabled = enabled,
                    onClick = { onDeleteClicked() }) {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_close_x
                        ),
                        contentDescription = null,
                    )
                }
            }
        }
        // Same precedence as text above; shown in red on error, gray otherwise.
        if ((error ?: subTitle) != null) Text(
            text = text, style = fonts.caption.copy(color = textColor)
        )
    }
}

/**
 * Shows a value in a text field that cannot be typed into and uses the whole field as a button, so
 * the caller can open a picker in onClick and write the result back into field.value.
 */
@Composable
fun ClickableInputField(
    field: InputFieldData,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = field.title ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),
        )

        // enabled = false keeps the field from editing, so onValueChange is never used; the
        // disabled colors here therefore set how the value and border look, with the border red
        // when there is an error.
        OutlinedTextField(value = field.value ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = field.enabled, onClick = onClick),
            enabled = false,
            textStyle = fonts.body1,
            placeholder = {
                val hint = field.hint
                if (hint != null) Text(
                    text = hint, style = fonts.body1.copy(color = colors.primary.gray40)
                )
            },
            isError = field.error != null,
            singleLine = true,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                errorIndicatorColor = colors.semantic.red,
                disabledTextColor = colors.primary.gray,
                disabledLabelColor = colors.primary.gray40,
                disabledIndicatorColor = if (field.error == null) colors.primary.gray40 else colors.semantic.red,
            )
        )
        // Always composed, with an empty string when there is no error.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = field.error ?: "",
            style = fonts.caption.copy(color = colors.semantic.red)
        )
    }
}

/**
 * Segmented switch: each value gets an equal-width card, and the one whose key matches
 * selected.key is filled. Tapping any segment, including the current one, calls onChange with that
 * value. Whether all segments are clickable depends only on selected.enabled. An empty values list
 * leaves just the bordered empty row.
 */
@Composable
fun SwitchValueItem(
    selected: SwitchValueItemData,
    values: List<SwitchValueItemData>,
    onChange: (SwitchValueItemData) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .border(
                BorderStroke(1.dp, colors.primary.gray40), shape = RoundedCornerShape(3.dp)
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        values.forEach { data ->
            Card(
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = selected.enabled, onClick = { onChange(data) }),
                backgroundColor = if (data.key == selected.key) {
                    // The selected segment is blue when the switch is enabled and gray when
                    // disabled, so a locked choice stays visible.
                    if (selected.enabled) colors.semantic.blue else colors.primary.gray40
                } else {
                    colors.base.white
                },
                elevation = 0.dp,
            ) {
                // Fixed height keeps all segments the same size even if one label wraps.
                Box(modifier = Modifier.height(40.5.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = data.displayName,
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp, vertical = 8.dp
                            )
                            .fillMaxWidth(),
                        color = if (data.key == selected.key) colors.base.white else colors.primary.gray,
                        textAlign = TextAlign.Center,
                        style = fonts.body1.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    }
}

/**
 * Titled text input with a help icon. It is controlled: it always shows field.value, and typed
 * text appears only after the caller stores the string passed to onChange back into field. Below
 * it, the error, or otherwise the description, is shown.
 */
@Composable
fun InputFieldWithHint(
    field: InputFieldData,
    modifier: Modifier = Modifier,
    onHintClick: (() -> Unit)? = null,
    onChange: (String) -> Unit,
) {
    val hasError = field.error != null
    val textColor =
        if (hasError) colors.semantic.red else colors.primary.gray80

    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = field.title ?: "",
                style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            )
            // Always clickable, even when the field is disabled; with no onHintClick the tap does
            // nothing.
            IconButton(
                modifier = Modifier
                    .size(16.dp),
                onClick = { onHintClick?.invoke() }) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_help),
                    contentDescription = null,
                )
            }
        }
        // For NumberPassword fields non-digits are removed first, then the result is cut to
        // maxLength, so the limit counts only kept characters. Example: "12a34" with maxLength 3
        // becomes "1234", then "123". Other types are only truncated. maxLength must be
        // non-negative, because take throws on a negative count.
        CustomOutlinedTextField(value = field.value ?: "",
            onValueChange = { value ->
                var newValue = value
                if (field.type == KeyboardType.NumberPassword) {
                    newValue = value.filter { it.isDigit() }
                }
                onChange(newValue.take(field.maxLength))
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = field.enabled,
            textStyle = fonts.body1,
            isError = hasError,
            keyboardOptions = KeyboardOptions(keyboardType = field.type),
            singleLine = field.singleLine,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colors.base.white,
                errorIndicatorColor = colors.semantic.red,
                unfocusedIndicatorColor = colors.primary.gray40,
                focusedIndicatorColor = colors.semantic.blue,
            )
        )
        // Error wins over description and turns the line red; with neither, an empty line is still
        // composed.
        Text(modifier = Modifier.padding(top = 4.dp),
            text = field.error ?: field.description ?: "",
            style = fonts.caption.copy(color = textColor))
    }
}

/**
 * Unpacks CheckFieldData into the shared ui.CheckListItem. The call is qualified with its package
 * because that function has the same name and is not imported.
 */
@Composable
fun CheckListItem(
    field: CheckFieldData,
    modifier: Modifier = Modifier,
    onChange: (Boolean) -> Unit,
) {
    ui.CheckListItem(field.title, field.value, field.enabled, modifier, onChange)
}

/**
 * Red banner with a warning icon; the text takes the remaining width via weight so long messages
 * wrap beside the icon.
 */
@Composable
fun FormErrorItem(
    error: String
) {
    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        backgroundColor = colors.semantic.red16,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_alert_triangle),
                contentDescription = null,
                tint = colors.semantic.red
            )
            Text(
                modifier = Modifier.weight(1f),
                text = error,
                style = fonts.caption.copy(color = colors.semantic.red)
            )
        }
    }
}

/**
 * Confirms leaving the screen. Both buttons sit in the confirm slot and the dismiss slot is empty.
 * "Stay" and a dismiss request from outside the dialog both call onDismiss, and "Exit" calls
 * onConfirm. The dialog does not hide itself; the caller must stop composing it.
 */
@Composable
fun CancellationDialog(
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                MonoButton(
                    text = stringResource(R.string.button_stay),
                    onClick = { onDismiss() },
                    color = MonoButtonColor.Secondary
                )
                MonoButton(
                    text = stringResource(R.string.button_exit),
                    onClick = { onConfirm() }
                )
            }
        },
        dismissButton = {},
        title = {
            Text(
                text = message, style = fonts.body2.copy(colors.primary.gray80)
            )
        })
}

/**
 * Dashed 80 dp slot for choosing several files, with an upload icon, a fixed label and a
 * caller-supplied formats text. Unlike EmptyFileItem, it shows no subtitle, and it grays out when
 * disabled.
 */
@Composable
fun UploadMultipleFileItem(
        enabled: Boolean,
        availableFormatsText: String,
        error: String?,
        onClick: () -> Unit
) {
    val sizeDash = 10
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(sizeDash.dp.value, sizeDash.dp.value), phase = 0f
    )
    val dashStroke = Stroke(
        width = 2.dp.value,
        pathEffect = pathEffect
    )
    // The first matching case wins: any non-null error gives red even when disabled, then enabled
    // gives blue, otherwise gray.
    val borderColor = when {
        error != null -> colors.semantic.red
        enabled -> colors.semantic.blue
        else -> colors.primary.gray64
    }
    // Icon and label color ignore the error and follow only enabled, so with an error an enabled
    // slot has a red border but blue content.
    val contentColor = if (enabled) colors.semantic.blue else colors.primary.gray64

    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Box(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = onClick)
                .height(80.dp),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(5.dp.value, 5.dp.value),
                    style = dashStroke
                )
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Иконка и текст на одной строке
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_upload_cloud),
                        contentDescription = null,
                        tint = contentColor
                    )

                    MiddleEllipsisText(
                        text = stringResource(R.string.label_select_files),
                        style = fonts.caption.copy(
                            color = contentColor,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Текст с доступными форматами
                Text(
                    text = availableFormatsText,
                    style = fonts.tiny.copy(
                        color = colors.primary.gray80,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }

        // Отображение ошибки
        if (!error.isNullOrEmpty()) {
            // Shown only for a non-empty error. An empty string still makes the border red because
            // it is not null, but it adds no text. The color is borderColor, which is red whenever
            // this branch runs.
            Text(
                text = error,
                style = fonts.caption.copy(color = borderColor)
            )
        }
    }
}
