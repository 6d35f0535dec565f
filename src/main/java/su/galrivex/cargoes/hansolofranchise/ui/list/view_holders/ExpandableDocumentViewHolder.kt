/*
 * Renders one list row showing a document entry as a collapsible card inside a Compose view
 * inflated from a layout. bind first stores the item and casts its data, then sets Compose content
 * that picks the title, copy count and highlighting depending on whether a current document, a
 * previous document or both are present. The expanded flag lives in composition state seeded from
 * the data, and each toggle both flips it locally and reports the item to the caller's listener.
 * ExpandableTitle draws the header with an optional count badge and chevron button, and composes
 * the supplied body only while expanded.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ColoredSpan
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ExpandableDocumentData
import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

/**
 * Hosts Compose UI inside the compose_item_view layout, whose root is used as the Compose host via
 * setContent.
 */
class ExpandableDocumentViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater, parent, R.layout.compose_item_view
) {

    /**
     * Called after the row has already flipped its own expanded state, so the chevron changes even
     * if the caller does nothing.
     */
    interface ExpandableDocumentViewHolderListener {
        fun onExpandButtonClicked(listItem: ListItem)
    }

    /**
     * Bound to the itemView the base class inflated from compose_item_view.
     */
    private val binding: ComposeItemViewBinding = ComposeItemViewBinding.bind(itemView)
    private var listItem: ListItem? = null
    /**
     * Must be set by setListItem before any Compose content reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: ExpandableDocumentData
    private var listener: ExpandableDocumentViewHolderListener? = null

    fun bind(
        listItem: ListItem,
        listener: ExpandableDocumentViewHolderListener
    ) {
        // Has to run before setContent because the content lambda reads data.
        setListItem(listItem)
        binding.root.setContent {
            FuelTheme {
                // Keyed on the item and its stored flag, so rebinding to another item or a changed
                // flag resets the state to data.isExpanded, while user toggles survive ordinary
                // recompositions.
                var isExpanded by remember(listItem, data.isExpanded) { mutableStateOf(data.isExpanded) }

                // A removed document (previous present, current null) shows the previous name
                // struck through; every other case shows the current name, which may be null and
                // then renders as an empty title.
                val (name, decoration) = if (data.previousDocument != null && data.document == null) {
                    data.previousDocument?.name to TextDecoration.LineThrough
                } else {
                    data.document?.name to TextDecoration.None
                }

                // Falls back to the previous document's count; when neither has one the value is
                // null and no badge is drawn.
                val copiesCount = data.document?.copiesCount ?: data.previousDocument?.copiesCount
                // True when history is tracked but there was no previous document, meaning this
                // document is newly added; the whole card is then tinted green.
                val isNewAdded = data.hasPrevious && data.previousDocument == null

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.base.white)
                        .padding(
                            vertical = 16.dp,
                            horizontal = 16.dp
                        )
                        .run {
                            // Modifier order matters: the white background and 16dp padding apply
                            // first, then the green rounded fill sits inside that padding, then
                            // 8dp padding on start, top and bottom only, leaving the end edge
                            // flush.
                            if (isNewAdded) {
                                this
                                    .background(
                                        shape = RoundedCornerShape(4.dp),
                                        color = colors.semantic.green16
                                    )
                                    .padding(
                                        start = 8.dp,
                                        top = 8.dp,
                                        bottom = 8.dp
                                    )
                            } else this
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Clicking the chevron flips the local state first and then notifies the
                    // listener with the bound item.
                    ExpandableTitle(
                        title = name.orEmpty(),
                        count = copiesCount,
                        style = fonts.body2.copy(
                            textDecoration = decoration,
                            fontWeight = FontWeight.Bold
                        ),
                        isExpanded = isExpanded,
                        onExpandClicked = {
                            isExpanded = !isExpanded
                            listener.onExpandButtonClicked(listItem)
                        },
                        content = {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // The previous description is shown struck through in gray above
                                // the current one, so a changed document shows old and new text
                                // together.
                                if (data.previousDocument != null) {
                                    Text(
                                        style = fonts.body2.copy(
                                            color = colors.primary.gray80,
                                            textDecoration = TextDecoration.LineThrough
                                        ),
                                        text = data.previousDocument?.description.orEmpty()
                                    )
                                }

                                // Skipped for a removed document, leaving only the struck-through
                                // previous text.
                                if(data.document != null) {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .run {
                                                // Highlights the current description only for a
                                                // changed document; a new one already has the green
                                                // card, and rows without history get no highlight.
                                                if (!isNewAdded && data.hasPrevious) {
                                                    this
                                                        .background(
                                                            shape = RoundedCornerShape(4.dp),
                                                            color = colors.semantic.green16
                                                        )
                                                        .padding(8.dp)
                                                } else this
                                            },
                                        style = fonts.body2.copy(
                                            color = colors.primary.gray
                                        ),
                                        text = data.document?.description.orEmpty()
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun ExpandableTitle(
        title: String,
        count: Int?,
        style: TextStyle,
        isExpanded: Boolean,
        onExpandClicked: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // Chevron points up while expanded and down while collapsed.
        val chevron = if (isExpanded) {
            R.drawable.ic_chevron_up
        } else {
            R.drawable.ic_chevron_down
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Weight 1 gives the title all remaining width, pushing the badge and button to
                // the end of the row.
                Text(
                    style = style,
                    modifier = Modifier.weight(1f),
                    text = title
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The badge text comes from R.string.pieces formatted with the count, for
                    // example 3, and is omitted entirely when count is null.
                    count?.let {
                        val completedText = stringResource(
                            R.string.pieces,
                            it
                        )
                        ColoredSpan(
                            text = completedText,
                            color = colors.semantic.green,
                            textColor = colors.base.white,
                        )
                    }
                    IconButton(
                        modifier = Modifier
                            .size(24.dp),
                        onClick = onExpandClicked
                    ) {
                        Icon(
                            painter = painterResource(chevron),
                            contentDescription = null,
                            tint = colors.primary.gray
                        )
                    }
                }
            }
            // The body is only composed while expanded, so collapsed rows do not build their
            // description texts.
            if (isExpanded) {
                content()
            }
        }
    }

    private fun setListItem(listItem: ListItem) {
        this.listItem = listItem
        // Unchecked cast: binding an item whose data is not ExpandableDocumentData throws
        // ClassCastException here.
        this.data = listItem.data as ExpandableDocumentData
    }
}
