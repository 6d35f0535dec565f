package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import ui.theme.fonts

// A card with optional top content, a title row with an optional hint
// button and edit button, and a content slot below them.
@Composable
fun CardWithTitle(
    header: ResourceHeader,
    isEditable: Boolean = false,
    onHintClick: ((ResourceHeader) -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    elevation: Dp = 1.dp,
    topContent: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = elevation
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top content goes above the title row and outside its 16dp padding.
            topContent?.invoke()
            // заголовок
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the title and hint take all the width left over, so the edit
                // button always sits at the right edge.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null title is drawn as empty text, so the row keeps its layout.
                    header.title.let {
                        Text(
                            text = it ?: "",
                            style = fonts.h6
                        )
                    }
                    // The hint button appears only when the header has a hint, and its click
                    // passes the whole header back. With no onHintClick it still shows but does
                    // nothing.
                    header.hint?.let {
                        IconButton(
                            { onHintClick?.invoke(header) },
                            modifier = Modifier.size(16.dp)
                        ) {
                            Icon(
                                painterResource(R.drawable.hint),
                                contentDescription = null
                            )
                        }
                    }
                }
                // The edit button is shown only when isEditable is true. With a null onEditClick a
                // tap does nothing.
                if (isEditable) {
                    IconButton(
                        { onEditClick?.invoke() },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painterResource(R.drawable.pen),
                            contentDescription = null
                        )
                    }
                }
            }
            // данные
            content()
        }
    }
}
