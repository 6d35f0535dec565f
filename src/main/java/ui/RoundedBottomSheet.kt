/*
 * Builds bottom-sheet layouts in Compose. RoundedBottomSheet draws a drag handle, then a title row
 * with a close icon, then the caller's content slot. HintBottomSheet fills that slot with a
 * description and a dismiss button. HyperlinksText renders the description and turns link-like
 * words into tappable text. Both close controls in HintBottomSheet call the same onCloseClick, so
 * the caller decides when the sheet goes away.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
fun RoundedBottomSheet(
    title: String,
    onCloseClick: () -> Unit,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = PaddingValues(top = 16.dp, bottom = 16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Spacer with a rounded background serves as the sheet's handle. Because padding
            // comes before size, the 8 dp sits above a 56×5 dp pill, giving a 13 dp tall slot.
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(width = 56.dp, height = 5.dp)
                    .background(colors.primary.gray16, RoundedCornerShape(10.dp))
            )
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the width left after the 24 dp close button, so a
                // long title wraps instead of pushing the button out of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = fonts.h6
                )
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier.size(24.dp)
                ) {
                    MonoImage(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(su.galrivex.cargoes.hansolofranchise.design.R.drawable.ic_close),
                        contentDescription = "Close",
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
        // This column does not fill the width, so the outer column's horizontalAlignment decides
        // where it sits. contentPadding applies only here, so the header spacing stays fixed.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

@Composable
fun HintBottomSheet(
    title: String,
    description: String,
    onCloseClick: () -> Unit,
) {
    RoundedBottomSheet(title = title, onCloseClick = onCloseClick) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            HyperlinksText(
                text = description,
                style = fonts.body1,
            )
            // This button uses the same onCloseClick as the header icon, so either control closes
            // the sheet.
            MonoButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(su.galrivex.cargoes.hansolofranchise.design.R.string.button_understand),
                onClick = onCloseClick,
                color = MonoButtonColor.Secondary
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HyperlinksText(
    text: String,
    style: TextStyle
) {
    val uriHandler = LocalUriHandler.current
    val urlRegex = Regex(""".*(#\w+)|(http(s)?://.+).*""")
    // containsMatchIn scans the whole text, so text with no link-like part stays a single Text and
    // keeps its normal line wrapping.
    if (!urlRegex.containsMatchIn(text)) {
        Text(text = text, style = style)
    } else {
        FlowRow(
            modifier = Modifier.padding(bottom = 8.dp)
        ) {
            text.split(' ').forEach { word ->
                if (urlRegex.matches(word)) {
                    ClickableText(
                        text = AnnotatedString(word + " "),
                        style = style.copy(color = colors.semantic.blue),
                        onClick = { runCatching { uriHandler.openUri(word) } }
                    )
                } else {
                    Text(text = word + " ", style = style)
                }
            }
        }
    }
}
