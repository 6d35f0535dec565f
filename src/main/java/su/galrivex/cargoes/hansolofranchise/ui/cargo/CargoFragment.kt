/*
 * Shows the details of one cargo, picked by the cargoId navigation argument, as one RecyclerView
 * list made of three stacked adapters (header, cargo body, footer), and passes user actions on to
 * a CargoViewModel. While the view is at least started, it collects screen states that switch the
 * screen between loading, error, success and an input-cost mode. Each mode sets which of the list,
 * loading and error views are shown and refills the adapters through CargoListItemsGenerator.
 * One-off screen events become navigation, messages or external intents. Clicks from view holders,
 * the toolbar menu, the system back button and fragment results go back to the view model. Helpers
 * tied to the view are created in onViewCreated and cleared in onDestroyView, so they are nullable
 * and used only through safe calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_preview.CargoPreviewAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.copyToClipboard
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.lockScreen
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionError
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.CargoFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestAnalyticsHandler
import su.galrivex.cargoes.hansolofranchise.ui.data.converters.select_bottom_sheet.SelectBottomSheetItemConverter
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CompositeAdapters
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo.CargoAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo.CargoFooterAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo.CargoHeaderAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo.CargoListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ExpandableDocumentViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoSummaryViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.InputProposedCostViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.OperationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.RegistryButtonClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.SentOfferViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OnRoutePointClickedListener
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.AuctionTimerContainerView
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.CargoMessages
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestMessages
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.proposal_cost.ProposalCostMessages
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.setHomeAsUpIndicator
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

/**
 * The class implements every listener that setupAdapter hands to the three adapters, plus
 * MenuProvider for the toolbar and Timer.TimerListener for the timer view, so all these callbacks
 * land in this one class.
 */
