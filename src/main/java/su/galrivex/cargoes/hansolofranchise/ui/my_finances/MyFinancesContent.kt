/*
 * Builds the my-finances screen in Jetpack Compose as a pull-to-refresh scaffold. Its list holds a
 * business-account card, an other-accounts block and an upcoming-payments block. MyFinancesContent
 * collects the view model's screen state and hands slices of it to block views that keep no state
 * of their own and report taps through the callbacks passed in. In each block,
 * MyFinancesBlockState picks the body: Success draws the data, Error draws BlockErrorView, and any
 * other state leaves the card frame empty. A Success block with no data is not drawn at all.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentItem
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.views.BlockErrorView
import su.galrivex.cargoes.hansolofranchise.ui.views.business_account.BusinessAccountContentView
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Screen entry point that wires the view model's state and refresh action to the scaffold and
 * routes every tap in the list to the matching navigation callback.
 */
@Suppress("LongMethod")
@Composable
fun MyFinancesContent(
  viewModel: MyFinancesViewModel,
  onBackPressed: () -> Unit,
  onBusinessAccountClicked: () -> Unit,
  onTransferClicked: () -> Unit,
  onAccountClicked: (Wallet) -> Unit,
  onUpcomingPaymentsClicked: (PaymentItem) -> Unit,
  onPaymentScheduleClicked: () -> Unit,
  onShowHelpDialog: (HelpHintData) -> Unit,
) {
  // The State object is kept, not its value, so the list lambdas below read state.value when they
  // compose and always see the latest screen state.
  val state = viewModel.screenStateFlow.collectAsState()
  // Swipe-to-refresh is disabled while isLoading is true, and the refresh indicator follows
  // isRefreshing; a swipe calls onSwipeToRefresh on the view model.
  ScreenScaffoldView(
    state = rememberSwipeRefreshState(isRefreshing = state.value.isRefreshing),
    title = stringResource(R.string.title_my_finances),
    swipeEnabled = state.value.isLoading.not(),
    onRefresh = viewModel::onSwipeToRefresh,
    onBackPressed = onBackPressed,
  ) {
    // The shimmer wrapper receives isLoading separately from the list content, so the item lambdas
    // themselves do not branch on loading.
    MyFinancesShimmerContent(
      isLoading = state.value.isLoading,
      content = remember<LazyListScope.() -> Unit>(
        state,
        onBusinessAccountClicked,
        onTransferClicked,
        onPaymentScheduleClicked,
        onShowHelpDialog,
        onAccountClicked,
        onUpcomingPaymentsClicked,
      ) {
        {
          // Items are added in a fixed order: business account first, then other accounts, then
          // upcoming payments.
          item {
            BusinessAccountItemView(
              currentWallet = state.value.currentWallet,
              onBusinessAccountClick = onBusinessAccountClicked,
              onTransferClick = onTransferClicked,
              onPaymentScheduleClicked = onPaymentScheduleClicked,
              onShowHelpDialog = onShowHelpDialog,
            )
          }
          item {
            OtherAccountsBlockView(
              accountsState = state.value.otherAccountsState,
              accounts = state.value.otherAccounts,
              onAccountClicked = onAccountClicked,
            )
          }
          item {
            UpcomingPaymentsBlockView(
              upcomingPaymentsState = state.value.upcomingPaymentsState,
              upcomingPayments = state.value.upcomingPayments,
              onUpcomingPaymentsClicked = onUpcomingPaymentsClicked,
            )
          }
        }
      },
    )
  }
}

