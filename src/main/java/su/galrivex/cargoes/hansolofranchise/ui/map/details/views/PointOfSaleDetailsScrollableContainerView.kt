/*
 * Renders a point-of-sale details list as a lazily scrolled column and picks a row composable for
 * each item from its content type. The public composable keys and types each item, then draws one
 * of four kinds: a banner, a contract line, a price header or a price row. Banner clicks go to the
 * optional listener. The three private row composables read ContractPriceData fields and show each
 * optional text only when it is non-empty. They share file-level modifiers so that value columns
 * keep a minimum width. Beyond the remembered list, the only state kept is the scroll position.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.ui.map.data.ContractPriceData
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsContentListener
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.map.views.GreatChoiceBannerView

import ui.theme.colors
import ui.theme.fonts

@Composable
fun PointOfSaleDetailsScrollableContainerView(
    screenData: PointOfSaleDetailsScreenData,
    listener: PointOfSaleDetailsContentListener?,
    modifier: Modifier
) {
    // remember is keyed on the list, so a new list from screenData replaces the one kept here.
    val items = remember(screenData.detailItems) { screenData.detailItems }
    // Holds the scroll position across recompositions; it is not keyed on the list, so a new list
    // keeps the old offset.
    val listState = rememberLazyListState()
    // Padding covers the sides and bottom only; each row supplies its own top spacing.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        )
    ) {
        // Used only to skip the divider after the final list entry, not after the last price row
        // of a group. For example, with 5 items lastIndex is 4, so a ContractPrice at index 4 gets
        // no divider, while one followed by a header still does.
        val lastIndex = items.lastIndex
        // Keys must be unique within the list, or LazyColumn throws. Giving the content type lets
        // Compose reuse compositions between items of the same kind.
        items(
            items.size,
            key = { index -> items[index].key },
            contentType = { index -> items[index].contentType }
        ) { index ->
            val item = items[index]
            // Other content types compose nothing but still take a slot in the list.
            when (item.contentType) {
                LazyContentType.GreatChoice -> {
                    // With a null listener the banner stays clickable but the click does nothing.
                    GreatChoiceBannerView(
                        paddingValues = PaddingValues(
                            top = 8.dp,
                            bottom = 16.dp
                        ),
                        onClick =  { listener?.onGreatChoiceClicked() }
                    )
                }
                // The cast throws if an item tagged with this type carries some other data class,
                // so producers must pair these three types with ContractPriceData.
                LazyContentType.Contract -> {
                    ContractItemView(
                        data = item.data as ContractPriceData,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
                LazyContentType.ContractPriceHeader -> {
                    ContractPriceHeaderItemView(
                        data = item.data as ContractPriceData,
                        modifier = Modifier.padding(
                            top = 8.dp,
                            bottom = 4.dp
                        )
                    )
                }
                LazyContentType.ContractPrice -> {
                    ContractPriceItemView(data = item.data as ContractPriceData)
                    // The divider sits inside the same item, directly under the row.
                    if (index != lastIndex) {
                        Divider(
                            color = colors.primary.gray16
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

@Composable
private fun ContractItemView(
    data: ContractPriceData,
    modifier: Modifier
) {
    // Stacks the name over an optional date, with 4dp between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = data.displayName,
            color = colors.primary.gray,
            style = fonts.caption.copy(
                fontWeight = FontWeight.Medium
            )
        )
        // A null or empty date adds no Text, so the 4dp spacing adds no gap below the name.
        val date = data.creationDateValue.orEmpty()
        if (date.isNotEmpty()) {
            Text(
                text = date,
                style = fonts.caption
            )
        }
    }
}

@Composable
private fun ContractPriceHeaderItemView(
    data: ContractPriceData,
    modifier: Modifier
) {
    // Top alignment keeps a wrapped multi-line name level with the first line of the value labels.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        modifier = modifier
    ) {
        // Weight 1f gives the name the width left after the value columns, which pushes those
        // columns to the end.
        Text(
            text = data.displayName,
            textAlign = TextAlign.Start,
            style = fonts.body2,
            modifier = Modifier.weight(1f)
        )
        // A missing value drops its whole column rather than leaving a blank one. A header and its
        // price rows line up only when the same values are present and each fits within the 56dp
        // minimum.
        val cfpp = data.cfppValue.orEmpty()
        if (cfpp.isNotEmpty()) {
            Text(
                text = cfpp,
                textAlign = TextAlign.End,
                style = fonts.caption.copy(
                    fontWeight = FontWeight.Bold
                ),
                modifier = modifierContractPriceSecondaryLabel
            )
        }
        val priceByStellaAlone = data.priceByStellaValue.orEmpty()
        if (priceByStellaAlone.isNotEmpty()) {
            Text(
                text = priceByStellaAlone,
                textAlign = TextAlign.End,
                style = fonts.caption.copy(
                    fontWeight = FontWeight.Bold
                ),
                modifier = modifierContractPriceSecondaryLabel
            )
        }
        val priceByContract = data.priceByContractValue.orEmpty()
        if (priceByContract.isNotEmpty()) {
            Text(
                text = priceByContract,
                color = colors.primary.gray,
                textAlign = TextAlign.End,
                style = fonts.caption.copy(
                    fontWeight = FontWeight.Bold
                ),
                modifier = modifierContractPriceSecondaryLabel
            )
        }
    }
}

@Composable
private fun ContractPriceItemView(
    data: ContractPriceData,
) {
    // Unlike the header, this row centres its children vertically.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        modifier = modifierContractPriceItem
    ) {
        Text(
            text = data.displayName,
            textAlign = TextAlign.Start,
            style = fonts.body1.copy(
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.weight(1f)
        )
        val cfpp = data.cfppValue.orEmpty()
        if (cfpp.isNotEmpty()) {
            Text(
                text = cfpp,
                textAlign = TextAlign.End,
                style = fonts.caption.copy(
                    fontWeight = FontWeight.Bold
                ),
                modifier = modifierContractPriceSecondaryLabel
            )
        }
        val priceByStellaAlone = data.priceByStellaValue.orEmpty()
        if (priceByStellaAlone.isNotEmpty()) {
            Text(
                text = priceByStellaAlone,
                textAlign = TextAlign.End,
                style = fonts.caption.copy(
                    fontWeight = FontWeight.Bold
                ),
                modifier = modifierContractPriceSecondaryLabel
            )
        }
        val priceByContract = data.priceByContractValue.orEmpty()
        if (priceByContract.isNotEmpty()) {
            // The Box keeps the 56dp minimum column width and pushes the label to its end, so the
            // coloured chip wraps only the text rather than the whole column.
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = modifierContractPriceSecondaryLabel
            ) {
                Text(
                    text = priceByContract,
                    color = colors.primary.gray,
                    style = fonts.caption.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    modifier = modifierContractPriceLabel
                )
            }
        }
    }
}

/**
 * Sets full width and 8dp above and below each price row; the divider is drawn below this padding.
 */
private val modifierContractPriceItem
    = Modifier
    .fillMaxWidth()
    .padding(vertical = 8.dp)

/**
 * The required form enforces the 56dp minimum even against tighter parent constraints, so the
 * weighted name shrinks first.
 */
private val modifierContractPriceSecondaryLabel
    = Modifier.requiredWidthIn(
    min = 56.dp
)

/**
 * Modifier order matters: the clip and background come before the padding, so the rounded blue
 * fill includes the 4dp side padding around the text.
 */
private val modifierContractPriceLabel
    = Modifier
    .clip(RoundedCornerShape(4.dp))
    .background(colors.semantic.blue16)
    .padding(horizontal = 4.dp)
