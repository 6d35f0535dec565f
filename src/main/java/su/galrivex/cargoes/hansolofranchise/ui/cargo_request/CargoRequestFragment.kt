/*
 * Screen for requesting a cargo, built on one list whose adapter joins three parts: a header, the
 * cargo body and the request form footer. The view model owns all state. Taps and edits from the
 * view holders reach this class through the listener interfaces it implements and are forwarded,
 * almost unchanged. The view model answers through a state flow, rendered into visibility and list
 * content, and an event channel, turned into navigation, messages or a scroll. Other screens
 * report back through fragment results under fixed keys, which become view model calls. View-bound
 * helpers exist only between onViewCreated and onDestroyView, and most uses reach them through
 * safe calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.toPlannedArrivalTime
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.copyToClipboard
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.ui.data.converters.select_bottom_sheet.SelectBottomSheetItemConverter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.CargoRequestFooter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.CargoRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CompositeAdapters
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo.CargoAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo.CargoHeaderAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo_request.CargoRequestFooterAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo_request.CargoRequestListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ExpandableDocumentViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingErrorViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.FuelAfterLoadingInputViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.InsuranceSummaryViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.OperationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.PaymentSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.obligatory_cargo.ObligatoryCargoSummaryViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OnRoutePointClickedListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.OutlinedFuelContractSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.OutlinedSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.SelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.SwitchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.AuctionTimerContainerView
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestMessages
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

/**
 * Request (take) of a cargo, simple or obligatory: contract, resources, payment and options, then
 * the SMS code is asked for and the verification screen opens.
 */