@Composable
fun UpcomingPaymentsBlockView(
  upcomingPaymentsState: MyFinancesBlockState,
  upcomingPayments: PaymentGroupResponse?,
  onUpcomingPaymentsClicked: (PaymentItem) -> Unit
) {
  // A Success state with a null payload hides the whole block, frame included. Error or any other
  // state still draws the white card even when the payload is null.
  if (upcomingPaymentsState == MyFinancesBlockState.Success && upcomingPayments == null) return
  // One value sets the gap above the card, its inner padding and the spacing between its children.
  val contentPaddingDp = 16
  // The first padding comes before clip and background, so it leaves a transparent 16dp gap above
  // the white card; the second padding is inside the card.
  Column(
    modifier = Modifiers.modifierFillMaxWidth
      .padding(top = contentPaddingDp.dp)
      .clip(RoundedCornerShape(6.dp))
      .background(colors.base.white)
      .padding(contentPaddingDp.dp),
    verticalArrangement = Arrangement.spacedBy(contentPaddingDp.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    when (upcomingPaymentsState) {
      MyFinancesBlockState.Success -> {
        // The title is kept to one line with an ellipsis and at least 24dp tall.
        Text(
          text = upcomingPayments?.title.orEmpty(),
          modifier = Modifiers.modifierFillMaxWidth.heightIn(min = 24.dp),
          style = fonts.subtitle1,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
        Column(
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.Start
        ) {
          // A null items list leaves this column empty; each row passes its own PaymentItem to the
          // click callback.
          upcomingPayments?.items?.forEach {
            UpcomingPaymentsItemView(paymentItem = it, onClick = { onUpcomingPaymentsClicked(it) })
          }
        }
      }

      // Only Success and Error have bodies; for any other state, the card is shown with nothing
      // inside it.
      MyFinancesBlockState.Error -> {
        BlockErrorView(
          modifier = Modifiers.modifierFillMaxWidth
            .padding(horizontal = contentPaddingDp.dp, vertical = 40.dp)
            .padding(bottom = 12.dp),
        )
      }

      else -> {}
    }
  }
}

/**
 * One upcoming payment as a bordered, rounded, fully clickable row.
 */
@Composable
fun UpcomingPaymentsItemView(
  shape: Shape = RoundedCornerShape(6.dp),
  paymentItem: PaymentItem,
  onClick: () -> Unit,
) {
  val itemPaddingDp = 12
  // The border is drawn with the shape before clip and clickable, so the outline, the touch
  // feedback and the background all follow the rounded corners.
  Row(
    modifier = Modifiers.modifierFillMaxWidth
      .border(width = 1.dp, color = colors.primary.gray16, shape = shape)
      .clip(shape)
      .clickable(onClick = onClick)
      .background(colors.base.white)
      .padding(itemPaddingDp.dp),
    horizontalArrangement = Arrangement.spacedBy(itemPaddingDp.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) lets the text column take all width left after the trailing label.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        paymentItem.name,
        style = fonts.subtitle1.copy(fontWeight = FontWeight.Bold)
      )
      // An empty description is treated like null, so no blank second line is drawn.
      paymentItem.description?.ifEmpty { null }?.let {
        Text(
          it,
          style = fonts.caption.copy(color = colors.primary.gray80, fontWeight = FontWeight.Bold)
        )
      }
    }
    // The pay label is plain text; the tap is handled by the whole row, not by this label.
    Text(
      text = stringResource(R.string.button_pay),
      style = fonts.body2.copy(color = colors.semantic.blue, fontWeight = FontWeight.Bold)
    )
  }
}

/**
 * Business-account card that works with a null wallet by passing nulls or defaults to
 * BusinessAccountContentView.
 */
@Composable
internal fun BusinessAccountItemView(
  currentWallet: Wallet?,
  onBusinessAccountClick: () -> Unit,
  onTransferClick: () -> Unit,
  onPaymentScheduleClicked: () -> Unit,
  onShowHelpDialog: (HelpHintData) -> Unit,
) {
  val contentPaddingDp = 16
  Column(
    modifier = Modifiers.modifierFillMaxWidth
      .clip(RoundedCornerShape(6.dp))
      .background(colors.base.white)
      .padding(contentPaddingDp.dp),
    verticalArrangement = Arrangement.spacedBy(contentPaddingDp.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.title_business_account),
      style = fonts.subtitle1
    )
    // With no wallet, no account or an empty display name, the title falls back to the
    // available-funds string; for example, a display name of "" shows that label.
    val accountDisplayName = currentWallet?.account?.displayName.orEmpty()
    val displayName = accountDisplayName.ifEmpty {
      stringResource(R.string.label_available_funds)
    }
    BusinessAccountContentView(
      false,
      false,
      title = displayName,
      accountId = currentWallet?.account?.accountId,
      currentBalance = currentWallet?.balance?.current,
      blockedFunds = currentWallet?.balance?.blockedFunds,
      availableWithoutCommission = currentWallet?.options?.firstNotNullOfOrNull { it },
      alertNotifications = currentWallet?.notifications?.filterNotNull().orEmpty(),
      isTransferEnabled = currentWallet?.isTransferEnabled ?: false,
      onBusinessAccountClick = onBusinessAccountClick,
      onTransferClick = onTransferClick,
      onPaymentScheduleClicked = onPaymentScheduleClicked,
      onShowHelpDialog = onShowHelpDialog,
    )
  }
}

