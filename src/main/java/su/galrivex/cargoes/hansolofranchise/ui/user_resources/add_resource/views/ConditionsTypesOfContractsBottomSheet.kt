/*
 * Shows a scrollable bottom sheet listing contract-type conditions from DocumentWrapper. Each map
 * key becomes a numbered heading, and the strings under it become the paragraphs below that
 * heading. A confirm button follows the list. hideBottomSheet is passed both to the sheet's close
 * action and to that button, so either one dismisses the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.wrapper.DocumentWrapper
import ui.MonoButtonColor
import ui.MonoButton
import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ConditionsTypesOfContractsBottomSheet(hideBottomSheet: () -> Unit) {
    // Heading numbers follow the iteration order of the returned map's keys.
    val conditions = DocumentWrapper.getDescriptionConditionsTypesOfContracts()
    RoundedBottomSheet(
        title = stringResource(R.string.label_types_of_contracts),
        onCloseClick = hideBottomSheet
    ) {
        Column(
            Modifiers.modifierFillMaxWidth.padding(top = 8.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp).wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            conditions.keys.forEachIndexed { index, category ->
                val textIndent = TextIndent(30.sp, 30.sp)
                val style = ParagraphStyle(
                    textIndent = textIndent.copy(restLine = 44.sp),
                    lineHeight = 20.sp
                )
                val partsTitle = AnnotatedString.Builder().apply {
                    // Headings override firstLine to 8sp and keep restLine at 30sp, so the number
                    // starts near the edge and a wrapped title lines up under the text after the
                    // tabs. Headings also use a taller 24sp line height.
                    pushStyle(style.copy(textIndent = textIndent.copy(firstLine = 8.sp), lineHeight = 24.sp))
                    // index is zero-based, so the first category reads "1.".
                    append("${index + 1}.")
                    append("\t\t")
                    append(category)
                    pop()
                }

                Text(
                    text = partsTitle.toAnnotatedString(),
                    style = fonts.body1,
                )

                // A key with a null value yields an empty list, so its heading is drawn with
                // nothing under it; empty strings are skipped.
                conditions[category].orEmpty().forEach { item ->
                    if (item.isEmpty()) return@forEach
                    // Items containing a bullet character get the 44sp hanging indent. Other items
                    // use the plain 30sp indent on every line.
                    val bullet = item.contains("\u2022", true)
                    val parts = AnnotatedString.Builder().apply {
                        if (bullet) pushStyle(style) else pushStyle(
                            style.copy(
                                textIndent = textIndent
                            )
                        )
                        append(item)
                        pop()
                    }

                    Text(
                        text = parts.toAnnotatedString(),
                        style = fonts.body2.copy(
                            color = colors.primary.gray80
                        )
                    )
                }
            }
            // Placed after all categories inside the scrolling column, so it scrolls with the
            // content.
            MonoButton(
                onClick = hideBottomSheet,
                text = stringResource(R.string.button_understand),
                modifier = Modifiers.modifierFillMaxWidth,
                color = MonoButtonColor.Secondary
            )
        }
    }
}