class CargoRequestFragment : BaseNavigationFragment(R.layout.cargo_request_fragment),
    HeadingExpandableViewHolder.HeadingExpandableViewHolderListener,
    ExpandableDocumentViewHolder.ExpandableDocumentViewHolderListener,
    OperationViewHolder.OnOperationListener,
    OnRoutePointClickedListener,
    ButtonViewHolder.ButtonViewHolderListener,
    OutlinedSelectionViewHolder.OutlinedSelectionViewHolderListener,
    SelectionViewHolder.SelectionViewHolderListener,
    PaymentSelectionViewHolder.PaymentSelectionViewHolderListener,
    ObligatoryCargoSummaryViewHolder.ObligatoryCargoSummaryViewHolderListener,
    FuelAfterLoadingInputViewHolder.InputCostViewHolderListener,
    SwitchViewHolder.SwitchViewHolderListener,
    OutlinedFuelContractSelectionViewHolder.OutlinedFuelSelectionViewHolderListener,
    OnHelpClickListener,
    LoadingErrorViewHolder.LoadingErrorViewHolderListener,
    InsuranceSummaryViewHolder.InsuranceSummaryViewHolderListener {

    private val binding by viewBinding(CargoRequestFragmentBinder)
    /**
     * The arguments come from CargoRequestFragmentNavArgsProvider and are parsed once, on first
     * access.
     */
    private val navArgs: CargoRequestFragmentArgs by NavArgsLazy(
        CargoRequestFragmentArgs::class, CargoRequestFragmentNavArgsProvider(this)
    )
    /**
     * The factory takes navArgs, so creating the view model also reads the arguments. viewModels
     * keeps the same instance across view re-creation.
     */
    private val viewModel: CargoRequestViewModel by viewModels { CargoRequestViewModelFactory(navArgs) }

    /**
     * This holder is tied to the fragment, not to the view, and is never reset in onDestroyView.
     * Open and closed items therefore survive view re-creation. Every render hands it to a new
     * list generator.
     */
    private val expandedStateHolder = ExpandedStateHolder()
    /**
     * The view-bound helpers from here down are created in onViewCreated and set back to null in
     * onDestroyView.
     */
    private var adapter: CompositeAdapters? = null
    private var footerAdapter: CargoRequestFooterAdapter? = null
    private var listExtension: ListExtension? = null
    private var messages: MessagesShower? = null
    private var requestMessages: RequestMessages? = null
    private var auctionTimerContainerView: AuctionTimerContainerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auction timer wraps binding.timerContainer and is shown or hidden on each render.
        auctionTimerContainerView = AuctionTimerContainerView(binding.timerContainer)
        showActionBar()
        // Two message helpers are kept. requestMessages is used for errors from making the
        // request, and messages for loading errors and the copy notice.
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
        requestMessages = RequestMessages(viewLifecycleOwner, requireView(), layoutInflater)
        // The list and its adapters must exist before collection starts, since rendering a state
        // updates the adapters.
        setupList()
        setupListeners()
        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeStateInLifecycle() }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so every view-bound helper is dropped here. Later calls
        // through them become no-ops.
        adapter = null
        footerAdapter = null
        listExtension = null
        messages = null
        requestMessages = null
        auctionTimerContainerView = null
        super.onDestroyView()
    }

    /**
     * Routes back through the view model: it leaves the planned arrival time list first.
     */
    override fun onBackPressed() {
        // Actual back navigation happens only when the view model answers with NavigateBackEvent,
        // which handleEvent turns into super.onBackPressed.
        viewModel.onBackPressed()
    }

    override fun onExpandButtonClicked(listItem: ListItem) {
        // The heading's expansion is view model state, read back as isBaseBlockExpanded. Other
        // expandable items are toggled by id in the local holder, which the generator reads on the
        // next render.
        if (listItem.type == ListItemTypes.HEADING_EXPANDABLE) {
            viewModel.onExpandButtonClicked()
        } else {
            expandedStateHolder.toggleExpand(listItem.id)
        }
    }

    override fun onChangeDateTimeIntervalClicked(operation: Operation) {
        // The dialog answers under the shared RESULT key with PLANNED_ARRIVAL_TIME, which
        // setupListeners handles.
        navigate(CargoRequestFragmentDirections.actionToPlannedArrivalTimeDialog(operation.toPlannedArrivalTime()))
    }

    override fun onHelpClick(listItem: HelpHintData) {
        viewModel.onHelpItemClicked(listItem)
    }

    override fun onOpenNavigationClicked(routePoint: String?, signature: String?) {
        ExternalActions.openCoordinatesOnMap(context, routePoint, signature)
    }

    override fun onCopiedBtnClicked(routePoint: RoutePoint) {
        // requireContext throws if the fragment is detached. The copy notice shows only while
        // messages is set.
        requireContext().copyToClipboard(routePoint.coordinates)
        messages?.showMessage(ResourcesUtils.getString(R.string.coordinates_copied))
    }

    override fun onButtonClicked(listItem: ListItem) {
        // Only the item with id MAKE_REQUEST acts; other button items are ignored.
        if (listItem.id == "MAKE_REQUEST") viewModel.onMakeRequestButtonClicked()
    }

    override fun onOutlinedSelectionClicked(listItem: ListItem) {
        viewModel.onContractSelectClicked()
    }

    override fun onOutlinedFuelSelectionClicked(listItem: ListItem) {
        viewModel.onFuelContractSelectClicked()
    }

    override fun onSelectionClicked(listItem: ListItem) {
        // The ids match the companion keys, which also name the catalog results read back in
        // setupListeners. Unknown ids do nothing.
        when (listItem.id) {
            TRUCK_KEY -> viewModel.onTruckSelectClicked()
            TRAILER_KEY -> viewModel.onTrailersSelectClicked()
            DRIVER_KEY -> viewModel.onDriversSelectClicked()
            "PLANNED_ARRIVAL_TIME" -> viewModel.onPlannedArrivalTimeClicked()
        }
    }

    override fun onPaymentSelected(paymentMethod: PaymentMethod) {
        viewModel.onPaymentSelected(paymentMethod)
    }

    override fun onRejectRequestButtonClicked() {
        viewModel.onRejectRequestButtonClicked()
    }

    /**
     * This reaches the same view model call as the MAKE_REQUEST button item.
     */
    override fun onMakeRequestButtonClicked() {
        viewModel.onMakeRequestButtonClicked()
    }

    /**
     * The raw text is passed on as typed; any parsing is left to the view model.
     */
    override fun onTexChanged(cost: String) {
        viewModel.onFuelContractCostChange(cost)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        // The analytics event is sent only when the field loses focus, not on every change.
        if (!hasFocus) viewModel.sendFuelAfterLoadingAmountAnalyticsEvent()
    }

    override fun onSwitchStateChanged(item: ListItem, isChecked: Boolean) {
        // Each switch id maps to its own view model call. Unknown ids do nothing.
        when (item.id) {
            "BONUSES" -> viewModel.onBonusesSwitched(isChecked)
            "FUEL_AFTER_LOADING" -> viewModel.onFuelAfterLoadingSwitched(isChecked)
            "INSURANCE" -> viewModel.onInsuranceSwitched(isChecked)
        }
    }

    override fun onRepeatLoadingButtonClicked() {
        viewModel.onRefreshTriggered()
    }

    override fun onInsuranceOptionItemChecked(type: InsuranceOptionType, isChecked: Boolean) {
        viewModel.onInsuranceOptionItemChecked(type, isChecked)
    }

    private fun setupList() {
        // This one footer adapter gets the fragment as every listener, so all of its view holders
        // call back into the methods above.
        val footer = CargoRequestFooterAdapter(
            layoutInflater = layoutInflater,
            buttonViewHolderListener = this,
            outlinedSelectionViewHolderListener = this,
            selectionViewHolderListener = this,
            paymentSelectionViewHolderListener = this,
            obligatoryCargoSummaryViewHolderListener = this,
            inputCostViewHolderListener = this,
            switchListener = this,
            outlinedFuelSelectionViewHolderListener = this,
            onHelpClickListener = this,
            errorLoadingListener = this,
            insuranceSummaryViewHolderListener = this
        )
        // The footer is also kept on its own, so ShowFieldsWithoutValueEvent can search its items
        // for the first empty field.
        footerAdapter = footer
        // The order is header, body, footer, and updates target each part by its class. A new part
        // type must be added here before update calls can reach it.
        adapter = CompositeAdapters(
            CargoHeaderAdapter(layoutInflater, this),
            CargoAdapter(
                layoutInflater = layoutInflater,
                expandableDocumentViewHolderListener = this,
                operationListener = this,
                routePointClickListener = this,
                helpClickListener = this,
            ),
            footer
        )
        // adapter was assigned on the line above, so !! cannot fail here. ListExtension also
        // provides the lock and unlock used while a request is being made.
        listExtension = ListExtension(binding.list).also { it.setAdapter(adapter!!.getConcatAdapter()) }
    }

    private fun setupListeners() {
        // Pull to refresh goes to onRefreshTriggered, while the full-screen error view's retry
        // goes to onRetryClicked.
        binding.swipeRefreshView.setOnRefreshListener { viewModel.onRefreshTriggered() }
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRetryClicked() }
        binding.buttonSave.text = ResourcesUtils.getString(R.string.button_save)
        // The save button is visible only in planned arrival time mode, where it saves the plan
        // start time.
        binding.buttonSave.setOnClickListener { viewModel.onSavePlanStartTime() }
        // The two contract keys are checked on their own, so a bundle holding both triggers both
        // calls.
        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            bundle.getString(CONTRACT_KEY)?.let { viewModel.onContractSelected(it) }
            bundle.getString(FUEL_CONTRACT_KEY)?.let { viewModel.onFuelContractSelected(it) }
        }
        // The catalog screens and the planned arrival time dialog answer under the same key.
        setFragmentResultListener("RESULT") { _, bundle ->
            when {
                // The first matching key wins. A truck result also passes the suggested resources,
                // which getParcelable returns as null when absent. For example, a bundle with only
                // TRUCK gives onTruckSelected with the truck and onSuggestResources with null.
                bundle.containsKey(TRUCK_KEY) -> {
                    viewModel.onTruckSelected(BundleCompat.getParcelable(bundle, TRUCK_KEY, Truck::class.java))
                    viewModel.onSuggestResources(
                        BundleCompat.getParcelable(bundle, "SUGGEST_RESOURCES", SuggestResources::class.java)
                    )
                }
                bundle.containsKey(TRAILER_KEY) ->
                    viewModel.onTrailerSelected(BundleCompat.getParcelable(bundle, TRAILER_KEY, Trailer::class.java))
                bundle.containsKey(DRIVER_KEY) ->
                    viewModel.onDriverSelected(BundleCompat.getParcelable(bundle, DRIVER_KEY, Driver::class.java))
                bundle.containsKey("PLANNED_ARRIVAL_TIME") -> viewModel.onPlannedArrivalTimeChanged(
                    BundleCompat.getParcelable(bundle, "PLANNED_ARRIVAL_TIME", PlannedArrivalTimeData::class.java)
                )
            }
        }
        // This result and the next two carry no data; the key alone is the signal.
        setFragmentResultListener("CARGO_CHANGED") { _, _ -> viewModel.onCargoChangedHandled() }
        setFragmentResultListener("UNAVAILABLE_CARGO") { _, _ -> viewModel.onUnavailableCargoHandled() }
        setFragmentResultListener("TRANSPORTATION_REJECTED") { _, _ -> viewModel.onRequestRejected() }
        // The callback is bound to the view lifecycle and removed with the view. System back is
        // routed the same way as the onBackPressed override.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    /**
     * Maps each state to visibility and list content. Starting leaves the view as it is.
     */
    internal suspend fun observeScreenState() {
        viewModel.screenStateFlow.collect {
            when (it) {
                is CargoRequestScreenState.Starting -> Unit
                is CargoRequestScreenState.Loading -> showBlocks(loading = true)
                is CargoRequestScreenState.Error -> showBlocks(error = true)
                is CargoRequestScreenState.ContractInfoLoading -> showCargoRequest(it.data, true)
                is CargoRequestScreenState.ShowCargoRequestState -> showCargoRequest(it.data, it.data.isRefreshing)
                is CargoRequestScreenState.PlannedArrivalTime -> showPlannedArrivalTime(it)
            }
        }
    }

    /**
     * receiveAsFlow hands each event to only one collector, so events are handled once.
     */
    internal suspend fun observeEvents() {
        viewModel.eventChannel.receiveAsFlow().collect { handleEvent(it) }
    }

    internal suspend fun observeAnalyticsEvents() {
        // Each analytics event is passed to a collector built around CargoRequestAnalyticsHandler.
        viewModel.analyticsEventsChannel.receiveAsFlow().collect(CargoRequestAnalyticsCollector(CargoRequestAnalyticsHandler))
    }

    internal suspend fun observeNewEventInAuction() {
        // The screen refreshes only when the emitted id equals this screen's cargo id. Events for
        // other cargos are ignored.
        viewModel.hasNewEventInAuctionFlow.collect { if (it == navArgs.cargoId) viewModel.onRefreshTriggered() }
    }

    private fun handleEvent(event: CargoRequestScreenEvent) {
        // NavigateBackEvent calls super.onBackPressed, skipping the override, which would hand
        // back to the view model again. Contract sheets answer under BOTTOM_SHEET_RESULT, and
        // catalogs answer under RESULT with the key passed in. Only the truck catalog is opened
        // with suggested resources allowed.
        when (event) {
            is CargoRequestScreenEvent.ShowError -> showBlocks(error = true)
            is CargoRequestScreenEvent.NavigateBackEvent -> super.onBackPressed()
            is CargoRequestScreenEvent.ShowContractSelectEvent -> showSelectBottomSheet(
                CONTRACT_KEY, R.string.title_select_contract,
                SelectBottomSheetItemConverter.convertContracts(event.selectedContract, event.contracts)
            )
            is CargoRequestScreenEvent.ShowFuelContractSelectEvent -> showSelectBottomSheet(
                FUEL_CONTRACT_KEY, R.string.title_select_contract,
                SelectBottomSheetItemConverter.convertFuelContracts(event.selectedContract, event.contracts)
            )
            is CargoRequestScreenEvent.ShowCargoRequestVerificationEvent -> navigate(
                CargoRequestFragmentDirections.actionToCargoRequestVerification(),
                CargoRequestVerificationScreenData(
                    navArgs.requestType, event.requestVerification, event.cargoRequest,
                    event.distance, event.externalType, event.orderKeySt
                )
            )
            is CargoRequestScreenEvent.ShowTruckSelectEvent -> showCatalog(
                event.contractId, event.cargoId, CargoRequestCatalog.Trucks(event.selectedTruck), TRUCK_KEY, true
            )
            is CargoRequestScreenEvent.ShowTrailerSelectEvent -> showCatalog(
                event.contractId, event.cargoId,
                CargoRequestCatalog.Trailers(event.selectedTruckId, event.selectedTrailer, event.suggestTrailer), TRAILER_KEY
            )
            is CargoRequestScreenEvent.ShowDriverSelectEvent -> showCatalog(
                event.contractId, event.cargoId,
                CargoRequestCatalog.Drivers(event.selectedTruckId, event.selectedDriver, event.suggestDriver), DRIVER_KEY
            )
            is CargoRequestScreenEvent.ShowFieldsWithoutValueEvent -> footerAdapter?.let { footer ->
                val position = CargoRequestFieldPositionInListFinder(
                    event.cargoRequestFieldSet, footer, binding.list.adapter?.itemCount ?: 0
                ).findFirstFieldWithInvalidValueItemPosition()
                // The position comes from the field set, the footer items and the total item
                // count, which is 0 when the list has no adapter. No scroll happens while
                // footerAdapter is null.
                binding.list.smoothScrollToPosition(position)
            }
            is CargoRequestScreenEvent.ShowRequestRejected -> navigate(MainNavigationDirections.actionToTransportations())
            is CargoRequestScreenEvent.OpenCargoScreen -> navigate(
                MainNavigationDirections.actionToCargo(navArgs.cargoId, navArgs.cargoFullInfo?.cargo?.number.orEmpty())
            )
            is CargoRequestScreenEvent.OpenSearchScreen -> navigate(MainNavigationDirections.actionToSearch())
            is CargoRequestScreenEvent.OpenTransportationScreen -> navigate(MainNavigationDirections.actionToTransportations())
            is CargoRequestScreenEvent.NavigateToRequestReject -> navigate(
                CargoRequestFragmentDirections.actionToRejectRequest(event.requestId)
            )
            is CargoRequestScreenEvent.ShowWBDriveScreen -> navigate(
                CargoRequestFragmentDirections.actionToWbDrive(
                    event.cargoId, event.orderKeySt, event.orderNumber, externalType = event.externalType
                )
            )
            is CargoRequestScreenEvent.LoadingCargoRequestErrorEvent -> messages?.showMessageByExecutionError(event.error)
            is CargoRequestScreenEvent.MakeCargoRequestErrorEvent -> requestMessages?.showMessageByExecutionError(event.error)
            is CargoRequestScreenEvent.MakeCargoRequestFormErrorEvent -> requestMessages?.showMessageByFormDataError(event.error)
            is CargoRequestScreenEvent.NotEnoughBonuses -> {
                // The view model is told the dialog closed right after navigate is called, not
                // when the user dismisses it.
                navigate(CargoRequestFragmentDirections.actionToBonusesError(event.error.title, event.error.description))
                viewModel.onBonusesNotEnoughDialogClosed()
            }
            is CargoRequestScreenEvent.ShowHelpDialog -> navigate(
                MainNavigationDirections.actionToHelpHintDialog("HELP_HINT", event.data)
            )
            is CargoRequestScreenEvent.CargoStatusErrorEvent -> {
                // The keyboard is hidden before leaving, so it does not stay open over the error
                // screen.
                hideKeyboard(binding.list)
                navigate(MainNavigationDirections.actionToCargoError(event.errorType))
            }
        }
    }

    /**
     * The title is resolved to a string now. resultKey is the key under which the chosen item
     * comes back in BOTTOM_SHEET_RESULT.
     */
    private fun showSelectBottomSheet(resultKey: String, titleRes: Int, items: List<SelectBottomSheetItem>) {
        navigate(
            MainNavigationDirections.actionToSelectBottomSheet(
                resultKey, SelectBottomSheetData(ResourcesUtils.getString(titleRes), items)
            )
        )
    }

    /**
     * resultKey is the key the catalog uses in its RESULT bundle. It is what the when in
     * setupListeners matches on.
     */
    private fun showCatalog(
        contractId: String,
        cargoId: String,
        catalog: CargoRequestCatalog,
        resultKey: String,
        isSuggestResourcesAvailable: Boolean = false
    ) {
        navigate(
            CargoRequestFragmentDirections.actionToCatalogSelection(
                contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable
            )
        )
    }

    /**
     * Resets visibility for every state: the loading view, the error view or the list, with the
     * button row, card and swipe refresh turned off. Callers turn on what they need afterwards.
     * For example, showBlocks() with no arguments leaves only the list visible.
     */
    private fun showBlocks(loading: Boolean = false, error: Boolean = false) {
        binding.loadingView.isVisible = loading
        binding.errorView.root.isVisible = error
        binding.list.isVisible = !loading && !error
        binding.buttonsContainer.isVisible = false
        binding.card.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
    }

    /**
     * The reset comes first, so swipe refresh is turned back on only after showBlocks has turned
     * it off.
     */
    private fun showCargoRequest(data: CargoRequestScreenData, isRefreshing: Boolean) {
        showBlocks()
        setActionBarTitle(ResourcesUtils.getString(R.string.title_cargo_request))
        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = isRefreshing
        // The list is locked while the request is being made and unlocked on every other render.
        if (data.isMakingRequest) listExtension?.lock() else listExtension?.unlock()
        val cargoFullInfo = data.cargoFullInfo
        // The timer is set up when auction info exists and hidden otherwise, including when
        // cargoFullInfo is null.
        cargoFullInfo?.cargoDetails?.auctionInfo?.let { auctionTimerContainerView?.setupView(it) }
            ?: auctionTimerContainerView?.hideTimer()
        // A new generator is made for every render, with the same expandedStateHolder.
        val generator = CargoRequestListItemsGenerator(cargoFullInfo, expandedStateHolder)
        val footer = CargoRequestFooter(
            navArgs.requestType, cargoFullInfo?.contracts.orEmpty(), cargoFullInfo?.cargoDetails,
            data.infoForContract, data.cargoRequestFieldSet, data.isMakingRequest, data.hasInvalidField,
            data.isRequestEnabled, data.contractState, data.isPlannedArrivalTimeChanged,
            data.isMarketingPRMBonusMay2025, data.isRecalculation, data.insuranceOptionsState
        )
        val isObligatory = navArgs.requestType == RequestType.Obligatory
        // The header is always filled. The body is empty while the base block is collapsed, and
        // obligatory requests get their own body and footer lists.
        adapter?.update(CargoHeaderAdapter::class.java, generator.createHeaderListItems(data.isBaseBlockExpanded))
        adapter?.update(
            CargoAdapter::class.java,
            when {
                !data.isBaseBlockExpanded -> emptyList()
                isObligatory -> generator.createObligatoryRequestBaseListItems()
                else -> generator.createBaseListItems()
            }
        )
        adapter?.update(
            CargoRequestFooterAdapter::class.java,
            if (isObligatory) generator.createObligatoryRequestFooterListItems(footer) else generator.createFooterListItems(footer)
        )
    }

    /**
     * Planned arrival time mode empties the header and footer and fills the body with time items.
     * The card and button row are shown, while swipe refresh stays off from showBlocks.
     */
    private fun showPlannedArrivalTime(state: CargoRequestScreenState.PlannedArrivalTime) {
        showBlocks()
        binding.card.isVisible = true
        binding.buttonsContainer.isVisible = true
        setActionBarTitle(ResourcesUtils.getString(R.string.title_planned_arrival_time))
        val generator = CargoRequestListItemsGenerator(state.cargoFullInfo, expandedStateHolder)
        adapter?.update(CargoHeaderAdapter::class.java, emptyList())
        adapter?.update(CargoAdapter::class.java, generator.createPlannedArrivalTimeListItems())
        adapter?.update(CargoRequestFooterAdapter::class.java, emptyList())
    }

    /**
     * These keys serve both as list item ids in onSelectionClicked and as keys in the result
     * bundles.
     */
    private companion object {
        const val CONTRACT_KEY = "CONTRACT"
        const val FUEL_CONTRACT_KEY = "FUEL_CONTRACT"
        const val TRUCK_KEY = "TRUCK"
        const val TRAILER_KEY = "TRAILER"
        const val DRIVER_KEY = "DRIVER"
    }
}