@Composable
internal fun OtherAccountsBlockView(
  accountsState: MyFinancesBlockState,
  accounts: List<Wallet>,
  onAccountClicked: (Wallet) -> Unit,
) {
  // A Success state with no accounts hides the block; Error or other states still draw the card.
  if (accountsState == MyFinancesBlockState.Success && accounts.isEmpty()) return
  val contentPaddingDp = 16
  val bottomPaddingDp = 12
  // The card has no horizontal padding and only 4dp at the bottom, because each row and the title
  // add their own padding.
  Column(
    modifier = Modifiers.modifierFillMaxWidth
      .padding(top = contentPaddingDp.dp)
      .clip(RoundedCornerShape(6.dp))
      .background(colors.base.white)
      .padding(top = contentPaddingDp.dp, bottom = 4.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Unlike the title in the payments block, this title gets horizontal padding itself because
    // the column has none.
    Text(
      text = stringResource(R.string.title_other_accounts),
      modifier = Modifier
        .padding(horizontal = contentPaddingDp.dp)
        .padding(bottom = bottomPaddingDp.dp)
        .wrapContentWidth()
        .heightIn(min = 24.dp),
      style = fonts.subtitle1,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
    when (accountsState) {
      MyFinancesBlockState.Success -> {
        // Each wallet becomes a row; the click callback receives that same wallet.
        accounts.forEach { account ->
          OtherAccountItemView(
            account = account,
            onClick = { onAccountClicked.invoke(account) }
          )
        }
      }

      MyFinancesBlockState.Error -> {
        BlockErrorView(
          modifier = Modifiers.modifierFillMaxWidth
            .padding(horizontal = contentPaddingDp.dp, vertical = 40.dp)
            .padding(bottom = bottomPaddingDp.dp),
        )
      }

      else -> {}
    }
  }
}

/**
 * Row for one non-business account: type icon, name and current balance, and a chevron.
 */
@Composable
private fun OtherAccountItemView(account: Wallet, onClick: () -> Unit) {
  Row(
    modifier = Modifiers.modifierFillMaxWidth
      .clickable(onClick = onClick)
      .background(colors.base.white)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A fixed 54×44dp gray tile holds the account-type icon.
    Box(
      modifier = Modifier
        .size(width = 54.dp, height = 44.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(colors.primary.gray8),
      contentAlignment = Alignment.Center
    ) {
      // Only RepairAccount gets the truck card icon; any other type, including a null account or
      // type, gets the multiservice card.
      val res = when (account.account?.accountType) {
        AccountType.RepairAccount -> R.drawable.ic_repair_truck_card
        else -> R.drawable.ic_multiservice_card
      }
      Icon(
        painter = painterResource(res),
        contentDescription = null,
        tint = colors.primary.gray40,
      )
    }
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // A missing account name or balance shows as empty text rather than hiding the line.
      Text(
        text = account.account?.displayName.orEmpty(),
        style = fonts.caption.copy(fontWeight = FontWeight.Bold),
      )
      Text(
        text = account.balance?.current?.displayName.orEmpty(),
        style = fonts.subtitle1,
      )
    }
    // The chevron is decorative only, with no content description; the tap is handled by the row.
    Icon(
      painter = painterResource(id = R.drawable.ic_chevron_right),
      contentDescription = null,
      tint = colors.primary.gray,
    )
  }
}
