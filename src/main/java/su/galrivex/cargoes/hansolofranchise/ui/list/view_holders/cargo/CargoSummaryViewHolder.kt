/*
 * Draws the cost block of a cargo screen inside a list view holder whose layout hosts Jetpack
 * Compose content. bind casts the list item's payload into data, then rebuilds the whole
 * composition, choosing one of five views from the preview-payments state, the presence of auction
 * info and the cargo-without-cost flag. The private getters over data feed every composable, so
 * all of them read whatever the latest bind stored. The composables only draw. Every button and
 * help icon forwards to CargoSummaryViewHolderListener, whose default methods turn help taps into
 * HelpHintData for onHelpClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Status
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.NotificationType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PaymentNotification
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.auction.PriceView
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoSummaryData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import ui.MonoButton
import ui.MonoButtonColor
import ui.ProgressBar
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Each call to bind overwrites data and replaces the composed content, so nothing drawn for an
 * earlier item remains after a rebind.
 */
class CargoSummaryViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item_view) {

    /**
     * lateinit and set only by setDataFromListItem, so any getter or composable below that runs
     * before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var data: CargoSummaryData
    /**
     * Wraps itemView with the generated binding for compose_item_view; its root is the Compose
     * host that bind calls setContent on.
     */
    private val binding = ComposeItemViewBinding.bind(itemView)

    /**
     * Computed on every access rather than stored, so it follows the data of the latest bind. It
     * is null when the cargo has no preview payments, and the code below then hides rows or treats
     * flags as off.
     */
    private val previewPayments: PreviewPayments?
        get() = data.cargoFullInfo.previewPayments

    /**
     * Null whenever previewPayments is null; callers test its flags with == true or ?: false, so a
     * missing object behaves as if every operation were off.
     */
    private val availableOperations: AvailableOperations?
        get() = previewPayments?.availableOperations

    /**
     * Passed with every raw cost to VatRateUtils.getCostByVatRate, so all prices in the block are
     * derived with the same rate; it may be null.
     */
    private val currentVatRate: VatRate?
        get() = previewPayments?.currentVatRate

    /**
     * The order matters: data has to be assigned before setContent, because the composition reads
     * it while building. Each bind replaces the whole composition with the content the item's state
     * calls for: loading, error, auction, cargo without cost or the summary.
     */
    fun bind(listItem: ListItem, listener: CargoSummaryViewHolderListener) = with(binding) {
        setDataFromListItem(listItem)
        // Read once per bind, outside the content lambda, so the auction test in the when and the
        // AuctionContent argument use this snapshot.
        val auctionInfo = data.cargoFullInfo.cargoDetails?.auctionInfo
        root.setContent {
            FuelTheme {
                // Branches are checked from the top: loading and error win over everything, so a
                // cargo with auction info still shows the spinner while the state is Loading.
                // Auction wins over the without-cost flag, and SummaryContent is the fallback,
                // including when previewPayments is null.
                when {
                    data.previewPaymentsState == CargoBlockState.Loading -> SummaryLoadingContent()
                    data.previewPaymentsState == CargoBlockState.Error -> SummaryErrorContent(listener = listener)
                    auctionInfo != null -> AuctionContent(auctionInfo = auctionInfo, listener = listener)
                    // == true maps a null availableOperations or a null flag to false, so such a
                    // cargo falls through to SummaryContent.
                    availableOperations?.cargoWithoutCost == true -> WithoutPriceContent(listener = listener)
                    else -> SummaryContent(listener = listener)
                }
            }
        }
    }

