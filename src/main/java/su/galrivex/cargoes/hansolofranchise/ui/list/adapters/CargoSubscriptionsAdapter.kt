package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CargoSubscriptionViewHolder

/**
 * Displays CargoSubscription rows. Every holder is a CargoSubscriptionViewHolder, bound with the
 * subscription, the listener and an anonymous flag. The flag starts false, and setAnonymousMode
 * turns it on for all later binds.
 */
class CargoSubscriptionsAdapter(
    layoutInflater: LayoutInflater,
    private val cargoSubscriptionViewHolderListener: CargoSubscriptionViewHolder.CargoSubscriptionViewHolderListener
) : BaseAdapter<CargoSubscription, BaseViewHolder>(layoutInflater) {

    /**
     * Read at bind time, so rows already on screen keep the old value until they are bound again.
     * No code here sets it back to false.
     */
    private var isAnonymous: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return CargoSubscriptionViewHolder(
            layoutInflater = layoutInflater,
            parent = parent
        )
    }

    fun setAnonymousMode() {
        isAnonymous = true
    }

    override fun onBindViewHolder(holder: BaseViewHolder, subscription: CargoSubscription) {
        // The cast holds because onCreateViewHolder only ever creates CargoSubscriptionViewHolder.
        val newHolder = holder as CargoSubscriptionViewHolder
        newHolder.bind(
            subscription = subscription,
            isAnonymous = isAnonymous,
            listener = cargoSubscriptionViewHolderListener
        )
    }

}
