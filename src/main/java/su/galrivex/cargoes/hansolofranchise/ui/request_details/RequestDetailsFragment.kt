/*
 * Shows the details of one request as a RecyclerView list and sends clicks from its rows back to a
 * view model shared through the parent fragment. On view creation it builds the adapter,
 * swipe-to-refresh and message shower, then collects the view model's screen state while the view
 * is at least STARTED. Each emitted state first hides the swipe container. Success, Refreshing and
 * the two lock states then rebuild list items through the generator, using the long-lived
 * expandedStateHolder, and push them to the adapter as a diff. A countdown timer row is shown for
 * transportation requests that have a finish time.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVersion
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.copyToClipboard
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.RequestDetailsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details.RequestDetailsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details.RequestDetailsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ExpandableDocumentViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.dashboard.SupportContactViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OnRoutePointClickedListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestConditionsAlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestVersionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.ReviewRatingView
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer

/**
 * Implements every row listener interface so that setupList can pass this one fragment to the
 * adapter for all click callbacks.
 */
class RequestDetailsFragment : BaseNavigationFragment(R.layout.request_details_fragment),
    RequestVersionViewHolder.RequestVersionViewHolderListener,
    ExpandableDocumentViewHolder.ExpandableDocumentViewHolderListener,
    HeadingExpandableViewHolder.HeadingExpandableViewHolderListener, ButtonViewHolder.ButtonViewHolderListener,
    SupportContactViewHolder.SupportContactViewHolderListener,
    RequestConditionsAlertViewHolder.RequestConditionsAlertViewHolderListener, OnRoutePointClickedListener,
    Timer.TimerListener, ReviewRatingView.OnRatingClickListener, OnHelpClickListener {

    private val binding: RequestDetailsFragmentBinding by viewBinding(RequestDetailsFragmentBinding::bind)
    /**
     * Scoped to the parent fragment's ViewModelStore, so every child fragment under the same
     * parent gets the same instance and the same screenStateFlow.
     */
    private val viewModel: RequestDetailsTabsViewModel by viewModels({ requireParentFragment() })

    /**
     * The adapter, messages and listExtension depend on the current view and are set to null in
     * onDestroyView; a later onViewCreated creates them again.
     */
    private var adapter: RequestDetailsAdapter? = null
    private val generator = RequestDetailsGenerator()
    private var messages: MessagesShower? = null
    private var listExtension: ListExtension? = null
    /**
     * Not cleared in onDestroyView, so expand/collapse choices outlive a view recreation for as
     * long as this fragment instance lives; only a Refreshing state drops it.
     */
    private var expandedStateHolder: ExpandedStateHolder? = null

    /**
     * Created once per fragment instance and stopped in onDestroyView, so ticks do not reach the
     * binding after the view is gone.
     */
    private val timer = Timer(listener = this)

    /**
     * Observation starts last, so the adapter, listExtension and messages already exist when the
     * first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupListeners()
        setupMessages()
        observeStateAndEvents()
    }

    /**
     * View-bound references are cleared and the timer stopped before super, while the view is
     * still in place.
     */
    override fun onDestroyView() {
        adapter = null
        messages = null
        listExtension = null
        timer.stopTimer()
        super.onDestroyView()
    }

    // region переопределения для получения данных, с которыми устанавливаются клики
    override fun onTimerTick(
        formattedTime: String,
        isTimerThreshold: Boolean,
        isAlertZone: Boolean
    ) = with(binding.timerView) {
        // Red is applied only on ticks where isAlertZone is true; the text is updated on every
        // tick.
        if (isAlertZone) {
            timerText.setTextColor(ResourcesUtils.getColor(R.color.colorRed))
            timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorRed))
        }
        timerText.text = formattedTime
    }

    override fun onTimerFinished(finishedTime: String) {
        // The final text is written first, then the whole timer container is hidden.
        binding.timerView.timerText.text = finishedTime
        binding.timerContainer.isVisible = false
    }

    /**
     * If the version's id or number is null, the handler returns early and the view model is not
     * called.
     */
    override fun onRequestConditionsClicked(requestVersion: RequestVersion) {
        viewModel.onRequestVersionClicked(
            requestVersion.id ?: return,
            requestVersion.number ?: return
        )
    }

    /**
     * The holder is toggled before the view model is notified, so any list built from a later
     * emission reads the new expanded state.
     */
    override fun onExpandButtonClicked(listItem: ListItem) {
        expandedStateHolder?.toggleExpand(listItem.id)
        if (listItem.type == ListItemTypes.HEADING_EXPANDABLE || listItem.id == "OPERATIONS_HEADER") {
            viewModel.onHeadingStateChanged()
        }
    }

    override fun onRequestVersionClicked(requestId: String, requestNumber: String) {
        viewModel.onRequestVersionClicked(requestId = requestId, requestNumber = requestNumber)
    }

    /**
     * Ids not listed here are ignored; GO_TO_SITE is handled inside the fragment by opening
     * MONOPOLY_URL rather than going through the view model.
     */
    override fun onButtonClicked(listItem: ListItem) {
        when (listItem.id) {
            "REPORT_ABOUT_DEPARTURE" -> viewModel.onReportAboutDepartureClicked()

            "ACCEPT_BUTTON" -> viewModel.onAcceptButtonClicked()
            "GO_TO_SITE" -> navigateToMonopolySite()
            "EKC" -> viewModel.onEKCReportClicked()
            "REPORT_ABOUT_ARRIVAL" -> viewModel.onReportAboutArrivalClicked()

            "REJECT_BUTTON" -> viewModel.onRejectButtonClicked()
            "LOCATION_TRACKING_ALERT" -> viewModel.onLocationTrackingClicked()
        }
    }

    /**
     * A null or unknown itemId does nothing.
     */
    override fun onSupportContactClicked(itemId: String?) {
        when (itemId) {
            "CALL_US" -> viewModel.onCallUsClicked()
            "MAIL_US" -> viewModel.onMailUsClicked()
        }
    }

    override fun onOpenNavigationClicked(routePoint: String?, signature: String?) {
        // The nullable context property is passed as is, so the call receives null if the fragment
        // is detached.
        ExternalActions.openCoordinatesOnMap(context, routePoint, signature)
    }

    override fun onCopiedBtnClicked(routePoint: RoutePoint) {
        // requireContext throws if the fragment is detached; the confirmation message is shown
        // only while messages is set.
        val context = requireContext()
        context.copyToClipboard(routePoint.coordinates)
        messages?.showMessage(ResourcesUtils.getString(R.string.coordinates_copied))
    }

    override fun onRatingClick(templateId: String, reviewObjectId: String, rating: Int) {
        viewModel.onRatingClicked(
            templateId = templateId,
            objectId = reviewObjectId,
            rating = rating
        )
    }

    override fun onHelpClick(listItem: HelpHintData) {
        viewModel.onHelpItemClicked(helpHintData = listItem)
    }
    // endregion

    // region настройки ui, наблюдение за состоянием
    private fun setupMessages() = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
        .also { messages = it }

    private fun setupListeners() {
        // A pull gesture only asks the view model to refresh; the spinner is driven by the
        // Refreshing and Success states.
        binding.swipeRefreshView.setOnRefreshListener { viewModel.onRefreshTriggered() }
    }

    private fun setupList() {
        disableChangeAnimationsForList()
        adapter = RequestDetailsAdapter(
            inflater = layoutInflater,
            requestVersionViewHolderListener = this,
            expandableViewHolderListener = this,
            headingExpandableViewHolderListener = this,
            buttonViewHolderListener = this,
            supportContactViewHolderListener = this,
            requestConditionsAlertViewHolderListener = this,
            onRoutePointClickedListener = this,
            onRatingClickListener = this,
            onHelpClickListener = this
        )
        // The adapter was assigned just above, so the non-null assertion holds here.
        listExtension = ListExtension(binding.list).also { it.setAdapter(adapter!!) }
    }

    private fun observeStateAndEvents() {
        // переподписка на состояние осуществляется при каждом переходе на фрагмент
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and started again on
            // return, so screenStateFlow is re-collected each time the fragment becomes visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
            }
        }
    }

    private suspend fun observeState() {
        // Every emission starts by hiding the swipe container; only showRequestDetails makes it
        // visible again.
        viewModel.screenStateFlow.collect { screenState ->
            setupInitialState()
            // Error and Loading return right after hiding, so the list stays hidden for them.
            if (screenState is RequestDetailsTabsScreenState.Error) return@collect
            if (screenState is RequestDetailsTabsScreenState.Loading) return@collect
            // Any other state type falls into else and leaves the container hidden.
            when (screenState) {
                is RequestDetailsTabsScreenState.Success -> handleSuccessState(screenState)

                is RequestDetailsTabsScreenState.Refreshing -> handleRefreshingState(screenState)

                is RequestDetailsTabsScreenState.OperationInputSettingsLoading ->
                    handleOperationInputSettingsLoadingState(screenState)

                is RequestDetailsTabsScreenState.VerificationCodeRequesting ->
                    handleVerificationCodeRequestingState(screenState)

                else -> Unit
            }
        }
    }

    private fun setupInitialState() {
        binding.swipeRefreshView.isVisible = false
    }

    /**
     * Undoes the disabled pull and list lock left by the two lock states before rendering.
     */
    private fun handleSuccessState(screenState: RequestDetailsTabsScreenState.Success) {
        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = false
        listExtension?.unlock()
        showRequestDetails(screenState.screenData)
    }

    /**
     * Renders with the current holder first and then drops it. For example, Refreshing followed by
     * Success renders the refresh with the old expansion, and the Success render then creates a
     * fresh holder from isRequestViewed.
     */
    private fun handleRefreshingState(screenState: RequestDetailsTabsScreenState.Refreshing) {
        binding.swipeRefreshView.isRefreshing = true
        showRequestDetails(screenState.screenData)
        resetExpandedStateHolder()
    }

    private fun handleVerificationCodeRequestingState(
        screenState: RequestDetailsTabsScreenState.VerificationCodeRequesting
    ) {
        // Pull-to-refresh is disabled and the list locked until a Success state re-enables them.
        binding.swipeRefreshView.isEnabled = false
        listExtension?.lock()
        showRequestDetails(screenState.screenData, isVerificationCodeRequesting = true)
    }

    private fun handleOperationInputSettingsLoadingState(
        screenState: RequestDetailsTabsScreenState.OperationInputSettingsLoading
    ) {
        // Uses the same locking as the verification-code state but passes the other flag to the
        // generator.
        binding.swipeRefreshView.isEnabled = false
        listExtension?.lock()
        showRequestDetails(screenState.screenData, isOperationInputSettingsLoading = true)
    }

    private fun showRequestDetails(
        screenData: RequestDetailsTabsScreenData,
        isVerificationCodeRequesting: Boolean = false,
        isOperationInputSettingsLoading: Boolean = false
    ) {
        // Created lazily from the inverse of isRequestViewed; for example, an unviewed request
        // passes true. It is reused for all later renders until resetExpandedStateHolder clears
        // it.
        if (expandedStateHolder == null) expandedStateHolder = ExpandedStateHolder(screenData.isRequestViewed.not())
        binding.swipeRefreshView.isVisible = true
        // The timer is updated on every render, so changed finish-time data is picked up with each
        // emission.
        showTimer(requestDetails = screenData.requestDetails)
        val listItems = generator.createListItems(
            screenData,
            isVerificationCodeRequesting,
            isOperationInputSettingsLoading,
            expandedStateHolder!!
        )
        // Only a diff against the current items is sent to the adapter, and change animations are
        // off.
        adapter?.updateWithDiffUtils(listItems)
    }

    private fun showTimer(requestDetails: RequestDetails) {
        // For other request types, neither the timer container nor the timer is touched.
        if (requestDetails is TransportationRequestDetails) {
            val finishTime = requestDetails.info?.finishTime
            // A missing finish time hides the container and stops any running countdown.
            if (finishTime != null) {
                binding.timerContainer.isVisible = true
                timer.startTimer(finishTime.finishTimeInNanoseconds)
            } else {
                binding.timerContainer.isVisible = false
                timer.stopTimer()
            }
        }
    }

    private fun resetExpandedStateHolder() {
        // The next showRequestDetails call builds a new holder with default expansion.
        expandedStateHolder = null
    }

    private fun navigateToMonopolySite() {
        ExternalActions.openExternalApp(requireContext(), MONOPOLY_URL)
    }

    // компоненты списка не должны анимироваться при изменении элементов
    private fun disableChangeAnimationsForList() {
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    // endregion

    private companion object {
        /**
         * Used only by navigateToMonopolySite.
         */
        const val MONOPOLY_URL = "https://carrier-portal.example/"
    }
}
