/*
 * Shows the finances screen either as a fixed shimmer placeholder or as the caller's lazy list,
 * chosen by the loading flag. The placeholder copies the real layout as three white cards with 6dp
 * corners: one payment row, then a title bar with two account rows, then a title bar with two
 * payment rows. Each grey block is a Spacer that is clipped, filled with gray8 and only then given
 * shimmerEffect, so the shimmer stays inside the rounded shape.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ui.shimmerEffect
import ui.theme.Modifiers
import ui.theme.colors

/**
 * The content lambda is handed only to LazyColumn, so while isLoading is true none of the caller's
 * items are built. Its 16dp contentPadding scrolls along with the items.
 */
@Composable
fun MyFinancesShimmerContent(
    isLoading: Boolean,
    content: LazyListScope.() -> Unit
) {
    if (isLoading) {
        ShimmerContent()
    } else {
        LazyColumn(
            modifier = Modifiers.modifierFillMaxSize,
            contentPadding = PaddingValues(16.dp),
            content = content
        )
    }
}

@Composable
fun ShimmerContent() {
    // Padding comes before verticalScroll, so the 16dp inset stays fixed outside the scrolling
    // area. That differs from the LazyColumn branch, whose padding scrolls. Scrolling lets the
    // placeholder work on screens shorter than its content.
    Column(
        modifier = Modifiers.modifierFillMaxSize.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Clip comes before background so the white fill takes the 6dp rounded shape, and padding
        // comes last so the row is inset inside the card. Using heightIn rather than height lets
        // the card grow past 80dp.
        PaymentShimmerItemView(
            modifier = Modifiers.modifierFillMaxWidth
                .heightIn(min = 80.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(colors.base.white)
                .padding(16.dp)
        )
        Column(
            modifier = Modifiers.modifierFillMaxWidth
                .clip(RoundedCornerShape(6.dp))
                .background(colors.base.white)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // A 76x24dp bar stands in for the card's section title.
            Spacer(
                modifier = Modifier.size(76.dp, 24.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.primary.gray8)
                    .shimmerEffect()
            )
            // Each row is 44dp tall, the same height as the leading block in
            // AccountShimmerItemView, so that block fills the row.
            repeat(2) {
                AccountShimmerItemView(
                    modifier = Modifiers.modifierFillMaxWidth.height(44.dp)
                )
            }
        }
        Column(
            modifier = Modifiers.modifierFillMaxWidth
                .clip(RoundedCornerShape(6.dp))
                .background(colors.base.white)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Spacer(
                modifier = Modifier.size(76.dp, 24.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.primary.gray8)
                    .shimmerEffect()
            )
            repeat(2) {
                // Each row is 48dp tall, the same height as the trailing 116x48dp block, so that
                // block fills the row.
                PaymentShimmerItemView(
                    modifier = Modifiers.modifierFillMaxWidth.height(48.dp)
                )
            }
        }
    }
}

@Composable
private fun AccountShimmerItemView(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading 54x44dp block sits at the left of the account row.
        Spacer(
            modifier = Modifier.size(54.dp, 44.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.primary.gray8)
                .shimmerEffect()
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Two 10dp bars with a 4dp gap stack to 24dp. Centre alignment places this stack in
            // the middle of the 44dp row.
            Spacer(
                modifier = Modifier.size(76.dp, 10.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.primary.gray8)
                    .shimmerEffect()
            )
            Spacer(
                modifier = Modifier.size(156.dp, 10.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.primary.gray8)
                    .shimmerEffect()
            )
        }
    }
}

@Composable
private fun PaymentShimmerItemView(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column whatever width is left after the 8dp gap and the 116dp
        // block. For example, on a 360dp screen a card row is 360-32-32=296dp wide, which leaves
        // 296-8-116=172dp, enough for the 132dp bar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Spacer(
                modifier = Modifier.size(76.dp, 10.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.primary.gray8)
                    .shimmerEffect()
            )
            Spacer(
                modifier = Modifier.size(132.dp, 10.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.primary.gray8)
                    .shimmerEffect()
            )
        }
        Spacer(
            modifier = Modifier.size(116.dp, 48.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(colors.primary.gray8)
                .shimmerEffect()
        )
    }
}
