/*
 * Builds the multiservice details screen from ListItem values: buttons and remarks are recognised
 * by their ListItemTypes value, and every other section by its id string. getItemViewType resolves
 * the view type in two stages and onCreateViewHolder builds one holder class per type.
 * onBindViewHolder recomputes the type from the item to choose a cast. Only button, remark,
 * cut-costs and reduce-costs-today holders are bound; the other four section holders get no bind
 * call here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.AboutMultiserviceViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.AboutUsInNumbersViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.BusinessProcessBenefitsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.CutCostsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.ReduceCostsTodayViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.RemarkViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.SimplifyBusinessProcessesViewHolder

class MultiserviceDetailsAdapter(

    layoutInflater: LayoutInflater,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener,
    private val cutCostsViewHolderListener: CutCostsViewHolder.CutCostsViewHolderListener,
    private val reduceCostsTodayViewHolderListener: ReduceCostsTodayViewHolder.ReduceCostsTodayViewHolderListener

) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            TYPE_REMARK -> RemarkViewHolder(layoutInflater, parent)
            TYPE_ABOUT_MULTISERVICE -> AboutMultiserviceViewHolder(layoutInflater, parent)
            TYPE_ABOUT_US_IN_NUMBERS -> AboutUsInNumbersViewHolder(layoutInflater, parent)
            TYPE_CUT_COSTS -> CutCostsViewHolder(layoutInflater, parent)
            TYPE_SIMPLIFY_BUSINESS_PROCESSES -> SimplifyBusinessProcessesViewHolder(layoutInflater, parent)
            TYPE_BUSINESS_PROCESS_BENEFITS -> BusinessProcessBenefitsViewHolder(layoutInflater, parent)
            TYPE_REDUCE_COSTS_TODAY -> ReduceCostsTodayViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // This re-derives the type from the item rather than reading holder.itemViewType, so the
        // item at this position must resolve to the same type the holder was built for, or the
        // cast throws.
        when(getItemViewType(item)) {
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
            TYPE_REMARK -> (holder as RemarkViewHolder).bind(item)
            // Cut-costs and reduce-costs-today holders receive only their listener; the item
            // itself is not passed.
            TYPE_CUT_COSTS -> (holder as CutCostsViewHolder).bind(cutCostsViewHolderListener)
            TYPE_REDUCE_COSTS_TODAY -> (holder as ReduceCostsTodayViewHolder)
                .bind(reduceCostsTodayViewHolderListener)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        // Stage one checks the item type, so type wins over id: a BUTTON item whose id is
        // "CUT_COSTS" still resolves to TYPE_BUTTON (1).
        val withoutIdType = when(item.type){
            ListItemTypes.BUTTON -> TYPE_BUTTON
            ListItemTypes.REMARK -> TYPE_REMARK
            else -> -1
        }

        // Any other result falls through to the id lookup; for example, a TEXT item with id
        // "REDUCE_COSTS_TODAY" gives 8.
        return when (withoutIdType) {
            TYPE_BUTTON -> TYPE_BUTTON
            TYPE_REMARK -> TYPE_REMARK
            else -> getItemViewTypeById(item)
        }
    }

    /**
     * Ids are matched exactly and case-sensitively; an unknown id returns -1, which
     * onCreateViewHolder has no case for.
     */
    private fun getItemViewTypeById(item: ListItem): Int {
        when(item.id) {
            "ABOUT_MULTISERVICE" -> return TYPE_ABOUT_MULTISERVICE
            "ABOUT_US_IN_NUMBERS" -> return TYPE_ABOUT_US_IN_NUMBERS
            "CUT_COSTS" -> return TYPE_CUT_COSTS
            "SIMPLIFY_BUSINESS_PROCESSES" -> return TYPE_SIMPLIFY_BUSINESS_PROCESSES
            "BUSINESS_PROCESS_BENEFITS" -> return TYPE_BUSINESS_PROCESS_BENEFITS
            "REDUCE_COSTS_TODAY" -> return TYPE_REDUCE_COSTS_TODAY
            else -> return -1
        }
    }

    /**
     * Button and remark take 1 and 2, and the id-based sections take 3 through 8; all eight values
     * must stay distinct for the when-blocks to tell them apart.
     */
    private companion object {

        const val TYPE_BUTTON = 1
        const val TYPE_REMARK = 2

        const val TYPE_ABOUT_MULTISERVICE = 3
        const val TYPE_ABOUT_US_IN_NUMBERS = 4
        const val TYPE_CUT_COSTS = 5
        const val TYPE_SIMPLIFY_BUSINESS_PROCESSES = 6
        const val TYPE_BUSINESS_PROCESS_BENEFITS = 7
        const val TYPE_REDUCE_COSTS_TODAY = 8

    }

}
