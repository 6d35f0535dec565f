/*
 * Binds a cargo list item where the user enters a proposed cost. `bind` first stores the item's
 * InputProposedCostData, then fills the price rows, the input value and error, the VAT hint and
 * the send button, and finally wires the listener. Every helper reads `data`, so
 * `setDataFromListItem` must run before any of them. Without an auction, three price rows show
 * preview payments per payment method. With an auction, only the standard row is shown, holding
 * the starting stake. The cost input asks for focus whenever the item view is attached to a
 * window.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.PreviewPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.databinding.InputProposedCostItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.InputProposedCostData
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.CargoSummaryPriceView
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.ProposedCostInputView

class InputProposedCostViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(
    layoutInflater = layoutInflater,
    parent = parent,
    contentLayoutId = R.layout.input_proposed_cost_item,
) {

    /**
     * Callbacks raised from this item's buttons and cost input. Each `bind` rewires every handler
     * to the listener passed in, so the most recently bound listener receives all events.
     */
    interface InputProposedCostViewHolderListener {
        fun onCloseOfferButtonClicked()
        fun onSendOfferButtonClicked()
        fun onProposedCostChanged(cost: String)
        fun onProposedCostInputFocusChanged(hasFocus: Boolean)
        fun onKeyboardHideButtonClicked()
    }

    /**
     * Replaced at the start of every `bind`; reading it before the first `bind` throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: InputProposedCostData
    private val binding = InputProposedCostItemBinding.bind(itemView)
    private val standardPriceView = CargoSummaryPriceView(binding.standardPriceView)
    private val expressPriceView = CargoSummaryPriceView(binding.expressPriceView)
    private val afterLoadingPriceView = CargoSummaryPriceView(binding.afterLoadingPriceView)
    private val costInputView = ProposedCostInputView(binding.proposedCostInput)
    /**
     * One instance per holder, so `setupListeners` can remove and re-add this exact object on
     * every bind.
     */
    private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            costInputView.requestFocus()
        }

        override fun onViewDetachedFromWindow(v: View) {/*ignored*/
        }
    }

    /**
     * Null when previewPayments is missing or has no current rate. It is used both to convert
     * preview prices and to build the VAT hint text.
     */
    private val currentVatRate: VatRate?
        get() = data.cargoFullInfo.previewPayments?.currentVatRate

    /**
     * Order matters: `data` must be set first, and listeners are attached last, after the views
     * hold the new values.
     */
    fun bind(listItem: ListItem, listener: InputProposedCostViewHolderListener) {
        setDataFromListItem(listItem)
        showSendOfferButton()
        showPrices()
        showValue()
        showError()
        showHintVatRate()
        setupInputEnabled()
        setupListeners(listener)
    }

    private fun setupInputEnabled() {
        // The input is locked while an offer is being sent and unlocked once `isOfferSending` is
        // false again.
        costInputView.setInputEnabled(!data.isOfferSending)
    }

    private fun showValue() {
        costInputView.setValue(data.value)
    }

    private fun showError() {
        costInputView.setError(data.error)
    }

    private fun showSendOfferButton() {
        // Enabled only when there is no validation error; the loading state is driven separately
        // by `isOfferSending`.
        binding.sendOfferButton.setEnabled(data.error == null)
        binding.sendOfferButton.setLoading(data.isOfferSending)
    }

    @Suppress("ComplexCondition")
    private fun showPrices() {
        // Chooses between two layouts. Non-auction cargo fills all three rows from preview
        // payments. Auction cargo fills only the standard row from the auction summary and hides
        // the other two.
        val cargoDetails = data.cargoFullInfo.cargoDetails
        val auctionInfo = cargoDetails?.auctionInfo

        // Случай, когда ставока без торгов.
        if (auctionInfo == null) {
            val standardPayment = PaymentMethodResources.STANDARD
            val expressPayment = PaymentMethodResources.EXPRESS
            val afterLoadingPayment = PaymentMethodResources.AFTER_LOADING
            showPrices(standardPayment)
            showPrices(expressPayment)
            showPrices(afterLoadingPayment)
        } else /*Случай, когда ставока с торгов (аукцион)*/ {
            standardPriceView.setup(
                labelResource = PaymentMethodResources.STANDARD.labelResource,
                labelDrawableResource = PaymentMethodResources.STANDARD.labelDrawableResource
            )
            val prices = auctionInfo.summary
            // Both the price and the per-kilometre value stay null when the summary or its
            // starting stake is absent; they are passed to the view unchanged.
            val price = prices?.startingStake?.costWithVat
            val priceKm = prices?.costPerKilometer?.startingStake?.costWithVat

            standardPriceView.showPrices(price = price, pricePerKilometer = priceKm)

            expressPriceView.setVisibility(false)
            afterLoadingPriceView.setVisibility(false)
        }
    }

    /**
     * Fills one price row. It picks the row view and the matching preview payment for the method,
     * converts the preview price by the current VAT rate, and derives a per-kilometre price from
     * the route length in meters.
     */
    private fun showPrices(paymentMethodResources: PaymentMethodResources) {
        val cargoDetails = data.cargoFullInfo.cargoDetails
        val previewPayment = data.cargoFullInfo.previewPayments
        val distance = cargoDetails?.routeInfo?.routeLengthInMeters
        // Вью выбранного способа оплаты (стандарт, экспресс или с догрузом),
        // через неё выводятся цены вместо standardPriceView, expressPriceView,..
        val priceView: CargoSummaryPriceView
        val prices: PreviewPayment?

        when (paymentMethodResources) {
            PaymentMethodResources.STANDARD -> {
                priceView = standardPriceView
                prices = previewPayment?.standardPayment
            }
            PaymentMethodResources.EXPRESS -> {
                priceView = expressPriceView
                prices = previewPayment?.fastPayment
            }
            PaymentMethodResources.AFTER_LOADING -> {
                priceView = afterLoadingPriceView
                prices = previewPayment?.afterLoadingPayment
            }
        }

        // The result may be null, for example when the chosen payment or its preview is missing;
        // the check below handles that case.
        val totalPrice = VatRateUtils.getCostByVatRate(prices?.preview, currentVatRate)
        val pricePerKilometer = FormatUtils.pricePerKilometer(distance, totalPrice)

        priceView.setup(
            labelResource = paymentMethodResources.labelResource,
            labelDrawableResource = paymentMethodResources.labelDrawableResource
        )

        // Null and zero are treated the same way. For example, a fast payment preview of 0.0
        // leaves the express row with null prices and hides it.
        if (totalPrice != null && totalPrice != 0.0) {
            priceView.showPrices(
                price = totalPrice,
                pricePerKilometer = pricePerKilometer
            )
        } else {
            priceView.showNullPrices()
            priceView.setVisibility(false)
        }
    }

    private fun showHintVatRate() {
        // The hint text depends only on the current VAT rate, which may be null.
        binding.hintVatRate.text = VatRateUtils.getHintPricesWithVatRate(currentVatRate)
    }

    private fun setupListeners(listener: InputProposedCostViewHolderListener) {
        binding.closeButton.setOnClickListener { listener.onCloseOfferButtonClicked() }
        binding.sendOfferButton.setOnClickListener {
            // The decimal part of the input is formatted before the listener hears of the click.
            costInputView.formatDecimalPart()
            listener.onSendOfferButtonClicked()
        }
        costInputView.doAfterTextChanged { listener.onProposedCostChanged(it) }
        costInputView.doOnFocusChanged { listener.onProposedCostInputFocusChanged(it) }
        costInputView.doOnKeyboardHideButtonClicked { listener.onKeyboardHideButtonClicked() }

        // Removing first keeps repeated binds of the same holder from stacking attach listeners.
        // Otherwise each extra copy would call requestFocus again on attach.
        itemView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        itemView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // Unchecked cast: any other data type throws ClassCastException here.
        data = listItem.data as InputProposedCostData
    }
}
