/*
 * Turns each ListItem of the cargoes-by-subscription list into one of six view holders and fills
 * it. getItemViewType maps the item's ListItemTypes value to a private integer code.
 * onCreateViewHolder builds the holder class for that code, and onBindViewHolder reads the code
 * back from the holder to cast it and hand it the item. The three methods must agree on the same
 * codes, or binding fails on a cast. Only the cargo and show-all holders receive a listener, both
 * taken from the constructor.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargoesBySubscription

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription.CargoBySubscriptionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription.ShowAllCargoesBySubscriptionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription.SubscriptionDetailsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargoes_by_subscription.CargoesBySubscriptionDateViewHolder

/**
 * Адаптер для списка грузов по абонементу.
 */
class CargoesBySubscriptionAdapter(
        layoutInflater: LayoutInflater,
        private val cargoBySubscriptionViewHolderListener: CargoBySubscriptionViewHolder.CargoBySubscriptionViewHolderListener,
        private val showAllCargoesBySubscriptionViewHolderListener: ShowAllCargoesBySubscriptionViewHolder.ShowAllCargoesBySubscriptionViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * View type codes local to this adapter. Each value must stay distinct, since the same number
     * picks both the holder class in onCreateViewHolder and the cast in onBindViewHolder.
     */
    private companion object {
        const val TYPE_SHADOW_DIVIDER = 1
        const val TYPE_DATE = 2
        const val TYPE_HEADING = 3
        const val TYPE_SUBSCRIPTION = 4
        const val TYPE_CARGO = 5
        const val TYPE_SHOW_ALL = 6
    }

    /**
     * Any code outside 1 to 6 reaches the base class's throwUnknownViewHolderTypeException. That
     * includes the -1 that getItemViewType returns for unmapped item types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_DATE -> CargoesBySubscriptionDateViewHolder(layoutInflater, parent)
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_SUBSCRIPTION -> SubscriptionDetailsViewHolder(layoutInflater, parent)
            TYPE_CARGO -> CargoBySubscriptionViewHolder(layoutInflater, parent)
            TYPE_SHOW_ALL -> ShowAllCargoesBySubscriptionViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * Switches on holder.itemViewType, the type RecyclerView recorded when it created the holder,
     * so each cast matches the class built in onCreateViewHolder for that code.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_DATE -> (holder as CargoesBySubscriptionDateViewHolder).bind(item)
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_SUBSCRIPTION -> (holder as SubscriptionDetailsViewHolder).bind(item)
            TYPE_CARGO -> (holder as CargoBySubscriptionViewHolder).bind(item, cargoBySubscriptionViewHolderListener)
            TYPE_SHOW_ALL -> (holder as ShowAllCargoesBySubscriptionViewHolder).bind(item, showAllCargoesBySubscriptionViewHolderListener)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            // In this list TEXT items are shown as dates and ITEM items as subscription details,
            // so these ListItemTypes values mean something different from their use in other
            // adapters.
            ListItemTypes.TEXT -> TYPE_DATE
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.ITEM -> TYPE_SUBSCRIPTION
            ListItemTypes.CARGO -> TYPE_CARGO
            ListItemTypes.BUTTON -> TYPE_SHOW_ALL
            else -> -1
        }
    }
}
