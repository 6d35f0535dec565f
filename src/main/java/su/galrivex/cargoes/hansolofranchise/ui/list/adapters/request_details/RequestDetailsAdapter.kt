/*
 * Builds and binds the rows of the request details list. getItemViewType turns each ListItem into
 * one of the private codes 1 to 23, checking its type before its id. onCreateViewHolder builds one
 * holder class per code. onBindViewHolder recomputes the same code, casts the holder to that class
 * and binds it with the matching listener from the constructor. Several listeners serve more than
 * one kind of row. New rows come in through updateWithDiffUtils, which diffs them against the rows
 * already held using RequestDetailsDiffUtils.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.RequestDetailsDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.AlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.EKCViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ExpandableDocumentViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.Heading2ViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LocationTrackingAlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TitledTextWithIconViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.OperationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.dashboard.SupportContactViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OnRoutePointClickedListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OperationArrivalStateViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OperationDepartureStateViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.PaymentDocumentsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestConditionsAlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestHeaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestOperationsHeaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestVersionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.SignatureStampsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.TextWithOldValueViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.TitledTextWithIconAndOldValueViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.ReviewRatingView

/**
 * Request details list. Items map to view types by ListItem.type first, then by id for rows
 * that have no type of their own.
 */
class RequestDetailsAdapter(
    inflater: LayoutInflater,
    private val requestVersionViewHolderListener: RequestVersionViewHolder.RequestVersionViewHolderListener,
    private val expandableViewHolderListener: ExpandableDocumentViewHolder.ExpandableDocumentViewHolderListener,
    private val headingExpandableViewHolderListener: HeadingExpandableViewHolder.HeadingExpandableViewHolderListener,
    private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener,
    private val supportContactViewHolderListener: SupportContactViewHolder.SupportContactViewHolderListener,
    private val requestConditionsAlertViewHolderListener: RequestConditionsAlertViewHolder.RequestConditionsAlertViewHolderListener,
    private val onRoutePointClickedListener: OnRoutePointClickedListener,
    private val onRatingClickListener: ReviewRatingView.OnRatingClickListener,
    private val onHelpClickListener: OnHelpClickListener
) : BaseAdapter<ListItem, BaseViewHolder>(inflater), DiffUtilsUpdater<ListItem> {

    /**
     * RecyclerView pools holders by these codes, so a holder built here is only rebound to items
     * with the same code. Every code needs a branch, and any other value falls to
     * throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_HEADING2 -> Heading2ViewHolder(layoutInflater, parent)
            TYPE_HEADING_EXPANDABLE -> HeadingExpandableViewHolder(layoutInflater, parent)
            TYPE_TEXT_WITH_TITLE -> TitledTextWithIconViewHolder(layoutInflater, parent)
            TYPE_BUTTON -> ButtonViewHolder(layoutInflater, parent)
            TYPE_ALERT -> AlertViewHolder(layoutInflater, parent)
            TYPE_HEADER -> RequestHeaderViewHolder(layoutInflater, parent)
            TYPE_OPERATION -> OperationViewHolder(layoutInflater, parent)
            TYPE_DOCUMENT -> ExpandableDocumentViewHolder(layoutInflater, parent)
            TYPE_VERSION -> RequestVersionViewHolder(layoutInflater, parent)
            TYPE_SIGNATURE_STAMPS -> SignatureStampsViewHolder(layoutInflater, parent)
            TYPE_EKC -> EKCViewHolder(layoutInflater, parent)
            TYPE_LOCATION_TRACKING_ALERT -> LocationTrackingAlertViewHolder(layoutInflater, parent)
            TYPE_OPERATION_ARRIVAL -> OperationArrivalStateViewHolder(layoutInflater, parent)
            TYPE_OPERATION_DEPARTURE -> OperationDepartureStateViewHolder(layoutInflater, parent)
            TYPE_REQUEST_CONDITIONS_ALERT -> RequestConditionsAlertViewHolder(layoutInflater, parent)
            TYPE_OPERATIONS_HEADER -> RequestOperationsHeaderViewHolder(layoutInflater, parent)
            TYPE_PAYMENT_DOCUMENTS -> PaymentDocumentsViewHolder(layoutInflater, parent)
            TYPE_SUPPORT_CONTACT -> SupportContactViewHolder(layoutInflater, parent)
            TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE -> TitledTextWithIconAndOldValueViewHolder(layoutInflater, parent)
            TYPE_TEXT_WITH_OLD_VALUE -> TextWithOldValueViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * The code is recomputed from the item rather than read off the holder. Because
     * getItemViewType depends only on the item, it equals the code the holder was built for. Each
     * cast must name the class that the same code builds in onCreateViewHolder, or binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (getItemViewType(item)) {
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_HEADING2 -> (holder as Heading2ViewHolder).bind(item)
            TYPE_HEADING_EXPANDABLE ->
                (holder as HeadingExpandableViewHolder).bind(item, headingExpandableViewHolderListener)
            TYPE_TEXT_WITH_TITLE -> (holder as TitledTextWithIconViewHolder).bind(item, onHelpClickListener)
            // Plain buttons, alerts, EKC rows and location tracking alerts all bind to the one
            // buttonViewHolderListener instance.
            TYPE_BUTTON -> (holder as ButtonViewHolder).bind(item, buttonViewHolderListener)
            TYPE_ALERT -> (holder as AlertViewHolder).bind(item, buttonViewHolderListener)
            TYPE_HEADER -> (holder as RequestHeaderViewHolder).bind(item, onRatingClickListener)
            // Operation rows take three listeners: route point clicks shared with arrival and
            // departure rows, rating clicks shared with the header row, and help clicks shared
            // with titled text rows.
            TYPE_OPERATION -> (holder as OperationViewHolder).bind(
                item, null, onRoutePointClickedListener, onRatingClickListener, onHelpClickListener
            )
            TYPE_DOCUMENT -> (holder as ExpandableDocumentViewHolder).bind(item, expandableViewHolderListener)
            TYPE_VERSION -> (holder as RequestVersionViewHolder).bind(item, requestVersionViewHolderListener)
            TYPE_SIGNATURE_STAMPS -> (holder as SignatureStampsViewHolder).bind(item)
            TYPE_EKC -> (holder as EKCViewHolder).bind(item, buttonViewHolderListener)
            TYPE_LOCATION_TRACKING_ALERT ->
                (holder as LocationTrackingAlertViewHolder).bind(item, buttonViewHolderListener)
            TYPE_OPERATION_ARRIVAL ->
                (holder as OperationArrivalStateViewHolder).bind(item, onRoutePointClickedListener)
            TYPE_OPERATION_DEPARTURE ->
                (holder as OperationDepartureStateViewHolder).bind(item, onRoutePointClickedListener)
            TYPE_REQUEST_CONDITIONS_ALERT -> (holder as RequestConditionsAlertViewHolder)
                .bind(item, requestConditionsAlertViewHolderListener)
            // Reuses headingExpandableViewHolderListener, the same instance that expandable
            // heading rows get.
            TYPE_OPERATIONS_HEADER ->
                (holder as RequestOperationsHeaderViewHolder).bind(item, headingExpandableViewHolderListener)
            // Both CALL_US and MAIL_US rows reach this branch, so one listener and one holder
            // class serve the two contact ids.
            TYPE_SUPPORT_CONTACT -> (holder as SupportContactViewHolder).bind(item, supportContactViewHolderListener)
            TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE -> (holder as TitledTextWithIconAndOldValueViewHolder).bind(item)
            TYPE_TEXT_WITH_OLD_VALUE -> (holder as TextWithOldValueViewHolder).bind(item)
        }
    }

    /**
     * A listed type decides the code even when the id is one the id table knows. For example, a
     * row with type BUTTON and id "EKC" gets 7 and a ButtonViewHolder, not 14. ITEM maps to the
     * version holder and EXPANDABLE_TEXT to the document holder.
     */
    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.HEADING2 -> TYPE_HEADING2
            ListItemTypes.HEADING_EXPANDABLE -> TYPE_HEADING_EXPANDABLE
            ListItemTypes.TEXT_WITH_TITLE -> TYPE_TEXT_WITH_TITLE
            ListItemTypes.BUTTON -> TYPE_BUTTON
            ListItemTypes.ALERT -> TYPE_ALERT
            ListItemTypes.HEADER -> TYPE_HEADER
            ListItemTypes.OPERATION -> TYPE_OPERATION
            ListItemTypes.EXPANDABLE_TEXT -> TYPE_DOCUMENT
            ListItemTypes.ITEM -> TYPE_VERSION
            ListItemTypes.SIGNATURE_STAMPS -> TYPE_SIGNATURE_STAMPS
            else -> getItemViewTypeById(item)
        }
    }

    /** Any other id gives -1, which reaches the unknown-type branch in onCreateViewHolder. */
    private fun getItemViewTypeById(item: ListItem): Int {
        // Example: RequestInfoGenerator builds rows with ids "TEXT_WITH_TITLE_AND_OLD_VALUE" and
        // "TEXT_WITH_OLD_VALUE" and sets no type of its own. When their type falls through the
        // branches above, they land here on 22 and 23.
        return when (item.id) {
            "EKC" -> TYPE_EKC
            "LOCATION_TRACKING_ALERT" -> TYPE_LOCATION_TRACKING_ALERT
            "OPERATION_ARRIVAL" -> TYPE_OPERATION_ARRIVAL
            "OPERATION_DEPARTURE" -> TYPE_OPERATION_DEPARTURE
            "REQUEST_CONDITIONS_ALERT" -> TYPE_REQUEST_CONDITIONS_ALERT
            "OPERATIONS_HEADER" -> TYPE_OPERATIONS_HEADER
            "PAYMENT_DOCUMENTS" -> TYPE_PAYMENT_DOCUMENTS
            "CALL_US", "MAIL_US" -> TYPE_SUPPORT_CONTACT
            "TEXT_WITH_TITLE_AND_OLD_VALUE" -> TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE
            "TEXT_WITH_OLD_VALUE" -> TYPE_TEXT_WITH_OLD_VALUE
            else -> -1
        }
    }

    /** The old list is read before the new one is stored, so the diff compares old to new. */
    override fun updateWithDiffUtils(items: List<ListItem>) {
        // DiffUtil.calculateDiff runs on the calling thread. With RequestDetailsDiffUtils, rows
        // keep their holders while type and id match, and they are rebound only when data or
        // settings differ.
        val diffResult = DiffUtil.calculateDiff(RequestDetailsDiffUtils(getItems(), items))
        updateItemsWithDiffUtil(items, diffResult)
    }

    /**
     * Codes must stay distinct, since both creation and binding dispatch on them. None may be -1,
     * which the id lookup returns for ids it does not know.
     */
    private companion object {
        const val TYPE_SHADOW_DIVIDER = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_HEADING = 3
        const val TYPE_HEADING2 = 4
        const val TYPE_HEADING_EXPANDABLE = 5
        const val TYPE_TEXT_WITH_TITLE = 6
        const val TYPE_BUTTON = 7
        const val TYPE_ALERT = 8
        const val TYPE_HEADER = 9
        const val TYPE_OPERATION = 10
        const val TYPE_DOCUMENT = 11
        const val TYPE_VERSION = 12
        const val TYPE_SIGNATURE_STAMPS = 13
        const val TYPE_EKC = 14
        const val TYPE_LOCATION_TRACKING_ALERT = 15
        const val TYPE_OPERATION_ARRIVAL = 16
        const val TYPE_OPERATION_DEPARTURE = 17
        const val TYPE_REQUEST_CONDITIONS_ALERT = 18
        const val TYPE_OPERATIONS_HEADER = 19
        const val TYPE_PAYMENT_DOCUMENTS = 20
        const val TYPE_SUPPORT_CONTACT = 21
        const val TYPE_TEXT_WITH_TITLE_AND_OLD_VALUE = 22
        const val TYPE_TEXT_WITH_OLD_VALUE = 23
    }
}
