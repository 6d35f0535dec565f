/*
 * Shows one cargo subscription row with its name, a colored count of new cargo orders and a menu
 * button whose EDIT and DELETE entries act on it. bind stores the subscription, the anonymous
 * flag, the count and the listener in fields before the setup steps run, because the colors, texts
 * and click handlers all read those fields. Taps on the row or on menu entries report the
 * subscription id to the listener. The popup created by the menu button is kept in a field so a
 * menu choice can dismiss it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSubscriptionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.CargoSubscriptionMenuItems
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem
import su.galrivex.cargoes.hansolofranchise.ui.views.PopupMenuView

class CargoSubscriptionViewHolder(
    private val layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.cargo_subscription_item) {

    private val binding: CargoSubscriptionItemBinding = CargoSubscriptionItemBinding.bind(itemView)

    private var newCargoOrdersCount: Int = 0
    private var subscription: CargoSubscription? = null
    private var isAnonymous: Boolean? = false
    private var listener: CargoSubscriptionViewHolderListener? = null

    private var popupMenu: PopupMenuView? = null

    fun bind(
        subscription: CargoSubscription,
        isAnonymous: Boolean,
        listener: CargoSubscriptionViewHolderListener
    ) {
        this.isAnonymous = isAnonymous
        this.subscription = subscription
        // A null count is treated as 0, which selects the grey colors and the no-new-orders label.
        this.newCargoOrdersCount = subscription.newCargoOrdersCount?.toInt() ?: 0
        this.listener = listener

        setupCargoCountView()
        showSubscription()
        setupListeners()
    }

    private fun setupCargoCountView() {
        val backgroundColorRes: Int
        val textColorRes: Int
        // Example: a count of 3 gives a green background with white text; 0 gives grey on grey.
        if (newCargoOrdersCount > 0) {
            backgroundColorRes = R.color.colorGreen
            textColorRes = R.color.colorWhite
        } else {
            backgroundColorRes = R.color.colorGrey16
            textColorRes = R.color.colorGrey80
        }
        binding.cargoCountView.setCardBackgroundColor(ResourcesUtils.getColor(backgroundColorRes))
        binding.cargoCountText.setTextColor(ResourcesUtils.getColor(textColorRes))
    }

    private fun showSubscription() {
        showCargoCount()
        showName()
    }

    private fun showCargoCount() {
        val cargoCountText: String = if (newCargoOrdersCount > 0) {
            ResourcesUtils.getQuantityString(R.plurals.cargo_count, newCargoOrdersCount)
        } else {
            ResourcesUtils.getString(R.string.label_no_new_orders)
        }
        binding.cargoCountText.text = cargoCountText
    }

    private fun showName() {
        binding.nameText.text = subscription?.name
    }

    private fun setupListeners() {
        binding.root.setOnClickListener {
            subscription?.id?.let { subscriptionId ->
                listener?.onCargoSubscriptionClicked(subscriptionId)
            }
        }
        // Hidden only when isAnonymous is exactly true; the nullable field otherwise leaves the
        // button visible.
        binding.moreButton.isVisible = isAnonymous != true
        binding.moreButton.setOnClickListener { view ->
            subscription?.id?.let { subscriptionId ->
                popupMenu = createPopupMenu(view, subscriptionId)
                popupMenu?.show()
            }
        }
    }

    private fun createPopupMenu(
        anchorView: View,
        cargoSubscriptionId: String
    ): PopupMenuView = PopupMenuView(layoutInflater, anchorView).apply {
        // Lists every CargoSubscriptionMenuItems value in declaration order.
        val popupMenuItems = CargoSubscriptionMenuItems.values()
        setup(popupMenuItems.toList(), createPopupMenuListener(cargoSubscriptionId))
    }

    private fun createPopupMenuListener(
        cargoSubscriptionId: String
    ): PopupMenuView.PopupMenuViewListener = object : PopupMenuView.PopupMenuViewListener {

        override fun onPopupMenuItemClicked(popupMenuItem: PopupMenuItem) {
            // Items must be CargoSubscriptionMenuItems, otherwise the cast throws; entries other
            // than EDIT and DELETE are ignored and leave the menu open.
            when (popupMenuItem as CargoSubscriptionMenuItems) {
                CargoSubscriptionMenuItems.EDIT -> {
                    listener?.onEditCargoSubscriptionClicked(cargoSubscriptionId)
                    dismissPopupMenu()
                }
                CargoSubscriptionMenuItems.DELETE -> {
                    listener?.onDeleteCargoSubscriptionClicked(cargoSubscriptionId)
                    dismissPopupMenu()
                }
                else -> Unit
            }
        }
    }

    private fun dismissPopupMenu() {
        popupMenu?.dismiss()
        // Clearing the reference makes a repeated dismiss a no-op.
        popupMenu = null
    }

    interface CargoSubscriptionViewHolderListener {

        fun onCargoSubscriptionClicked(cargoSubscriptionId: String)

        fun onDeleteCargoSubscriptionClicked(cargoSubscriptionId: String)

        fun onEditCargoSubscriptionClicked(cargoSubscriptionId: String)
    }
}