class CargoFragment : BaseNavigationFragment(R.layout.cargo_fragment),
    HeadingExpandableViewHolder.HeadingExpandableViewHolderListener,
    OnHelpClickListener,
    CargoSummaryViewHolder.CargoSummaryViewHolderListener,
    ExpandableDocumentViewHolder.ExpandableDocumentViewHolderListener,
    InputProposedCostViewHolder.InputProposedCostViewHolderListener,
    SentOfferViewHolder.SentOfferViewHolderListener,
    KeyboardVisibilityListener,
    OperationViewHolder.OnOperationListener,
    OnRoutePointClickedListener,
    RegistryButtonClickListener,
    MenuProvider,
    Timer.TimerListener {

    /**
     * The binding is valid only while the fragment's view exists. Every use below runs between
     * onViewCreated and onDestroyView.
     */
    private val binding: CargoFragmentBinding by viewBinding(CargoFragmentBinding::bind)
    private val navArgs by navArgs<CargoFragmentArgs>()
    /**
     * The cargo id is read from the navigation arguments on each access. The same value feeds the
     * view model factory, every analytics event and the match in observeNewEventInAuction.
     */
    private val cargoId get() = navArgs.cargoId
    /**
     * The view model is created lazily on first access with the cargo id. It is scoped to the
     * fragment, so it outlives a recreated view.
     */
    private val viewModel: CargoViewModel by viewModels { CargoViewModelFactory(cargoId) }

    /**
     * The composite adapter is built in setupAdapter and set to null in onDestroyView. Calls made
     * outside that window are skipped through safe calls.
     */
    private var adapter: CompositeAdapters? = null
    private var listExtension: ListExtension? = null
    /**
     * The holder is a plain fragment field that onDestroyView does not clear, so per-item expanded
     * flags persist for as long as the fragment instance does. Each CargoListItemsGenerator
     * receives this same holder.
     */
    private val expandedStateHolder = ExpandedStateHolder()
    private var messages: MessagesShower? = null
    private var requestMessages: RequestMessages? = null
    private var cargoMessages: CargoMessages? = null
    private var proposalCostMessages: ProposalCostMessages? = null
    private var auctionTimerContainerView: AuctionTimerContainerView? = null
    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the activity is
     * not a MenuHost.
     */
    private val menuHost
        get() = requireActivity() as MenuHost
    /**
     * The flag is recomputed in updateFavoriteMenuItem. It gates both whether the favorite menu
     * item is visible and whether a refresh result is sent on the way back.
     */
    private var isFavoritesAvailable = false
    /**
     * Both menu items stay null until onCreateMenu runs, so any visibility or icon change made
     * before that is silently skipped.
     */
    private var favoriteMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    /**
     * The flag is set on any tap of the favorite item and is never reset in this class. It is read
     * only by refreshCargosIfNeed.
     */
    private var needRefreshCargos = false

    /**
     * The order of the steps matters. The timer helper, the message helpers and the adapter must
     * exist before observeState starts delivering states and events that use them. The listeners
     * come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auctionTimerContainerView = AuctionTimerContainerView(binding.timerContainer)
        setupAppBar()
        setupMessages()
        setupList()
        observeState()
        setupListeners()
    }

    override fun onStop() {
        super.onStop()
        // Stopping always releases the window lock, so a lock applied while an offer is being sent
        // in input-cost mode does not persist after the screen is left.
        setScreenLockState(state = false)
    }

    override fun onDestroyView() {
        // Every view-bound helper is dropped before super.onDestroyView, so none of them keeps the
        // old view alive while the fragment waits on the back stack.
        listExtension = null
        adapter = null
        messages = null
        requestMessages = null
        cargoMessages = null
        proposalCostMessages = null
        auctionTimerContainerView = null
        super.onDestroyView()
    }

    override fun onExpandButtonClicked(listItem: ListItem) {
        // The heading-expandable item's state lives in the view model (it comes back as
        // isBaseBlockExpanded). Any other expandable item is toggled locally by its id in
        // expandedStateHolder.
        if (listItem.type == ListItemTypes.HEADING_EXPANDABLE) {
            viewModel.onExpandButtonClicked()
        } else {
            expandedStateHolder.toggleExpand(listItem.id)
        }
    }

    override fun onOpenNavigationClicked(routePoint: String?, signature: String?) {
        ExternalActions.openCoordinatesOnMap(context, routePoint, signature)
    }

    override fun onCopiedBtnClicked(routePoint: RoutePoint) {
        with(requireContext()) {
            // The coordinates are copied through an extension on the context. Then a confirmation
            // is shown, which does nothing if the message helper is already null.
            copyToClipboard(routePoint.coordinates)
            messages?.showMessage(ResourcesUtils.getString(R.string.coordinates_copied))
        }
    }

    override fun onMakeStakeClicked() {
        viewModel.onMakeStakeClicked()
    }

    override fun onTakeByMinimalClicked() {
        viewModel.onTakeByMinimalClicked()
    }

    override fun onTakeByStartPriceButtonClicked() {
        // The analytics event is sent before the view model handles the click, tagged with this
        // cargo's id.
        CargoPreviewAnalytics.sendCargoItemReservOriginEvent(cargoId)
        viewModel.onTakeByStartPriceButtonClicked()
    }

    override fun onRejectCargoChangesClicked() {
        viewModel.onRejectCargoChangesClicked()
    }

    /**
     * Unlike the overload that takes the finished time, this one touches no views and only tells
     * the view model that the sent-offer timer ran out.
     */
    override fun onTimerFinished() {
        viewModel.onSentOfferTimerFinished()
    }

    /**
     * Only the alert zone changes the colours. Nothing here sets them back, so once the text and
     * icon turn red they stay red for the life of this view.
     */
    override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
        val timer = binding.timerContainer.timerView
        if (isAlertZone) {
            timer.timerText.setTextColor(ResourcesUtils.getColor(R.color.colorRed))
            timer.timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorRed))
        }

        timer.timerText.text = formattedTime
    }

    /**
     * The final text is written and then the whole timer container is hidden.
     */
    override fun onTimerFinished(finishedTime: String) {
        binding.timerContainer.timerView.timerText.text = finishedTime
        binding.timerContainer.root.isVisible = false
    }

    private fun setupAppBar() {
        // The provider is removed before it is added, so repeated calls never register it twice.
        // Binding it to viewLifecycleOwner removes it automatically when the view is destroyed.
        menuHost.removeMenuProvider(this)
        setupDefaultTitleBar()
        showActionBar()
        menuHost.addMenuProvider(this, viewLifecycleOwner)
    }

    /**
     * The default arguments give the normal details bar: a back arrow, a visible share item, and a
     * favorite item shown only when favorites are available.
     */
    private fun setupMenuItems(
        @DrawableRes homeIcoRes: Int = R.drawable.ic_arrow_left,
        visibleShareItem: Boolean = true,
        visibleFavoriteItem: Boolean = true,
    ) {
        setHomeAsUpIndicator(homeIcoRes)
        shareMenuItem?.isVisible = visibleShareItem
        // Both conditions must hold. For example, input-cost mode passes false, so the item stays
        // hidden even when isFavoritesAvailable is true.
        favoriteMenuItem?.isVisible = isFavoritesAvailable && visibleFavoriteItem
    }

    private fun setupMessages() {
        // The four message helpers share the view lifecycle owner and the root view. Each one is
        // used for a different kind of error or message in observeEvents.
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
        cargoMessages = CargoMessages(viewLifecycleOwner, requireView(), layoutInflater)
        proposalCostMessages = ProposalCostMessages(viewLifecycleOwner, requireView(), layoutInflater)
        requestMessages = RequestMessages(viewLifecycleOwner, requireView(), layoutInflater)
    }

    /**
     * Turning off change animations makes updated items rebind in place instead of cross-fading.
     * If the animator is not a SimpleItemAnimator, the safe cast yields null and nothing is
     * changed.
     */
    private fun disableChangeAnimationsForList() = (binding.list.itemAnimator as? SimpleItemAnimator)?.apply {
        supportsChangeAnimations = false
    }

    private fun setupList() {
        disableChangeAnimationsForList()
        setupAdapter()
    }

    private fun setupAdapter() {
        // The constructor order sets the on-screen order: header first, then the cargo body, then
        // the footer. The private extensions at the end of the class address each part by its
        // adapter class.
        adapter = CompositeAdapters(
            // Setup header adapter
            CargoHeaderAdapter(layoutInflater, this),
            // Setup cargo adapter
            CargoAdapter(
                layoutInflater = layoutInflater,
                expandableDocumentViewHolderListener = this,
                operationListener = this,
                routePointClickListener = this,
                helpClickListener = this,
            ),
            // Setup footer adapter
            CargoFooterAdapter(
                layoutInflater = layoutInflater,
                cargoSummaryViewHolderListener = this,
                inputProposedCostViewHolderListener = this,
                sentOfferViewHolderListener = this,
                registryButtonClickListener = this
            )
        )
        listExtension = ListExtension(binding.list).also {
            // The non-null assertion holds because adapter was assigned just above on the main
            // thread.
            it.setAdapter(adapter!!.getConcatAdapter())
        }
    }

    // Collects state, events and analytics while the view is at least started
    private fun observeState() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts the four collectors concurrently when the view reaches
            // STARTED. It cancels them when the view drops below that state and relaunches them on
            // return, so a stopped screen receives no states.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeScreenState() }
                launch { observeEvents() }
                launch { observeAnalyticsEvents() }
                launch { observeNewEventInAuction() }
            }
        }
    }

    internal suspend fun observeNewEventInAuction() {
        // Only emissions carrying this screen's cargo id cause a refresh. An event for any other
        // cargo is ignored.
        viewModel.hasNewEventInAuctionFlow.collectLatest { cargoIdEventInAuction ->
            if (cargoIdEventInAuction == cargoId) {
                viewModel.onRefreshTriggered()
            }
        }
    }

    internal suspend fun observeScreenState() {
        // Success covers loading, error and loaded content through its detailsState. InputCost is
        // the price-offer mode.
        viewModel.screenStateFlow.collect {
            when (it) {
                is CargoScreenState.Success -> handleSuccessState(it)
                is CargoScreenState.InputCost -> handleInputCostState(it)
            }
        }
    }

    internal suspend fun observeEvents() {
        // Each event is handled once, as it arrives. For the cargo-request event, a missing cargo
        // or id becomes an empty string, while the full info is still passed along.
        viewModel.screenEventsFlow.collect {
            when (it) {
                is CargoScreenEvent.IncreaseCargoVisitsCountError -> messages?.showMessageByExecutionError(it.error)
                is CargoScreenEvent.LoadingErrorEvent -> cargoMessages?.showMessageByExecutionError(it.error)
                is CargoScreenEvent.ShowCargoRequestEvent -> navigate(
                    CargoFragmentDirections.actionToCargoRequest(
                        it.fullInfo.cargo?.id.orEmpty(),
                        cargoFullInfo = it.fullInfo,
                    )
                )
                is CargoScreenEvent.CargoErrorEvent -> handleCargoError(it.errorType)
                is CargoScreenEvent.ShowOfferSentEvent -> handleShowOfferSentEvent(it.data)
                is CargoScreenEvent.ShowOfferSentErrorEvent -> handleShowOfferSentErrorEvent(it.error)
                is CargoScreenEvent.NavigateBackEvent -> handleNavigateBackEvent()
                is CargoScreenEvent.ShowRegistryScreen -> openRegistryScreen(it.registryUrl)
                is CargoScreenEvent.ShareEvent -> openShareIntent(it.message)
                is CargoScreenEvent.ShowHelpDialog -> showHelpDialog(it.data)
                is CargoScreenEvent.CargoStatusErrorEvent -> navigate(
                    MainNavigationDirections.actionToCargoError(it.errorType)
                )
                is CargoScreenEvent.NavigateToAuction -> navigateToAuction(it)
                is CargoScreenEvent.ShowAuctionConfirmationDialog -> navigateToAuctionConfirmDialog(it)
                is CargoScreenEvent.ShowRejectCargoChangesDialog -> navigateToRejectCargoChangesDialog(it)
                is CargoScreenEvent.ShowProposalCostDialog -> navigateToProposalCostInfoDialog(it)
                is CargoScreenEvent.FavoriteChanged -> updateFavoriteMenuItem(it.isFavorite)
                is CargoScreenEvent.ShowSnackbar -> showMessage(it.message, it.isError)
            }
        }
    }

    private fun navigateToProposalCostInfoDialog(event: CargoScreenEvent.ShowProposalCostDialog) {
        // A null route length becomes 0f. Otherwise it is converted, so, for example, 1250 becomes
        // 1250.0f.
        navigate(
            CargoFragmentDirections.actionCargoToProposedCostInfo(
                event.proposalCost,
                event.routeLength?.toFloat() ?: 0f,
                event.currentVatRate,
            )
        )
    }

    private fun navigateToRejectCargoChangesDialog(event: CargoScreenEvent.ShowRejectCargoChangesDialog) {
        navigate(
            MainNavigationDirections.actionToCargoChangesReject(
                event.cargoId,
                event.versionStamp,
                event.auctionId
            )
        )
    }

    private fun navigateToAuctionConfirmDialog(event: CargoScreenEvent.ShowAuctionConfirmationDialog) {
        // This key must match the one read in the BOTTOM_SHEET_RESULT listener in setupListeners.
        // If only one of them changes, the confirmed contract never reaches the view model.
        val auctionConfirmationResultKey = "AUCTION_CONFIRM"
        navigate(
            MainNavigationDirections.actionToAuctionConfirmation(
                auctionConfirmationResultKey,
                SelectBottomSheetData(
                    items = SelectBottomSheetItemConverter.convertContracts(
                        selectedContract = null,
                        allContracts = event.contracts
                    ),
                    titleText = ResourcesUtils.getString(R.string.title_select_contract),
                )
            )
        )
    }

    private fun navigateToAuction(event: CargoScreenEvent.NavigateToAuction) {
        navigate(
            CargoFragmentDirections.actionToAuction(
                event.cargoId,
                event.contractId,
                event.auctionId,
                event.versionStamp
            )
        )
    }

    internal suspend fun observeAnalyticsEvents() {
        // receiveAsFlow takes elements out of the channel, so each analytics event is handled
        // once, even when repeatOnLifecycle restarts the collector.
        viewModel.analyticsEventsChannel
            .receiveAsFlow()
            .collect(CargoRequestAnalyticsHandler::handle)
    }

    private fun openShareIntent(message: String) {
        ExternalActions.shareText(requireContext(), message)
    }

    private fun openRegistryScreen(registryUrl: String) {
        ExternalActions.openExternalApp(requireContext(), registryUrl)
    }

    private fun openSearchScreen() {
        navigate(MainNavigationDirections.actionToSearch())
    }

    private fun handleNavigateBackEvent() {
        // When the screen was opened from trades, going back navigates to the search screen with
        // the trades tab instead of popping. Otherwise a favorite-refresh result may be posted
        // first.
        if (navArgs.fromTrades) {
            showTradesTab()
        } else {
            refreshCargosIfNeed()
            // The base class's onBackPressed is called deliberately. This class's own override
            // forwards to viewModel.onBackPressed, which would only produce another back event.
            super.onBackPressed()
        }
    }

    private fun showTradesTab() {
        navigate(MainNavigationDirections.actionToSearch(toTrades = true))
    }

    private fun showHelpDialog(listItem: HelpHintData) {
        navigate(MainNavigationDirections.actionToHelpHintDialog("HELP_HINT", listItem))
    }

    private fun showMessage(message: String?, isError: Boolean) {
        // A null or empty message is dropped. Otherwise the isError flag picks the error style or
        // the plain style.
        if (!message.isNullOrEmpty()) {
            if (isError) {
                messages?.showErrorMessage(message)
            } else {
                messages?.showMessage(message)
            }
        }
    }

    private fun handleShowOfferSentErrorEvent(error: ProposalCostExecutionError) {
        proposalCostMessages?.showMessageByExecutionError(error)
    }

    private fun handleShowOfferSentEvent(data: ProposalCost) {
        navigate(CargoFragmentDirections.actionCargoToProposedCostSent(data))
    }

    private fun handleCargoError(errorType: CargoError) {
        // The list is scrolled to the top and the keyboard is hidden before the error screen is
        // opened.
        binding.list.scrollToPosition(0)
        hideKeyboard(binding.list)
        navigate(MainNavigationDirections.actionToCargoError(errorType))
    }

    private fun handleSuccessState(state: CargoScreenState.Success) {
        // The loading and error states return early, so the favorite item, the timer and the list
        // contents keep whatever they last showed.
        when (state.detailsState) {
            CargoBlockState.Loading -> {
                handleLoadingState()
                return
            }

            CargoBlockState.Error -> {
                handleErrorState()
                return
            }

            else -> Unit
        }

        // The favorite flag is updated before setupDefaultTitleBar so that the visibility applied
        // by setupMenuItems already uses the new isFavoritesAvailable.
        updateFavoriteMenuItem(state.cargoFullInfo?.cargo?.isFavorite)

        setupDefaultTitleBar()
        // Any lock left from input-cost mode is released.
        setScreenLockState(state = false)
        binding.list.isVisible = true
        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
        binding.swipeRefreshView.isEnabled = true
        // The refresh spinner mirrors the state, so it stops as soon as the view model reports
        // that the refresh has finished.
        binding.swipeRefreshView.isRefreshing = state.isRefreshing
        binding.buttonsContainer.isVisible = false

        setupAuctionTimer(state.cargoFullInfo)

        updateListForSuccessState(state)
    }

    private fun setupAuctionTimer(cargoFullInfo: CargoFullInfo?) {
        // The timer is set up only when the cargo carries auction info. Otherwise the container is
        // left as it was. The end listener is set again on every success state.
        cargoFullInfo?.cargoDetails?.auctionInfo?.let {
            auctionTimerContainerView?.setupView(it)
            auctionTimerContainerView?.setAuctionEndListener(object :
                AuctionTimerContainerView.AuctionEndListener {
                override fun onAuctionEnd() {
                    viewModel.onAuctionTimerIsEnd()
                }
            })
        }
    }

    private fun setupDefaultTitleBar() {
        // The title is formatted with the order number from the navigation arguments.
        setActionBarTitle(
            ResourcesUtils.getString(R.string.title_application_with_arguments, navArgs.orderNumber)
        )
        setupMenuItems()
    }

    private fun setupInputCostTitleBar() {
        setActionBarTitle(
            ResourcesUtils.getString(R.string.title_offer_your_price)
        )
        setupMenuItems(
            visibleShareItem = false,
            visibleFavoriteItem = false,
        )
    }

    private fun handleInputCostState(
        state: CargoScreenState.InputCost
    ) {
        // Input-cost mode swaps the title and hides the share and favorite items. It also hides
        // the auction timer, locks the window while the offer is sending and disables
        // pull-to-refresh.
        setupInputCostTitleBar()
        auctionTimerContainerView?.hideTimer()
        setScreenLockState(state = state.isOfferSending)
        binding.list.isVisible = true
        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
        binding.buttonsContainer.isVisible = false

        updateListForInputCostState(state)
    }

    private fun handleLoadingState() {
        // Scrolling to the top while loading means the reloaded list starts at its first item.
        setScreenLockState(state = false)
        binding.loadingView.isVisible = true
        binding.errorView.root.isVisible = false
        binding.list.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
        binding.buttonsContainer.isVisible = false
        binding.list.scrollToPosition(0)
    }

    private fun handleErrorState() {
        setScreenLockState(state = false)
        binding.errorView.root.isVisible = true
        binding.list.isVisible = false
        binding.loadingView.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
        binding.buttonsContainer.isVisible = false
    }

    private fun setScreenLockState(state: Boolean) {
        activity?.window?.lockScreen(isLocked = state)
    }

    private fun updateListForSuccessState(state: CargoScreenState.Success) {
        // Without cargo info the method returns and leaves all three adapters with their previous
        // items.
        val cargoFullInfo = state.cargoFullInfo ?: return

        val cargoListItemsGenerator = CargoListItemsGenerator(
            cargoFullInfo = cargoFullInfo,
            expandedStateHolder = expandedStateHolder,
            isAnonymous = state.isAnonymous,
            isOnlyViewRequest = state.isOnlyViewRequest,
            previewPaymentsState = state.previewPaymentsState,
        )

        val isExpanded = state.isBaseBlockExpanded
        val isTakeByMinimalSending = state.isTakeByMinimalSending
        // The body section is filled only when the base block is expanded. When it is collapsed
        // the body is empty, and the header is still built with isExpanded so it can show the
        // collapsed form.
        adapter?.updateCargo(
            if (isExpanded) {
                cargoListItemsGenerator.createBaseListItems()
            } else {
                emptyList()
            }
        )
        adapter?.updateHeader(cargoListItemsGenerator.createHeaderListItems(isExpanded))
        adapter?.updateFooter(
            cargoListItemsGenerator.createSuccessStateFooterListItems(isTakeByMinimalSending)
        )
    }

    private fun updateListForInputCostState(state: CargoScreenState.InputCost) {
        // Input-cost mode clears the header and the body, leaving only the footer items that the
        // input-cost generator builds.
        val cargoFullInfo = state.cargoFullInfo ?: return

        val cargoListItemsGenerator = CargoListItemsGenerator(
            cargoFullInfo = cargoFullInfo,
            expandedStateHolder = expandedStateHolder,
        )

        adapter?.updateCargo(emptyList())
        adapter?.updateHeader(emptyList())
        adapter?.updateFooter(
            cargoListItemsGenerator.createInputCostFooterListItems(
                cargoFieldSet = state.cargoFieldSet,
                isOfferSending = state.isOfferSending
            )
        )
    }

    private fun setupListeners() {
        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onRefreshTriggered()
        }
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRetryClicked()
        }

        setKeyboardVisibilityListener(this)

        // UPDATE_CARGO and CARGO_CHANGED lead to the same reload, which also scrolls the list to
        // the top.
        setFragmentResultListener("UPDATE_CARGO") { _, _ ->
            updateCargoResultReceived()
        }
        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            if (bundle.containsKey("AUCTION_CONFIRM")) {
                viewModel.onAuctionConfirmed(bundle.getString("AUCTION_CONFIRM").orEmpty())
            }
        }
        setFragmentResultListener("CARGO_CHANGED") { _, _ ->
            updateCargoResultReceived()
        }
        setFragmentResultListener("UNAVAILABLE_CARGO") { _, _ ->
            openSearchScreen()
        }

        setFragmentResultListener("RE_OFFER_PRICE") { _, _ ->
            viewModel.onReOfferPriceButtonClicked()
        }

        // The callback is bound to the view lifecycle. It sends system back to the view model,
        // which may answer with a NavigateBackEvent handled above.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.onBackPressed()
        }
    }

    private fun updateCargoResultReceived() {
        // The scroll happens before the reload request, so the refreshed content is shown from its
        // start.
        binding.list.scrollToPosition(0)
        viewModel.onUpdateCargoResultReceived()
    }

    override fun onCloseOfferButtonClicked() {
        CargoPreviewAnalytics.sendCargoItemProposalCostCancelEvent(cargoId)
        viewModel.onCloseOfferButtonClicked()
    }

    override fun onSendOfferButtonClicked() {
        CargoPreviewAnalytics.sendCargoItemProposalCostSentEvent(cargoId)
        viewModel.onSendOfferButtonClicked()
    }

    override fun onProposedCostChanged(cost: String) {
        viewModel.onProposedCostChanged(cost)
    }

    override fun onProposedCostInputFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // post runs showKeyboard on a later turn of the main thread, after the current focus
            // change has been handled.
            binding.root.post { showKeyboard() }
        }
    }

    override fun onKeyboardHideButtonClicked() {
        viewModel.onKeyboardHideButtonClicked()
    }

    override fun onTakeCargoButtonClicked(isAuction: Boolean) {
        CargoPreviewAnalytics.sendCargoItemReservEvent(cargoId)
        viewModel.onTakeCargoButtonClicked(isAuction)
    }

    override fun onOfferPriceButtonClicked() {
        CargoPreviewAnalytics.sendCargoItemProposalCostEvent(cargoId)
        viewModel.onOfferPriceButtonClicked()
    }

    override fun onReOfferPriceButtonClicked() {
        viewModel.onReOfferPriceButtonClicked()
    }

    override fun onHelpClick(listItem: HelpHintData) {
        viewModel.onHelpItemClicked(listItem)
    }

    override fun onTryAgainCargoSummaryClicked() {
        viewModel.onTryAgainCargoSummaryClicked()
    }

    /**
     * This override from the base class is routed to the view model like the system back button.
     * handleNavigateBackEvent calls the base version instead.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.share_menu, menu)
        // The items are kept so that setupMenuItems and updateFavoriteMenuItem can change their
        // visibility and icon later.
        shareMenuItem = menu.findItem(R.id.share)
        favoriteMenuItem = menu.findItem(R.id.favorite)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.share -> {
                CargoPreviewAnalytics.sendCargoItemShareLinkEvent(cargoId)
                viewModel.onShareBtnClicked()
                true
            }

            R.id.favorite -> {
                // Any favorite toggle marks the list of cargos for refresh, which
                // refreshCargosIfNeed reports when the screen is left.
                needRefreshCargos = true
                viewModel.onFavoriteClicked()
                true
            }

            // The toolbar's home arrow is treated the same as the back button.
            android.R.id.home -> {
                viewModel.onBackPressed()
                true
            }

            else -> false
        }

    override fun onPlaceholderButtonClick(type: PlaceholderType) {
        if (type == PlaceholderType.ONLY_VIEW_REQUEST) {
            CargoPreviewAnalytics.sendCargoItemServiceRequiredEvent(cargoId)
        }
        viewModel.onPlaceholderButtonClick(type)
    }

    private fun updateFavoriteMenuItem(isFavorites: Boolean?) {
        // Favorites count as available only when the view model allows them and the cargo reports
        // a value. For example, isFavorite = null makes the item unavailable. The icon is filled
        // only for true.
        isFavoritesAvailable = viewModel.isAllowFavorites && isFavorites != null
        favoriteMenuItem?.setIcon(if (isFavorites == true) R.drawable.ic_bookmarks_fill_white else R.drawable.ic_bookmarks_white)
    }

    private fun refreshCargosIfNeed() {
        if (isFavoritesAvailable && needRefreshCargos) {
            // The value sent is always true, because the result is posted only when
            // needRefreshCargos is set.
            setFragmentResult("FAVORITE_RESULT", bundleOf("NEED_REFRESH_CARGOS" to needRefreshCargos))
        }
    }

    /**
     * Each of these helpers picks its child adapter inside CompositeAdapters by class and replaces
     * that adapter's items.
     */
    private fun CompositeAdapters.updateHeader(items: List<ListItem>) {
        update(CargoHeaderAdapter::class.java, items)
    }

    private fun CompositeAdapters.updateCargo(items: List<ListItem>) {
        update(CargoAdapter::class.java, items)
    }

    private fun CompositeAdapters.updateFooter(items: List<ListItem>) {
        update(CargoFooterAdapter::class.java, items)
    }
}
