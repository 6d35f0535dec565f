/*
 * Renders a route operation row with a status-based title, the contractor, the planned start time,
 * the address and an optional highlighted customer comment. It also shows navigation and
 * copy-coordinates buttons through a RoutePointView. bind stores the listener, unpacks the list
 * item into the operation and its status resources, and then fills each view from those fields.
 * The button handlers look up the stored listener when tapped, so each rebind redirects them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.OperationStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.OperationArrivalStateItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.OperationStatusResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.OperationData
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.RoutePointView
import su.galrivex.cargoes.hansolofranchise.ui.views.extensions.showTextOrHide
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class OperationArrivalStateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder(layoutInflater, parent, R.layout.operation_arrival_state_item) {

    private val binding: OperationArrivalStateItemBinding
    private val routePointView: RoutePointView
    /**
     * Replaced on every bind; click lambdas read it when tapped rather than capturing it.
     */
    private var listener: OnRoutePointClickedListener? = null
    private lateinit var operation: Operation
    private lateinit var operationStatusResources: OperationStatusResources
    private lateinit var operationData: OperationData

    init {
        binding = OperationArrivalStateItemBinding.bind(itemView)
        routePointView = RoutePointView(binding.navigationContainer)
    }

    /**
     * setDataFromListItem must run before the show methods, because they read lateinit fields that
     * throw until assigned.
     */
    fun bind(listItem: ListItem, onRoutePointClickedListener: OnRoutePointClickedListener) {
        listener = onRoutePointClickedListener
        setDataFromListItem(listItem)
        showTitle()
        showOrganization()
        showDate()
        showAddress()
        showComment()
        showNavigatorButton()
        showCopyCoordinatesButton()
    }

    private fun showCopyCoordinatesButton() {
        val routePoint = operationData.routePoint
        // The copy handler captures this non-null routePoint at bind time; without a route point
        // the button is hidden.
        if (routePoint != null) {
            routePointView.showCopyCoordinatesButton()
            routePointView.onCopiedBtnClicked { listener?.onCopiedBtnClicked(routePoint) }
        } else {
            routePointView.hideCopyCoordinatesButton()
        }
    }

    private fun showNavigatorButton() {
        routePointView.showNavigatorButton()
        // Reads operation when tapped, so it passes the most recently bound operation's address
        // and signature, either of which may be null.
        routePointView.onOpenNavigationClicked {
            listener?.onOpenNavigationClicked(
                operation.address,
                operation.signature
            )
        }
    }

    private fun showTitle() {
        val genitiveStringResource = operationStatusResources.genitiveStringResource

        // When the status resources carry no genitive string, null is passed as the title's format
        // argument.
        val nominativeName = if (genitiveStringResource != null) ResourcesUtils.getString(
            genitiveStringResource
        ) else null

        val string = ResourcesUtils.getString(
            R.string.title_head_to_operation,
            nominativeName
        )
        binding.titleText.text = string
    }

    private fun showOrganization() {
        val contractor = operation.contractor

        binding.organizationText.showTextOrHide(contractor)
    }

    private fun showDate() {
        val planStartTime = operation.planStartTime
        // A missing planned start time clears the date text instead of leaving a recycled value.
        val plantStartTimeString = if (planStartTime != null) {
            JodaFormatPatterns.dayShortMonthNameHoursMinutesCutMonth(planStartTime)
        } else null

        binding.dateText.text = plantStartTimeString
    }

    private fun showAddress() {
        val address = operation.address
        binding.addressText.text = address
    }

    private fun showComment() {
        val customerComment = operation.customerComment
        // Null and empty comments are treated alike: the view is hidden and no text is set.
        val noComment = customerComment == null || customerComment.isEmpty()

        with(binding.commentText) {
            visibility = if (noComment) View.GONE else View.VISIBLE
        }

        if (noComment) return

        val mark = ResourcesUtils.getString(R.string.label_comment)
        val stringWithMark = "$mark $customerComment"

        // The range 0 to mark.length covers only the label, so the separating space and the
        // comment keep default styling.
        val commentTextSpannable = SpannableUtils.getColoredBoldString(
            stringWithMark,
            ResourcesUtils.getColor(R.color.colorGrey),
            0,
            mark.length
        )

        binding.commentText.text = commentTextSpannable
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // The cast throws ClassCastException if the item carries any other data type.
        operationData = listItem.data as OperationData

        operation = operationData.operation

        val status = operation.type?.status

        // The when covers every OperationStatus value plus null, so a missing type or status maps
        // to NONE, and adding an enum constant forces this mapping to be updated.
        operationStatusResources =
            status.let {
                when (it) {
                    null -> OperationStatusResources.NONE
                    OperationStatus.LOADING -> OperationStatusResources.LOADING
                    OperationStatus.UNLOADING -> OperationStatusResources.UNLOADING
                }
            }
    }
}
