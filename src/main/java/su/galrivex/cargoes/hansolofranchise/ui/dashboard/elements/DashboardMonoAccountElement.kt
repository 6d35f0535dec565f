/*
 * Draws a dashboard card of account balances from the AccountBalanceData carried by a
 * DashboardElement. Under a heading it shows one of three states: a shimmer placeholder while
 * loading, an error block on failure, or a horizontal pager with one bordered card per balance.
 * Tapping a balance card passes that balance to the details callback. A replenish button, shown
 * only when invoices may be created, passes it to the replenish callback. With more than one
 * balance the pager can be swiped and a row of dots below it marks the settled page.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.AccountBalanceData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.ui.views.BlockErrorView
import ui.MonoButton
import ui.ShimmerView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DashboardMonoAccountElement(
    element: DashboardElement,
    onReplenishClicked: (AccountBalance) -> Unit,
    onFuelAccountDetailsClicked: (AccountBalance) -> Unit
) {
    // The cast throws if the element holds any other data type, so callers must pass only elements
    // that carry AccountBalanceData.
    val data = element.data as AccountBalanceData

    // The element's own padding comes first so it sits outside the clipped white background, and
    // the trailing 16dp vertical padding sits inside it.
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(
                start = element.itemStartPadding,
                top = element.itemTopPadding,
                end = element.itemEndPadding,
                bottom = element.itemBottomPadding,
            )
            .clip(RoundedCornerShape(8.dp))
            .background(colors.base.white)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val balances = data.accountBalances
        val isCreatePaymentInvoice = data.isCreatePaymentInvoice

        // One balance gives false, so swiping is off, no dots are drawn and the single page uses
        // PageSize.Fill. Two or more give true.
        val isPagerScrollable = balances.size > 1
        // The page count is read from balances.size, so an empty list gives a pager with zero
        // pages and nothing inside it.
        val pagerState = rememberPagerState { balances.size }
        // Only a scrollable pager gets the fractional size from CalculatePageSizeByFraction(0.9f);
        // a single page fills the width.
        val pageSize = if (isPagerScrollable) CalculatePageSizeByFraction(0.9f) else PageSize.Fill

        Text(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.label_account_details),
            style = fonts.h6,
        )

        // Loading is checked before error, so if both flags are set the shimmer is shown, not the
        // error block.
        if (data.isLoading) {
            ShimmerItemView()
        } else if (data.isError) {
            // The minimum height of 80dp matches the balance cards and the shimmer, so the card
            // keeps roughly the same height across states.
            BlockErrorView(
                modifier = Modifiers.modifierFillMaxWidth
                    .heightIn(min = 80.dp)
                    .padding(horizontal = 16.dp)
            )
        } else HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = pageSize,
            pageSpacing = 8.dp,
            userScrollEnabled = isPagerScrollable,
        ) { page ->
            val balance = balances[page]

            // The page index always lies between 0 and balances.size - 1, so the list lookup just
            // above stays in range.
            BalanceItemView(
                balance,
                isCreatePaymentInvoice,
                onReplenishClicked,
                onFuelAccountDetailsClicked,
            )
        }

        // Page indicator dots, the settled page is highlighted
        if (isPagerScrollable) Row {
            // One dot is drawn per balance. settledPage changes only after a scroll comes to rest,
            // so the highlight does not move partway through a swipe.
            for (page in balances.indices) {

                val color = if (pagerState.settledPage == page) {
                    colors.primary.gray80
                } else {
                    colors.primary.gray40
                }

                Box(
                    Modifiers.modifierPageIndicator
                        .background(color)
                )
            }
        }
    }
}

/**
 * One bordered card for a single balance. The onClicked parameter receives
 * onFuelAccountDetailsClicked from the caller above.
 */
@Composable
private fun BalanceItemView(
    balance: AccountBalance,
    isCreatePaymentInvoice: Boolean,
    onReplenishClicked: (AccountBalance) -> Unit,
    onClicked: (AccountBalance) -> Unit,
) {
    // clickable is applied before border and padding, so the whole bordered area, padding
    // included, responds to taps.
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .heightIn(min = 80.dp)
            .clickable { onClicked(balance) }
            .border(
                width = 1.dp,
                color = colors.primary.gray16,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val value = balance.summaryBalance
        val contractNumber = balance.contractInfo.number

        // If the formatter returns null, an empty string is used in its place, so the roubles
        // label is still built.
        val text = FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(value) ?: ""

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f the text column takes whatever width the button leaves, so long
            // contract numbers and amounts are cut off with an ellipsis instead of pushing the
            // button aside.
            Column(
                modifier = Modifier.weight(
                    weight = 1f
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.contract_number, contractNumber),
                    style = fonts.caption.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = stringResource(R.string.roubles_with_param, text),
                    style = fonts.h6,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The button appears only when the data allows invoice creation, and its click passes
            // the same balance to onReplenishClicked.
            if (isCreatePaymentInvoice) {
                MonoButton(
                    text = stringResource(R.string.button_replenish),
                    onClick = { onReplenishClicked(balance) }
                )
            }
        }
    }
}

/**
 * Placeholder shown while data loads. It repeats the balance card's 80dp minimum height, 6dp
 * bordered shape and 16dp inner padding. Its own 16dp horizontal padding lines it up with the
 * pager's content padding.
 */
@Composable
private fun ShimmerItemView() {
    val shimmerModifier = Modifiers.modifierFillMaxWidth
        .heightIn(min = 80.dp)
        .padding(horizontal = 16.dp)

    Row(
        modifier = shimmerModifier
            .border(
                width = 1.dp,
                color = colors.primary.gray16,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(
                weight = 1f
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both text placeholders use fixed minimum sizes with an empty content block, so their
            // shape does not depend on any data.
            ShimmerView(
                isLoading = true,
                minSize = DpSize(76.dp, 10.dp),
                color = colors.primary.gray8,
                shape = RoundedCornerShape(14.dp)
            ) {}
            ShimmerView(
                isLoading = true,
                minSize = DpSize(150.dp, 10.dp),
                color = colors.primary.gray8,
                shape = RoundedCornerShape(14.dp)
            ) {}
        }

        // The 116 by 48 dp block stands in for the replenish button on the right.
        ShimmerView(
            isLoading = true,
            minSize = DpSize(116.dp, 48.dp),
            color = colors.primary.gray8,
            shape = RoundedCornerShape(6.dp)
        ) {}
    }
}
