/*
 * Fills one list row with an operation the user is currently on. It shows a status-based title,
 * contractor, address, a type ticker in status colours, planned and actual start dates, an
 * optional comment, and navigation and copy-coordinates buttons backed by RoutePointView. bind
 * stores the listener and then runs setDataFromListItem before every show step, because each step
 * reads the lateinit fields it fills. Click handlers are installed on every bind and read listener
 * at click time, so they call the listener from the latest bind.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.OperationStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.OperationDepartureStateItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.OperationStatusResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.OperationData
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.RoutePointView
import su.galrivex.cargoes.hansolofranchise.ui.views.extensions.showTextOrHide
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class OperationDepartureStateViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.operation_departure_state_item
) {

    private val binding: OperationDepartureStateItemBinding =
        OperationDepartureStateItemBinding.bind(itemView)
    private val routePointView = RoutePointView(binding.navigationContainer)

    private var listener: OnRoutePointClickedListener? = null

    private lateinit var operationData: OperationData
    private lateinit var operation: Operation
    private lateinit var operationStatusResources: OperationStatusResources


    fun bind(
        listItem: ListItem,
        onRoutePointClickedListener: OnRoutePointClickedListener
    ) {
        listener = onRoutePointClickedListener
        // Must run before the show calls: on the first bind the lateinit fields are still unset,
        // and reading them would throw UninitializedPropertyAccessException.
        setDataFromListItem(listItem)
        showTitle()
        showOrganization()
        showAddress()
        showTickers()
        showTickerDates()
        showComment()
        showNavigatorButton()
        showCopyCoordinatesButton()
    }


    private fun showCopyCoordinatesButton() {
        // The copy-coordinates button is shown and wired only when the operation data carries a
        // route point; otherwise it is hidden, so a rebound holder offers no stale coordinates.
        operationData.routePoint?.let { routePoint ->
            routePointView.showCopyCoordinatesButton()
            routePointView.onCopiedBtnClicked {
                listener?.onCopiedBtnClicked(routePoint)
            }
        } ?: routePointView.hideCopyCoordinatesButton()
    }

    /**
     * Unlike the copy button, the navigator button is shown on every bind. Its handler reads the
     * operation field when tapped, so it sends the address and signature from the latest bind.
     */
    private fun showNavigatorButton() = routePointView.run {
        showNavigatorButton()
        onOpenNavigationClicked {
            listener?.onOpenNavigationClicked(
                operation.address,
                operation.signature
            )
        }
    }


    private fun showTitle() {
        // For the null status branch, if NONE has no prepositional resource, operationStatusName
        // stays null and is passed unchanged as the title format argument.
        val operationStatusName: String? =  operationStatusResources.prepositionalStringResource?.let {
            ResourcesUtils.getString(it)
        }
        val title = ResourcesUtils.run {
            getString(R.string.title_you_are_on_operation, operationStatusName)
        }
        binding.titleText.text = title
    }

    private fun showOrganization() {
        binding.organizationText.showTextOrHide(operation.contractor)
    }

    private fun showAddress() {
        binding.addressText.text = operation.address
    }

    /**
     * The ticker background comes from the status resources, and one resolved text colour is
     * applied to both the ticker and targetDateText, so the date matches the ticker.
     */
    private fun showTickers() {
        binding.targetTickerText.text = operation.type?.displayName
        binding.targetTickerText.setBackgroundResource(operationStatusResources.tickerColorResource)
        ResourcesUtils.getColor(operationStatusResources.textColorResource).let {
            binding.targetTickerText.setTextColor(it)
            binding.targetDateText.setTextColor(it)
        }

    }

    /**
     * loadingDate formats the planned start time and unloadingDate the actual start time. Either
     * is null when the operation lacks that time, and the actual-start value is still passed into
     * the arrival format string.
     */
    private fun showTickerDates() = binding.run {
        val loadingDate = operation.planStartTime?.let {
            JodaFormatPatterns.dayShortMonthNameHoursMinutesCutMonth(it)
        }
        val unloadingDate = operation.factStartTime?.let {
            JodaFormatPatterns.dayShortMonthNameHoursMinutesCutMonth(it)
        }
        val unloadingText = ResourcesUtils.getString(R.string.arrival_date_without_departure_date_format,unloadingDate)
        binding.targetDateText.text = loadingDate
        binding.arrivalDateText.text = unloadingText
    }


    private fun showComment() {
        binding.commentText.apply {

            // Visibility follows whether customerComment is non-empty. On a null or empty comment
            // the view is hidden and left with its previous text, because the method returns
            // before setting new text.
            operation.customerComment.isNullOrEmpty().not().let {
                isVisible = it
                if (it.not()) return
            }

            val commentPrefix = ResourcesUtils.getString(R.string.label_comment)
            val comment = "$commentPrefix ${operation.customerComment}"

            // The span runs from 0 to the prefix length, so only the label is styled. For example,
            // an 8-character label spans 0 until 8, and the space and comment after it keep the
            // default style.
            SpannableUtils.getColoredBoldString(
                comment,
                ResourcesUtils.getColor(R.color.colorGrey),
                0,
                commentPrefix.length
            ).let { text = it }

        }
    }



    private fun setDataFromListItem(listItem: ListItem) {
        // Unchecked cast: a ListItem whose data is not OperationData throws ClassCastException
        // here.
        operationData = listItem.data as OperationData
        operation = operationData.operation
        // The when has no else branch, so a new OperationStatus value needs its own branch here
        // for this to compile. A missing type or status falls to NONE.
        operationStatusResources = when(operation.type?.status) {
            OperationStatus.LOADING -> OperationStatusResources.LOADING
            OperationStatus.UNLOADING -> OperationStatusResources.UNLOADING
            null -> OperationStatusResources.NONE
        }
    }


}
