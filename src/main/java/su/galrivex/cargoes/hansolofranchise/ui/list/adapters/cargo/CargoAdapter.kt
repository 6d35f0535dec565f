/*
 * Renders cargo detail rows of fourteen kinds and can refresh them by diffing. getItemViewType
 * resolves each ListItem to a private code, first by its type and, when the type has no dedicated
 * mapping, by its id. onCreateViewHolder builds the holder for that code, and onBindViewHolder
 * recomputes the same code from the item to cast and bind the holder, handing it whichever
 * listeners it takes. updateWithDiffUtils compares the current items with a new list and hands
 * both the new list and the computed diff to the base adapter.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.ListItemDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ExpandableDocumentViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.Heading2ViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TextViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TitledTextWithIconViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.DocumentsConfirmationCaptionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.OperationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.OperationsHeaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OnRoutePointClickedListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.PaymentDocumentsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.TextWithOldValueViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.TitledTextWithIconAndOldValueViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.ReviewRatingView

/**
 * Only the first three listeners are required; the rating, help and button listeners default to
 * null and are passed to bind unchanged, so those holders receive null whenever the caller omits
 * them.
 */
class CargoAdapter(
    layoutInflater: LayoutInflater,
    private val expandableDocumentViewHolderListener: ExpandableDocumentViewHolder.ExpandableDocumentViewHolderListener,
    private val operationListener: OperationViewHolder.OnOperationListener,
    private val routePointClickListener: OnRoutePointClickedListener,
    private val onRatingClickListener: ReviewRatingView.OnRatingClickListener? = null,
    private val helpClickListener: OnHelpClickListener? = null,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener? = null
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {

    /**
     * Codes 10 to 13 are reachable only through the id fallback; a -1 from an unmatched id matches
     * no case and reaches throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_HEADING2 -> Heading2ViewHolder(layoutInflater, parent)
            TYPE_TEXT_WITH_TITLE -> TitledTextWithIconViewHolder(layoutInflater, parent)
            TYPE_TEXT -> TextViewHolder(layoutInflater, parent)
            TYPE_OPERATION -> OperationViewHolder(layoutInflater, parent)
            TYPE_DOCUMENTS_CAPTION -> DocumentsConfirmationCaptionViewHolder(layoutInflater, parent)
            TYPE_DOCUMENT -> ExpandableDocumentViewHolder(layoutInflater, parent)
            TYPE_OPERATIONS_HEADER -> OperationsHeaderViewHolder(layoutInflater, parent)
            TYPE_PAYMENT_DOCUMENTS -> PaymentDocumentsViewHolder(layoutInflater, parent)
            TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE -> TitledTextWithIconAndOldValueViewHolder(
                layoutInflater, parent
            )
            TYPE_TEXT_WITH_OLD_VALUE -> TextWithOldValueViewHolder(layoutInflater, parent)
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // The code is recomputed from the item instead of being read from the holder, so it
        // matches the created holder only while getItemViewType stays a pure function of the
        // item's type and id; codes that have no branch here fall through with no bind call.
        when (getItemViewType(item)) {
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_HEADING2 -> (holder as Heading2ViewHolder).bind(item)
            TYPE_TEXT_WITH_TITLE ->
                (holder as TitledTextWithIconViewHolder).bind(item, helpClickListener)
            TYPE_TEXT -> (holder as TextViewHolder).bind(item)
            // The help listener is shared with titled-text rows, while operation rows alone take
            // the operation, route point and rating listeners.
            TYPE_OPERATION -> (holder as OperationViewHolder).bind(
                item, operationListener, routePointClickListener, onRatingClickListener,
                helpClickListener
            )
            TYPE_DOCUMENT -> (holder as ExpandableDocumentViewHolder).bind(
                item, expandableDocumentViewHolderListener
            )
            TYPE_OPERATIONS_HEADER -> (holder as OperationsHeaderViewHolder).bind(item)
            TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE ->
                (holder as TitledTextWithIconAndOldValueViewHolder).bind(item)
            TYPE_TEXT_WITH_OLD_VALUE -> (holder as TextWithOldValueViewHolder).bind(item)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
        }
    }

    override fun updateWithDiffUtils(items: List<ListItem>) {
        // The diff has to be computed before the items are replaced, because getItems() still
        // returns the old list at this point; DiffUtil.calculateDiff runs on the calling thread,
        // so its cost grows with the sizes of both lists.
        val diffResult = DiffUtil.calculateDiff(ListItemDiffUtils(getItems(), items))
        updateItemsWithDiffUtil(items, diffResult)
    }

    override fun getItemViewType(item: ListItem): Int {
        return getItemViewTypeByType(item)
    }

    private fun getItemViewTypeByType(item: ListItem): Int {
        // Type takes priority over id: an item of type TEXT whose id is TEXT_WITH_OLD_VALUE still
        // maps to 6, not 13, because the id is consulted only in the else branch.
        return when (item.type) {
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.HEADING2 -> TYPE_HEADING2
            ListItemTypes.TEXT_WITH_TITLE -> TYPE_TEXT_WITH_TITLE
            ListItemTypes.TEXT -> TYPE_TEXT
            ListItemTypes.OPERATION -> TYPE_OPERATION
            ListItemTypes.CAPTION -> TYPE_DOCUMENTS_CAPTION
            ListItemTypes.EXPANDABLE_TEXT -> TYPE_DOCUMENT
            ListItemTypes.BUTTON -> TYPE_BUTTON
            else -> getItemViewTypeById(item)
        }
    }

    // Items whose type has no dedicated view holder are resolved by their id
    private fun getItemViewTypeById(item: ListItem): Int {
        // Ids are matched as exact, case-sensitive strings; for example, an item with an unmapped
        // type and the id PAYMENT_DOCUMENTS resolves to 11, while any other id yields -1.
        return when (item.id) {
            "OPERATIONS_HEADER" -> TYPE_OPERATIONS_HEADER
            "PAYMENT_DOCUMENTS" -> TYPE_PAYMENT_DOCUMENTS
            "TEXT_WITH_TITLE_AND_OLD_VALUE" -> TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE
            "TEXT_WITH_OLD_VALUE" -> TYPE_TEXT_WITH_OLD_VALUE
            else -> -1
        }
    }

    /**
     * These codes are local to this adapter and overlap with the codes used in
     * TransportationsSearchResultAdapter; within this adapter each value must stay unique and must
     * not be -1, the value used for unresolved items.
     */
    private companion object {
        const val TYPE_SHADOW_DIVIDER = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_HEADING = 3
        const val TYPE_HEADING2 = 4
        const val TYPE_TEXT_WITH_TITLE = 5
        const val TYPE_TEXT = 6
        const val TYPE_OPERATION = 7
        const val TYPE_DOCUMENTS_CAPTION = 8
        const val TYPE_DOCUMENT = 9
        const val TYPE_OPERATIONS_HEADER = 10
        const val TYPE_PAYMENT_DOCUMENTS = 11
        const val TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE = 12
        const val TYPE_TEXT_WITH_OLD_VALUE = 13
        const val TYPE_BUTTON = 14
    }
}