    /**
     * Shown for cargo without a cost: a title with a help icon and, only when proposedCost is
     * true, a button to offer a price.
     */
    @Suppress("FunctionNaming")
    @Composable
    internal fun WithoutPriceContent(listener: CargoSummaryViewHolderListener) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(colors.base.white)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = stringResource(R.string.label_without_cost),
                    style = fonts.h6
                )
                // Sized to 16 dp to sit beside the title; a tap opens the without-cost hint
                // through onWithoutPriceHelpClicked.
                IconButton(
                    modifier = Modifier.size(16.dp),
                    onClick = {
                        listener.onWithoutPriceHelpClicked()
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }

            // Here it is the only action, so it uses the Primary colour; the summary and auction
            // views use Secondary for the same action.
            if (availableOperations?.proposedCost == true) {
                MonoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.button_your_price),
                    color = MonoButtonColor.Primary,
                    onClick = {
                        listener.onOfferPriceButtonClicked()
                    }
                )
            }
        }
    }

    @Suppress("FunctionNaming", "MaxLineLength")
    @Composable
    internal fun SummaryLoadingContent() {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(colors.base.white)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.label_cost),
                style = fonts.h6
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentAlignment = Alignment.Center
            ) {
                ProgressBar(radius = 32.dp)
            }
        }
    }

    @Suppress("FunctionNaming")
    @Composable
    internal fun SummaryErrorContent(listener: CargoSummaryViewHolderListener) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colors.base.white)
                .padding(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_alert_triangle_accent_red_32),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.error_failed_load_data),
                        style = fonts.subtitle1.copy(
                            color = colors.primary.gray80
                        )
                    )
                    Text(
                        text = stringResource(R.string.error_error_occurred_try_again_later),
                        style = fonts.caption
                    )
                }
            }
            MonoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                text = stringResource(R.string.button_retry),
                color = MonoButtonColor.Secondary,
                onClick = {
                    listener.onTryAgainCargoSummaryClicked()
                }
            )
        }
    }

    @Composable
    internal fun SummaryContent(listener: CargoSummaryViewHolderListener) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colors.base.white)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.label_cost),
                style = fonts.h6
            )

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each option's cost goes through getCostByVatRate with the current rate. When the
                // resulting cost is null, SummaryPriceView draws nothing for that row, so a
                // missing option leaves no empty row.
                val standardPayment = previewPayments?.standardPayment
                // orEmpty keeps a missing display name from breaking the row; if a cost exists,
                // the row still shows with an empty title.
                val standardFinalName = standardPayment?.displayName.orEmpty()
                val standardPrice: Double? =
                    VatRateUtils.getCostByVatRate(standardPayment?.preview, currentVatRate)

                SummaryPriceView(
                    title = standardFinalName,
                    cost = standardPrice,
                    paymentMethodResources = PaymentMethodResources.STANDARD
                )

                val fastPayment = previewPayments?.fastPayment

                SummaryPriceView(
                    title = fastPayment?.displayName.orEmpty(),
                    cost = VatRateUtils.getCostByVatRate(fastPayment?.preview, currentVatRate),
                    paymentMethodResources = PaymentMethodResources.EXPRESS
                )

                val afterLoadingPayment = previewPayments?.afterLoadingPayment

                SummaryPriceView(
                    title = afterLoadingPayment?.displayName.orEmpty(),
                    cost = VatRateUtils.getCostByVatRate(afterLoadingPayment?.preview, currentVatRate),
                    paymentMethodResources = PaymentMethodResources.AFTER_LOADING
                )

                // The outer let always runs, even on null. It is the inner it?.let that skips the
                // line when any link of the chain or minAmount itself is null.
                previewPayments?.standardPayment?.fuelAfterLoading?.minAmount.let {
                    it?.let { minAmount ->
                        val hint = previewPayments?.notification?.hint
                        // If formatting returns null, orEmpty leaves an empty amount inside the
                        // from_argument text.
                        val amount = FormatUtils.formatPrice(minAmount).orEmpty()

                        PriceView(
                            modifier = Modifier.clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null
                            ) {
                                listener.onPaymentHintClicked(hint)
                            },
                            leadingText = stringResource(R.string.label_fuel_after_loading),
                            trailingText = stringResource(R.string.from_argument, amount),
                            icon = hint?.let {
                                painterResource(
                                    R.drawable.ic_info
                                )
                            }
                        )
                    }
                }

                // Drawn below the price rows whenever the preview carries a notification; both
                // auction views repeat the same block.
                previewPayments?.notification?.let {
                    InfoItem(it)
                }
            }

            BonusesContainer(
                payments = previewPayments
            )

            // ?: false turns missing operations into hidden buttons; when both flags are false the
            // row is empty.
            ButtonContainers(
                modifier = Modifier.padding(horizontal = 16.dp),
                listener = listener,
                isOfferPrice = availableOperations?.proposedCost ?: false,
                isTakeCargo = availableOperations?.canTakeCargo ?: false
            )
        }
    }

    @Composable
    private fun InfoItem(notification: PaymentNotification) {
        // These whens are expressions with no else, so they must cover every NotificationType. A
        // new type therefore has to be added here and in the background map below. For example,
        // Warning maps to orange text on orange16.
        val itemColor = when (notification.type) {
            NotificationType.Error -> colors.semantic.red
            NotificationType.Information -> colors.semantic.blue
            NotificationType.Warning -> colors.semantic.orange
        }

        val itemBackground = when (notification.type) {
            NotificationType.Error -> colors.semantic.red16
            NotificationType.Information -> colors.semantic.blue16
            NotificationType.Warning -> colors.semantic.orange16
        }

        // Zero elevation keeps the card flat, so only the tinted background sets it apart.
        Card(
            modifier = Modifiers.modifierFillMaxWidth,
            elevation = 0.dp
        ) {
            InfoItemContent(
                backgroundColor = itemBackground,
                mainColor = itemColor,
                notification = notification
            )
        }
    }

    @Suppress("FunctionNaming")
    @Composable
    private fun SummaryPriceView(
        title: String,
        cost: Double?,
        paymentMethodResources: PaymentMethodResources? = null
    ) {
        // Route length comes from the current data rather than from a parameter, so every row uses
        // the same distance. Without route info, a null length is passed on to pricePerKilometer
        // as is.
        val routeInfo = data.cargoFullInfo.cargoDetails?.routeInfo
        val length = routeInfo?.routeLengthInMeters

        cost?.let {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null resources argument and a resource id of 0 both mean no icon; the auction
                // rows pass no resources at all.
                paymentMethodResources?.labelDrawableResource
                    ?.takeIf { drawableRes -> drawableRes != 0 }
                    ?.let { drawableRes ->
                        Icon(
                            painter = painterResource(drawableRes),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                // weight(1f) gives the title the width left over by the icon and the price column,
                // which pushes the price to the end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    style = fonts.body2
                )

                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = FormatUtils.formatPrice(cost).orEmpty(),
                        style = fonts.h6
                    )

                    FormatUtils.pricePerKilometer(length, cost)?.let {
                        Text(
                            text = stringResource(
                                R.string.price_per_kilometer,
                                FormatUtils.formatPrice(it).orEmpty()
                            ),
                            style = fonts.caption.copy(
                                color = colors.primary.gray64
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ButtonContainers(
        modifier: Modifier,
        listener: CargoSummaryViewHolderListener,
        isOfferPrice: Boolean,
        isTakeCargo: Boolean
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (isOfferPrice) {
                MonoButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.button_your_price),
                    color = MonoButtonColor.Secondary,
                    onClick = { listener.onOfferPriceButtonClicked() }
                )
            }
            if (isTakeCargo) {
                val label = R.string.button_take_cargo

                MonoButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(label),
                    onClick = { listener.onTakeCargoButtonClicked(false) }
                )
            }
        }
    }

    @Composable
    internal fun AuctionContent(
        auctionInfo: AuctionInfo,
        listener: CargoSummaryViewHolderListener
    ) {
        when (auctionInfo.status?.status) {
            Status.Accepted,
            Status.WaitingResponse,
            Status.Suspended -> {
                EndAuctionContent(
                    auctionInfo = auctionInfo,
                    listener = listener
                )
            }

            else -> {
                LiveAuctionContent(
                    auctionInfo = auctionInfo,
                    listener = listener
                )
            }
        }
    }

    @Composable
    private fun EndAuctionContent(
        auctionInfo: AuctionInfo,
        listener: CargoSummaryViewHolderListener
    ) {
        // Reached only for the three ended statuses, so Accepted gives true and WaitingResponse or
        // Suspended give false; the ?: true default covers a null status.
        val isEnabledForStatus = auctionInfo.status?.status?.let {
            it != Status.WaitingResponse && it != Status.Suspended
        } ?: true
        // Both values are adjusted with the current VAT rate; a null result hides its row through
        // the let below.
        val startPrice = VatRateUtils.getCostByVatRate(auctionInfo.summary?.startingStake, currentVatRate)
        val leaderStake = VatRateUtils.getCostByVatRate(auctionInfo.stake?.current, currentVatRate)

        // Without previousInfo the main button leads to a cargo request. With previousInfo it
        // takes the cargo, and a decline button is added below.
        val buttonTitle = when {
            data.cargoFullInfo.cargoDetails?.previousInfo == null ->
                R.string.button_to_cargo_request

            else -> R.string.button_take_cargo
        }

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colors.base.white)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    leaderStake?.let {
                        SummaryPriceView(
                            title = stringResource(R.string.label_request_cost),
                            cost = it
                        )
                    }

                    startPrice?.let {
                        SummaryPriceView(
                            title = stringResource(R.string.label_auction_start_price),
                            cost = it
                        )
                    }

                    previewPayments?.notification?.let {
                        InfoItem(it)
                    }
                }
            }

            BonusesContainer(
                payments = previewPayments
            )

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // If the status is Suspended but proposedCost is not true, control goes to the
                // else branch. There the take button is drawn disabled, because isEnabledForStatus
                // is false for Suspended.
                if (auctionInfo.status?.status == Status.Suspended &&
                    availableOperations?.proposedCost == true
                ) {
                    // Аукцион приостановлен, но можно предложить свою цену
                    MonoButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_your_price),
                        color = MonoButtonColor.Secondary,
                        onClick = { listener.onOfferPriceButtonClicked() }
                    )
                } else {
                    // true marks a take from the auction view.
                    MonoButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(buttonTitle),
                        enabled = isEnabledForStatus,
                        onClick = { listener.onTakeCargoButtonClicked(true) }
                    )
                    // Shown only for cargo with previousInfo, the same case in which the
                    // take-cargo title is chosen above.
                    if (data.cargoFullInfo.cargoDetails?.previousInfo != null) {
                        MonoButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.button_decline),
                            color = MonoButtonColor.Secondary,
                            isLoading = data.isTakeByMinimalSending,
                            onClick = { listener.onRejectCargoChangesClicked() }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun LiveAuctionContent(
        auctionInfo: AuctionInfo,
        listener: CargoSummaryViewHolderListener
    ) {
        // Remembered so the same instance survives recomposition; the minimal-stake row and the
        // start-price row both use it.
        val interactionSource = remember { MutableInteractionSource() }
        val startPrice = VatRateUtils.getCostByVatRate(auctionInfo.summary?.startingStake, currentVatRate)
        // The per-km start and minimal values come ready from the summary and are only
        // VAT-adjusted. The leader stake's per-km figure is computed from the route length below.
        val startPricePerKm =
            VatRateUtils.getCostByVatRate(auctionInfo.summary?.costPerKilometer?.startingStake, currentVatRate)
        val minimalPrice = VatRateUtils.getCostByVatRate(auctionInfo.summary?.minimalStake, currentVatRate)
        val minimalPricePerKm =
            VatRateUtils.getCostByVatRate(auctionInfo.summary?.costPerKilometer?.minimalStake, currentVatRate)
        val leaderStake = VatRateUtils.getCostByVatRate(auctionInfo.stake?.current, currentVatRate)

        val length = data.cargoFullInfo.cargoDetails?.routeInfo?.routeLengthInMeters
        // pricePerKilometer gets a null stake when there is no bid; the row that would use the
        // result is hidden then anyway.
        val leaderStakePerKm = FormatUtils.pricePerKilometer(length, leaderStake)

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colors.base.white)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.label_cost),
                    style = fonts.h6
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The leader-stake row appears only when a stake exists. The minimal and start
                    // rows are always drawn, with an empty price if formatting returns null.
                    leaderStake?.let {
                        PriceView(
                            leadingText = stringResource(R.string.label_leader_stake),
                            trailingText = FormatUtils.formatPrice(leaderStake).orEmpty(),
                            secondTrailingText = FormatUtils.formatPrice(leaderStakePerKm)?.let {
                                stringResource(R.string.price_per_kilometer, it)
                            }.orEmpty()
                        )
                    }

                    // A tap anywhere on the row opens the minimal-stake hint; indication = null
                    // draws no ripple.
                    PriceView(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { listener.onMinimalStakeHelpClicked() },
                        leadingText = stringResource(R.string.label_minimal_stake),
                        trailingText = FormatUtils.formatPrice(minimalPrice).orEmpty(),
                        icon = painterResource(R.drawable.ic_info),
                        secondTrailingText = FormatUtils.formatPrice(minimalPricePerKm)?.let {
                            stringResource(R.string.price_per_kilometer, it)
                        }.orEmpty()
                    )

                    PriceView(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { listener.onAuctionHelpClicked(auctionInfo) },
                        leadingText = stringResource(R.string.label_auction_start_price),
                        trailingText = FormatUtils.formatPrice(startPrice).orEmpty(),
                        extraText = stringResource(R.string.label_about_auction),
                        icon = painterResource(R.drawable.ic_info),
                        secondTrailingText = FormatUtils.formatPrice(startPricePerKm)?.let {
                            stringResource(R.string.price_per_kilometer, it)
                        }.orEmpty()
                    )

                    previewPayments?.notification?.let {
                        InfoItem(it)
                    }
                }
            }

            BonusesContainer(
                payments = previewPayments
            )

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                MonoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.button_make_stake),
                    onClick = { listener.onMakeStakeClicked() }
                ) // Можно делать ставку, всегда показываем
                // proposedCost takes precedence: when both it and canTakeCargoWithOriginPrice are
                // true, only the your-price button is shown.
                if (availableOperations?.proposedCost == true) {
                    MonoButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_your_price),
                        color = MonoButtonColor.Secondary,
                        onClick = { listener.onOfferPriceButtonClicked() }
                    )
                } else if (availableOperations?.canTakeCargoWithOriginPrice == true) {
                    // isLoading follows data.isTakeByMinimalSending, so the spinner appears only
                    // once a new bind carries that flag.
                    MonoButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_take_by_minimal),
                        isLoading = data.isTakeByMinimalSending,
                        color = MonoButtonColor.Secondary,
                        onClick = { listener.onTakeByMinimalClicked() }
                    )
                }
            }
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // Unchecked cast: a ListItem whose data is not a CargoSummaryData throws
        // ClassCastException here, before any content is replaced.
        data = listItem.data as CargoSummaryData
    }

    /**
     * Callbacks from the host for every action in the block. The six abstract methods must be
     * implemented; the help methods have defaults that build HelpHintData from string resources
     * and pass it to onHelpClick.
     */
    interface CargoSummaryViewHolderListener : OnHelpClickListener {
        fun onMakeStakeClicked()
        /**
         * isAuction is false from the summary buttons and true from the finished-auction view.
         */
        fun onTakeCargoButtonClicked(isAuction: Boolean)
        fun onTakeByMinimalClicked()
        fun onRejectCargoChangesClicked()
        fun onTryAgainCargoSummaryClicked()
        fun onOfferPriceButtonClicked()

        /**
         * Uses the same label string as the title drawn in WithoutPriceContent, with the matching
         * hint text.
         */
        fun onWithoutPriceHelpClicked() = onHelpClick(
            HelpHintData(ResourcesUtils.getString(R.string.label_without_cost), ResourcesUtils.getString(R.string.hint_without_cost))
        )

        /**
         * Ignores null or empty hints, so a tap on a fuel line without a hint does nothing; any
         * other hint is shown under a fixed title.
         */
        fun onPaymentHintClicked(hint: String?) {
            if (!hint.isNullOrEmpty()) onHelpClick(HelpHintData(ResourcesUtils.getString(R.string.title_hint), hint))
        }

        fun onMinimalStakeHelpClicked() = onHelpClick(
            HelpHintData(ResourcesUtils.getString(R.string.label_minimal_stake), ResourcesUtils.getString(R.string.hint_minimal_stake))
        )

        fun onAuctionHelpClicked(auctionInfo: AuctionInfo?) = onHelpClick(
            HelpHintData(
                ResourcesUtils.getString(R.string.title_onboarding_auction),
                ResourcesUtils.getString(R.string.description_onboarding_auction)
            )
        )
    }
}
