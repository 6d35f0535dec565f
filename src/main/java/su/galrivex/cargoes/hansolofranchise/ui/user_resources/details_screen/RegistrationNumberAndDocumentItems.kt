/*
 * Two composables for a details screen. RegistrationNumberItem shows a caption-style title above a
 * number inside a padded gray card. DocumentItem wraps a Document in a rectangular card holding
 * optional top content, the document's notifications and a titled card whose body is built by
 * documentContent. DocumentItem only passes its optional callbacks down to the child composables.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import ui.theme.colors
import ui.theme.fonts

@Composable
fun RegistrationNumberItem(
    title: String,
    number: String
) {
    // The two padding calls add up: 16dp left and right, nothing on top and 16dp below, so stacked
    // items end up 16dp apart.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .padding(bottom = 16.dp),
        elevation = 0.dp
    ) {
        // Background comes before padding, so the gray also fills the 16dp inner margin around the
        // texts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.primary.gray8)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = fonts.caption
            )
            Text(
                text = number,
                style = fonts.h6
            )
        }
    }
}

/**
 * Every callback defaults to null; with no topContent, notifications or header the card shows no
 * content.
 */
@Composable
fun DocumentItem(
    document: Document,
    isEditable: Boolean,
    onHintClick: ((ResourceHeader) -> Unit)? = null,
    onEditClick: ((Document) -> Unit)? = null,
    onItemClick: ((SectionType, PageFile) -> Unit)? = null,
    onEditContractClick: ((Contract) -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null
) {
    Card(
        shape = RectangleShape,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children stack top-down in call order: caller content, then notifications, then the
            // header card.
            topContent?.invoke()
            document.notifications?.let {
                NotificationsItem(it)
            }
            // A null header skips the titled card and documentContent, so no callback is passed
            // on.
            document.header?.let {
                CardWithTitle(
                    header = it,
                    isEditable = isEditable,
                    onHintClick = onHintClick,
                    onEditClick = {
                        onEditClick?.invoke(document)
                    },
                    content = {
                        documentContent(onEditContractClick, document, it, onEditClick, onHintClick, onItemClick)
                    }
                )
            }
        }
    }
}
