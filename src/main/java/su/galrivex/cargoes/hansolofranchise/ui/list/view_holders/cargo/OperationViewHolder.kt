/*
 * Fills one operation card in a list from a ListItem whose data is OperationData. bind stores the
 * listeners, builds a fresh ReviewRatingView, applies padding from the item settings, and then
 * fills the lateinit fields operationData, operation and operationStatusResources. After that it
 * runs a fixed series of show and setup steps that read those fields. Click lambdas read the
 * listener fields and the current operation only when tapped, so they act on the most recent bind.
 * The order matters: later steps overwrite colours and backgrounds set by earlier ones, so
 * setupOperationType has the final say for previous-conditions items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.operation.OperationAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.OperationStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.OperationItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.OperationStatusResources
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.OperationListItemType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.OperationData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OnRoutePointClickedListener
import su.galrivex.cargoes.hansolofranchise.ui.views.ReviewRatingView
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.RoutePointView
import su.galrivex.cargoes.hansolofranchise.ui.views.extensions.showTextOrHide
import su.galrivex.cargoes.hansolofranchise.utils.HtmlUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.setTextColorResource

class OperationViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.operation_item) {

    /**
     * Both sizes are in dp and are turned into pixels by ResourcesUtils.getPxByDp in
     * setupOperationType, which chooses between them.
     */
    companion object {
        const val CARD_PADDING_IN_DP = 8
        const val ZERO_PADDING_IN_DP = 0
    }

    private val binding: OperationItemBinding = OperationItemBinding.bind(itemView)
    /**
     * Made once per holder and reused on every bind, so each bind must set its buttons' visibility
     * and click handlers again.
     */
    private val routePointView = RoutePointView(binding.navigationContainer)

    /**
     * These are set in setDataFromListItem, and every show and setup step reads them. Touching
     * them before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var operationData: OperationData
    private lateinit var operation: Operation
    private lateinit var operationStatusResources: OperationStatusResources

    /**
     * Click lambdas read these at tap time, not when the lambda is created, so they always use the
     * listeners from the latest bind.
     */
    private var listener: OnRoutePointClickedListener? = null
    private var operationListener: OnOperationListener? = null

    /**
     * Replaced on every bind so that it carries the current rating listener.
     */
    private var reviewRatingView: ReviewRatingView? = null

    fun bind(
        listItem: ListItem,
        onOperationListener: OnOperationListener?,
        onRoutePointClickedListener: OnRoutePointClickedListener,
        onRatingClickListener: ReviewRatingView.OnRatingClickListener?,
        onHelpClickedListener: OnHelpClickListener?,
    ) {
        listener = onRoutePointClickedListener
        operationListener = onOperationListener
        reviewRatingView = ReviewRatingView(
            binding.ratingReviewItem,
            onRatingClickListener,
        )

        // setDataFromListItem must come before every show and setup call below, because they all
        // read the lateinit fields it assigns.
        setupSettings(listItem)
        setDataFromListItem(listItem)

        // Later steps override earlier ones. showOperationType sets routeTypeText to grey, then
        // showOperationTypeTextColor replaces that with the status colour. showOperationStartTime
        // sets dateText to grey, then showDateTextColor replaces it. For PreviousConditions,
        // setupOperationType then greys these views again and replaces the ticker background.
        showOperationIcon()
        showAddress()
        showSite()
        showSiteReviewRating()
        showOperationStartTime()
        showContractor()
        showOperationType()
        showTickerBackground()
        showOperationTypeTextColor()
        showDateTextColor()
        showArrivalTicker()
        showDashView()
        showCustomerComment()
        showNavigatorButton()
        showCopyCoordinatesButton()
        showPlannedArrivalTimeContainer()
        setupOperationType()
        setupReviewRating()
        setupAlertIcon(onHelpClickedListener)
    }

    /**
     * The alert icon is shown only when fineDescription has text. A tap first sends the analytics
     * event, then passes the description to the help listener given to bind, not to
     * operationListener.
     */
    private fun setupAlertIcon(onHelpClickedListener: OnHelpClickListener?) {
        binding.alertIcon.isVisible =
            !operation.fineDescription.isNullOrEmpty()

        binding.alertIcon.setOnClickListener {
            OperationAnalytics.sendOperationAlertClickEvent()
            onHelpClickedListener?.onHelpClick(
                HelpHintData(
                    title = ResourcesUtils.getString(R.string.title_risk_of_a_fine_for_violating_the_term),
                    text = operation.fineDescription.orEmpty(),
                ),
            )
        }
    }

    /**
     * The rating label is hidden when the value is null or empty. The star sits at the start in
     * both branches. The info icon and the click handler are added only when a hint exists, and
     * are otherwise removed so a reused view keeps no earlier hint.
     */
    private fun showSiteReviewRating() {
        val totalReviewPoints = operation.totalReviewPoints?.value.orEmpty()
        val totalReviewPointsHint = operation.totalReviewPoints?.hint.orEmpty()

        with(binding.totalReviewPoints) {
            text = totalReviewPoints
            isVisible = totalReviewPoints.isNotEmpty()
            if (totalReviewPointsHint.isNotEmpty()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_star_fill_16,
                    0,
                    R.drawable.ic_info_grey_40,
                    0,
                )
                setOnClickListener {
                    operationListener?.onHelpClick(
                        HelpHintData(
                            title = ResourcesUtils.getString(R.string.title_hint),
                            text = totalReviewPointsHint,
                        ),
                    )
                }
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_star_fill_16,
                    0,
                    0,
                    0,
                )
                setOnClickListener(null)
            }
        }
    }

    private fun setupReviewRating() {
        // Falls back to 0 when the review, its criterion or its points are missing.
        val reviewState = operation.review?.criterion?.points ?: 0

        reviewRatingView?.showReviewRating(
            reviewObjectId = operation.operationId,
            points = reviewState,
            review = operation.review,
        )
    }

    /**
     * When settings is null, setPadding is not called at all. Each missing margin counts as 0 dp,
     * so a top of 4 with the rest null pads only the top.
     */
    private fun setupSettings(listItem: ListItem) {
        listItem.settings?.run {
            val left = marginStartInDp ?: 0
            val right = marginEndInDp ?: 0
            val top = marginTopInDp ?: 0
            val bottom = marginBottomInDp ?: 0

            binding.root.setPadding(
                ResourcesUtils.getPxByDp(left),
                ResourcesUtils.getPxByDp(top),
                ResourcesUtils.getPxByDp(right),
                ResourcesUtils.getPxByDp(bottom),
            )
        }
    }

    /**
     * Every type except NoDifference gets 8 dp of inner padding and a visible header. All types
     * set the card and header colours from the type's colorRes and textColorRes.
     */
    private fun setupOperationType() {
        // operation set type
        val type = operationData.operationListItemType
        val hasDifference = type != OperationListItemType.NoDifference

        val padding = if (hasDifference) {
            ResourcesUtils.getPxByDp(CARD_PADDING_IN_DP)
        } else {
            ResourcesUtils.getPxByDp(ZERO_PADDING_IN_DP)
        }

        binding.container.setPadding(padding, padding, padding, padding)
        binding.typeHeaderContainer.isVisible = hasDifference
        binding.card.setCardBackgroundColor(ResourcesUtils.getColor(type.colorRes))
        binding.operationType.setBackgroundColor(ResourcesUtils.getColor(type.colorRes))
        binding.operationType.setTextColor(ResourcesUtils.getColor(type.textColorRes))
        binding.operationType.text = type.displayName

        // Previous-conditions items are dimmed. The icon and texts turn grey80, the navigation
        // controls drop to 0.6 alpha, and the ticker background set by showTickerBackground is
        // replaced with pastel blue.
        if (type == OperationListItemType.PreviousConditions) {
            val color = ResourcesUtils.getColor(R.color.colorGrey80)
            binding.operationImage.setColorFilter(color)
            binding.cityText.setTextColor(color)
            binding.organizationText.setTextColor(color)
            binding.dateText.setTextColor(color)
            binding.routeTypeText.setTextColor(color)
            binding.navigationContainer.coorinatesContainer.alpha = 0.6F
            binding.navigationContainer.navigatorContainer.alpha = 0.6F
            binding.routeTypeView.setCardBackgroundColor(
                ResourcesUtils.getColor(R.color.colorPastelBlue),
            )
        } else {
            // Resets alpha to 1 so that a reused view from a previous-conditions item does not
            // stay dimmed.
            binding.navigationContainer.coorinatesContainer.alpha = 1F
            binding.navigationContainer.navigatorContainer.alpha = 1F
        }
    }

    /**
     * The copy button shows only when a route point exists and the time cannot be changed. The
     * click handler is set only when a point exists, and the lambda captures that point.
     */
    private fun showCopyCoordinatesButton() {
        val pointLocation = operationData.routePoint

        if (pointLocation != null) {
            if (operationData.canChangeDateTime) {
                routePointView.hideCopyCoordinatesButton()
            } else {
                routePointView.showCopyCoordinatesButton()
            }

            routePointView.onCopiedBtnClicked {
                listener?.onCopiedBtnClicked(pointLocation)
            }
        } else {
            routePointView.hideCopyCoordinatesButton()
        }
    }

    /**
     * The navigator button is hidden whenever the date and time can be changed. Its click handler
     * is still set each time and passes the operation's address and signature.
     */
    private fun showNavigatorButton() {
        if (operationData.canChangeDateTime) {
            routePointView.hideNavigatorButton()
        } else {
            routePointView.showNavigatorButton()
        }

        routePointView.onOpenNavigationClicked {
            listener?.onOpenNavigationClicked(operation.address, operation.signature)
        }
    }

    /**
     * factEndTime takes priority. If both times are set the label reads completed; if only the
     * start is set it reads arrived. If neither is set, the container is hidden and nothing else
     * is written.
     */
    private fun showArrivalTicker() {
        val tickerText: String? = when {
            operation.factEndTime != null -> ResourcesUtils.getString(R.string.label_completed)
            operation.factStartTime != null -> ResourcesUtils.getString(R.string.label_arrived)
            else -> null
        }

        binding.factContainer.isVisible = tickerText != null
        if (tickerText == null) return

        binding.factTypeText.text = tickerText
        binding.factDateText.text = getArrivalDateText()
    }

    /**
     * Each missing side is shown as an ellipsis. A set start with no end formats as the start time
     * plus the ellipsis. A null result happens only when both are null, which showArrivalTicker
     * already rules out.
     */
    private fun getArrivalDateText(): String? {
        val factStartTime = operation.factStartTime
        val factEndTime = operation.factEndTime

        if (factStartTime == null && factEndTime == null) {
            return null
        }

        val defaultTimeValue = ResourcesUtils.getString(R.string.ellipsis)
        val startTime = factStartTime
            ?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesCutMonth(it) }
            ?: defaultTimeValue
        val endTime = factEndTime
            ?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesCutMonth(it) }
            ?: defaultTimeValue

        return ResourcesUtils.getString(R.string.arrival_departure_dates_format, startTime, endTime)
    }

    /**
     * The text is built as the label, a space and the comment. Only characters 0 to label.length
     * are bold, so the comment itself keeps the normal weight.
     */
    private fun showCustomerComment() {
        val customerComment = operation.customerComment
        val isCustomerCommentVisible = !customerComment.isNullOrEmpty()

        binding.commentText.isVisible = isCustomerCommentVisible
        if (!isCustomerCommentVisible) return

        val label = ResourcesUtils.getString(R.string.label_comment)
        val value = "$label ${operation.customerComment}"

        val spannable = SpannableStringBuilder(value)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            label.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )

        binding.commentText.text = spannable
    }

    /**
     * The connecting dash is hidden under the last operation in the sequence.
     */
    private fun showDashView() {
        binding.dashView.isVisible = !operationData.isLastOperation
    }

    private fun showOperationTypeTextColor() {
        binding.routeTypeText.setTextColorResource(operationStatusResources.textColorResource)
    }

    private fun showDateTextColor() {
        binding.dateText.setTextColorResource(operationStatusResources.textColorResource)
    }

    private fun showTickerBackground() {
        binding.routeTypeView.setCardBackgroundColor(
            ResourcesUtils.getColor(operationStatusResources.tickerColorResource),
        )
    }

    /**
     * A null type leaves routeTypeText empty. The grey set here is then replaced by
     * showOperationTypeTextColor.
     */
    private fun showOperationType() {
        val type = operation.type

        with(binding.routeTypeText) {
            text = type?.displayName
            setTextColor(ResourcesUtils.getColor(R.color.colorGrey))
        }
    }

    private fun showContractor() {
        val contractor = operation.contractor

        with(binding.organizationText) {
            showTextOrHide(contractor)
            setTextColor(ResourcesUtils.getColor(R.color.colorGrey))
        }
    }

    /**
     * A non-empty interval name wins. Otherwise planStartTime is formatted. An empty name becomes
     * null through takeIf, so the planned time is used; if both are missing the text is empty.
     */
    private fun showOperationStartTime() {
        val dateTimeInterval = operation.dateTimeInterval?.displayName
            .orEmpty()
            .takeIf { it.isNotEmpty() }

        val planStartTime = operation.planStartTime
            ?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it) }
            .takeIf { dateTimeInterval.isNullOrEmpty() }

        val dateTime = (
            dateTimeInterval
                ?: planStartTime
            )
            .orEmpty()

        with(binding.dateText) {
            text = dateTime
            setTextColor(ResourcesUtils.getColor(R.color.colorGrey))
        }
    }

    private fun showSite() {
        with(binding.cityText) {
            text = operation.city
            setTextColor(ResourcesUtils.getColor(R.color.colorGrey))
        }
    }

    private fun showAddress() {
        binding.addressText.text = operation.address
    }

    private fun showOperationIcon() {
        binding.operationImage.setImageResource(operationStatusResources.iconResource)
        binding.operationImage.colorFilter = null
    }

    /**
     * When the flag is off, the container is set to GONE and the change-time button is left as it
     * was. A null planStartTime leaves an empty time inside the label, and the label is parsed as
     * HTML before display.
     */
    private fun showPlannedArrivalTimeContainer() {
        val shouldShow = operationData.plannedArrivalTimeVisible

        if (!shouldShow) {
            binding.plannedArrivalTimeContainer.visibility = View.GONE
            return
        }

        val formattedTime = operation.planStartTime?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it) }
        val text = ResourcesUtils.getString(R.string.label_planned_arrival_to, formattedTime.orEmpty())
        val spanned = HtmlUtils.parseHtml(text)

        binding.plannedArrivalTimeContainer.isVisible = true
        binding.planStartTime.text = spanned
        binding.changeTimeBtn.isVisible = operationData.canChangeDateTime
        binding.changeTimeBtn.setOnClickListener {
            operationListener?.onChangeDateTimeIntervalClicked(operation)
        }
    }

    /**
     * An unchecked cast: data that is not OperationData throws ClassCastException. A type or
     * status of null maps to NONE.
     */
    private fun setDataFromListItem(listItem: ListItem) {
        operationData = listItem.data as OperationData
        operation = operationData.operation

        operationStatusResources = when (operation.type?.status) {
            null -> OperationStatusResources.NONE
            OperationStatus.LOADING -> OperationStatusResources.LOADING
            OperationStatus.UNLOADING -> OperationStatusResources.UNLOADING
        }
    }

    /**
     * onChangeDateTimeIntervalClicked has an empty default body, so implementers may skip it.
     * onHelpClick must be implemented and is used by the rating hint.
     */
    interface OnOperationListener {
        fun onChangeDateTimeIntervalClicked(operation: Operation) {}

        fun onHelpClick(listItem: HelpHintData)
    }
}
