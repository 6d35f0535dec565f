/*
 * Shows an editable cargo request as a list of items, built from an EditRequestDetails object that
 * is read as JSON from NavObjectStore under the id held in the fragment arguments. Clicks from the
 * list's view holders go to the view model. While the view is at least STARTED, the fragment
 * collects two view model flows. Screen state switches between the loading, error and list views
 * and regenerates the list items. One-off events show messages, scroll to an empty field or open
 * the catalog, verification and help screens. Catalog choices come back as a fragment result keyed
 * by trailer, truck or driver and are handed to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo_edit.MyCargoEditAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.databinding.CargoRequestFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.EditRequestDetails
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.TransportationRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details.EditRequestDetailsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details.EditRequestDetailsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ExpandableDocumentViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.PaymentSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.SelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestMessages
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

/**
 * The fragment implements the view holder listener interfaces itself, so the adapter is given the
 * fragment for each listener role instead of separate callback objects.
 */
class EditRequestDetailsFragment : BaseNavigationFragment(R.layout.cargo_request_fragment),
    HeadingExpandableViewHolder.HeadingExpandableViewHolderListener,
    ButtonViewHolder.ButtonViewHolderListener,
    ExpandableDocumentViewHolder.ExpandableDocumentViewHolderListener,
    SelectionViewHolder.SelectionViewHolderListener,
    PaymentSelectionViewHolder.PaymentSelectionViewHolderListener,
    OnHelpClickListener {

    private val binding by viewBinding(CargoRequestFragmentBinding::bind)
    private val navArgs: EditRequestDetailsFragmentArgs by navArgs()
    /**
     * Parsed on first access, which happens when the view model factory runs or when back is
     * pressed. A missing id, missing JSON or failed parse throws at that point.
     */
    private val requestDetails: EditRequestDetails by lazy { getEditRequestDetailsFromArguments() }
    /**
     * The factory needs both the contract id and the parsed request details, so creating the view
     * model also forces the lazy parse above.
     */
    private val viewModel by viewModels<EditRequestDetailsViewModel> {
        EditRequestDetailsViewModelFactory(navArgs.contractId, requestDetails)
    }
    /**
     * Held on the fragment rather than the view, so toggled states outlive a view recreation for
     * as long as this fragment instance lives.
     */
    private val expandedStateHolder = ExpandedStateHolder()

    /**
     * These view-bound helpers are created in onViewCreated and cleared in onDestroyView. The
     * later !! uses assume they run only while a view exists.
     */
    private var listExtension: ListExtension? = null
    private var adapter: EditRequestDetailsAdapter? = null
    private var messages: MessagesShower? = null
    private var requestMessages: RequestMessages? = null

    /**
     * setupList and setupMessages must run before observeState, because state and event handlers
     * dereference the adapter, list extension and message helpers as soon as collection starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupAppBar()
        setupMessages()
        setupListeners()
        setupOnBackPressedDispatcher()
        observeState()
    }

    /**
     * Dropping these references before super releases the objects built around the old view, so
     * they are not kept after it is destroyed.
     */
    override fun onDestroyView() {
        adapter = null
        listExtension = null
        messages = null
        requestMessages = null
        super.onDestroyView()
    }

    /**
     * Only EXPANDABLE_TEXT items toggle their expanded state. Every other item type is ignored.
     */
    override fun onExpandButtonClicked(listItem: ListItem) {
        when (listItem.type) {
            ListItemTypes.EXPANDABLE_TEXT -> expandedStateHolder.toggleExpand(listItem.id)
            else -> {}
        }
    }

    /**
     * Only the button item whose id is "MAKE_REQUEST" triggers an action. Any other button id does
     * nothing.
     */
    override fun onButtonClicked(listItem: ListItem) {
        when (listItem.id) {
            "MAKE_REQUEST" -> viewModel.onMakeRequestButtonClicked()
        }
    }

    /**
     * The selection item ids are the same constants used as keys in the fragment result bundle and
     * as the result key for the catalog screen.
     */
    override fun onSelectionClicked(listItem: ListItem) {
        when (listItem.id) {
            DRIVER_KEY -> viewModel.onDriversSelectClicked()
            TRUCK_KEY -> viewModel.onTruckSelectClicked()
            TRAILER_KEY -> viewModel.onTrailersSelectClicked()
        }
    }

    override fun onPaymentSelected(paymentMethod: PaymentMethod) {
        viewModel.onPaymentSelected(paymentMethod)
    }

    /**
     * Sends the cancel-edit analytics event with the request id before the base back handling. The
     * dispatcher callback registered below also routes through here.
     */
    override fun onBackPressed(shouldHideKeyboard: Boolean) {
        MyCargoEditAnalytics.sendCancelEditEvent(requestDetails.requestId)
        super.onBackPressed(shouldHideKeyboard)
    }

    override fun onHelpClick(listItem: HelpHintData) {
        viewModel.onHelpItemClicked(listItem)
    }

    /**
     * Fails in one of three ways: the id argument is absent, the store has no JSON for it, or
     * parsing throws or returns null.
     */
    private fun getEditRequestDetailsFromArguments(): EditRequestDetails {
        val id = arguments?.getString(KEY_ID)
            ?: throw IllegalArgumentException("$KEY_ID not found in arguments")
        val json = NavObjectStore.getJson(id)
            ?: throw IllegalStateException("json not found in NavObjectStore")
        val adapter = NavObjectStore.getJsonAdapter(EditRequestDetails::class.java)
        // runCatching folds both parser exceptions and a null result into null, which is then
        // rethrown as a NullPointerException.
        return runCatching { adapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }

    /**
     * The adapter gets the fragment in four listener slots, matching its constructor order.
     */
    private fun setupList() {
        adapter = EditRequestDetailsAdapter(layoutInflater, this, this, this, this)
        listExtension = ListExtension(binding.list).apply {
            setAdapter(this@EditRequestDetailsFragment.adapter!!)
        }
    }

    private fun setupAppBar() {
        setActionBarTitle(ResourcesUtils.getString(R.string.title_cargo_request))
    }

    private fun setupMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
        requestMessages = RequestMessages(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupListeners() {
        with(binding) {
            // Pull-to-refresh and the error view's repeat button both go to the view model, which
            // decides what to reload.
            swipeRefreshView.setOnRefreshListener { viewModel.onRefreshTriggered() }
            errorView.repeatButton.setOnClickListener { viewModel.onRepeatButtonClicked() }
        }
        setupFragmentResultListener()
    }

    /**
     * Only the first key found is handled, checked in the order trailer, truck, driver.
     * BundleCompat.getParcelable returns null when the value is absent or of another type, and
     * that null is passed on unchanged.
     */
    private fun setupFragmentResultListener() {
        setFragmentResultListener(RESULT_KEY) { _, bundle ->
            when {
                bundle.containsKey(TRAILER_KEY) -> {
                    val trailer = BundleCompat.getParcelable(bundle, TRAILER_KEY, Trailer::class.java)
                    viewModel.onTrailerSelected(trailer)
                }
                bundle.containsKey(TRUCK_KEY) -> {
                    val truck = BundleCompat.getParcelable(bundle, TRUCK_KEY, Truck::class.java)
                    viewModel.onTruckSelected(truck)
                }

                bundle.containsKey(DRIVER_KEY) -> {
                    val driver = BundleCompat.getParcelable(bundle, DRIVER_KEY, Driver::class.java)
                    viewModel.onDriverSelected(driver)
                }
            }

        }
    }

    /**
     * repeatOnLifecycle cancels both collectors when the view drops below STARTED and relaunches
     * them when it returns, so updates never reach a stopped view.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeScreenState() }
                launch { observeEvents() }
            }
        }
    }

    /**
     * Starting renders nothing, so the layout keeps whatever visibility it had until another state
     * arrives.
     */
    private suspend fun observeScreenState() {
        viewModel.screenStateFlow.collect { value ->
            when (value) {
                is EditRequestDetailsScreenState.Starting -> Unit
                is EditRequestDetailsScreenState.Error -> handleErrorState(value)
                is EditRequestDetailsScreenState.Loading -> handleLoadingState()
                is EditRequestDetailsScreenState.Success -> handleShowCargoRequestState(value)
            }
        }
    }

    /**
     * This is the only state that enables pull-to-refresh. The list is locked while
     * isMakingRequest is true, for example while a submission is in progress.
     */
    private fun handleShowCargoRequestState(state: EditRequestDetailsScreenState.Success) {
        val screenData = state.screenData
        binding.loadingView.isVisible = false
        binding.list.isVisible = true
        binding.errorView.root.isVisible = false
        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = screenData.isRefreshing
        setListLockedState(isLocked = screenData.isMakingRequest)
        updateList(screenData)
    }

    private fun handleLoadingState() {
        binding.loadingView.isVisible = true
        binding.list.isVisible = false
        binding.errorView.root.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
    }

    /**
     * Shows the error view and reports the error through the general message helper. The
     * form-specific helper is used only for events.
     */
    private fun handleErrorState(state: EditRequestDetailsScreenState.Error) {
        binding.loadingView.isVisible = false
        binding.list.isVisible = false
        binding.errorView.root.isVisible = true
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
        messages?.showMessageByExecutionError(state.error)
    }

    /**
     * The !! on requestMessages holds because collection runs only between view creation and
     * destruction, after setupMessages has run.
     */
    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { value ->
            when (value) {
                is EditRequestDetailsScreenEvent.MakeEditRequestFormErrorEvent ->
                    requestMessages!!.showMessageByFormDataError(value.error)

                is EditRequestDetailsScreenEvent.MakeEditRequestErrorEvent ->
                    requestMessages!!.showMessageByExecutionError(value.error)

                is EditRequestDetailsScreenEvent.ShowRequestVerificationEvent -> showRequestVerification(value)
                is EditRequestDetailsScreenEvent.ShowFieldWithoutValueEvent -> showFieldWithoutValue(value.fieldSet)
                is EditRequestDetailsScreenEvent.ShowTruckSelectEvent -> showTruckSelect(value)
                is EditRequestDetailsScreenEvent.ShowTrailerSelectEvent -> showTrailerSelect(value)
                is EditRequestDetailsScreenEvent.ShowDriverSelectEvent -> showDriverSelect(value)
                is EditRequestDetailsScreenEvent.ShowHelpDialog -> showHelpDialog(value.data)
            }
        }
    }

    /**
     * The finder looks through the adapter's current items, so the scroll target matches the list
     * as it was last rendered.
     */
    private fun showFieldWithoutValue(fieldSet: EditRequestDetailsFieldSet) {
        val positionFinder = EditRequestDetailsFieldPositionInListFinder(fieldSet, adapter!!)
        val position = positionFinder.findFirstFieldWithoutValueItemPosition()
        binding.list.smoothScrollToPosition(position)
    }

    /**
     * The trailer catalog is given the selected truck id and the current trailer, with null in its
     * last position.
     */
    private fun showTrailerSelect(event: EditRequestDetailsScreenEvent.ShowTrailerSelectEvent) {
        showCatalogSelectScreen(
            resultKey = TRAILER_KEY,
            catalog = CargoRequestCatalog.Trailers(event.selectedTruckId, event.selectedTrailer, null),
            contractId = event.contractId,
            orderPlacementId = event.orderPlacementId
        )
    }

    /**
     * The truck catalog takes only the currently selected truck.
     */
    private fun showTruckSelect(event: EditRequestDetailsScreenEvent.ShowTruckSelectEvent) {
        showCatalogSelectScreen(
            resultKey = TRUCK_KEY,
            catalog = CargoRequestCatalog.Trucks(event.selectedTruck),
            contractId = event.contractId,
            orderPlacementId = event.orderPlacementId,
        )
    }

    private fun showDriverSelect(event: EditRequestDetailsScreenEvent.ShowDriverSelectEvent) {
        showCatalogSelectScreen(
            resultKey = DRIVER_KEY,
            catalog = CargoRequestCatalog.Drivers(event.selectedTruckId, event.selectedDriver, null),
            contractId = event.contractId,
            orderPlacementId = event.orderPlacementId
        )
    }

    /**
     * resultKey tells the catalog screen which key to use in its result bundle, matching the
     * checks in setupFragmentResultListener.
     */
    private fun showCatalogSelectScreen(
        resultKey: String,
        catalog: CargoRequestCatalog,
        contractId: String,
        orderPlacementId: String
    ) {
        val action = EditRequestDetailsFragmentDirections.actionEditRequestDetailsToCatalogSelection(
            contractId,
            orderPlacementId,
            catalog,
            resultKey
        )
        navigate(action)
    }

    /**
     * Packs the event data with the operations request body from this screen's own details into
     * the verification screen's data.
     */
    private fun showRequestVerification(
        event: EditRequestDetailsScreenEvent.ShowRequestVerificationEvent
    ) {
        val data = TransportationRequestVerificationScreenData(
            event.requestId,
            event.requestVerification,
            requestDetails.operationsRequestBody,
            event.transportationStatusName,
            true
        )
        val action = EditRequestDetailsFragmentDirections
            .actionEditRequestDetailsToTransportationRequestVerification()
        // Any Throwable from the navigation check, serialization or navigation is caught and
        // printed, so a failure simply leaves the user on this screen.
        try {
            if (checkNavigationDirections(action)) {
                // The screen data is passed through NavObjectStore as JSON under the argument id
                val id = action.arguments.getString(KEY_ID) ?: ""
                // With an empty id, or with JSON that failed to serialize, nothing is stored, but
                // navigation still goes ahead.
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(TransportationRequestVerificationScreenData::class.java)
                    val json = runCatching { jsonAdapter.toJson(data) }.getOrNull() ?: ""
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(id, json)
                    }
                }
                navController.navigate(action)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * HELP_HINT_KEY is passed with the hint data to the shared help dialog action.
     */
    private fun showHelpDialog(data: HelpHintData) {
        navigate(MainNavigationDirections.actionToHelpHintDialog(HELP_HINT_KEY, data))
    }

    /**
     * A fresh generator builds the full item list on each Success state, and the adapter applies
     * it through a diff instead of a full reload.
     */
    private fun updateList(screenData: EditRequestDetailsScreenData) {
        val generator = EditRequestDetailsGenerator()
        val listItems = generator.createListItems(screenData)
        adapter?.updateWithDiffUtils(listItems)
    }

    private fun setListLockedState(isLocked: Boolean) {
        if (isLocked) {
            listExtension!!.lock()
        } else {
            listExtension!!.unlock()
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed with the view. It calls the
     * no-argument form of onBackPressed, which reaches the override above.
     */
    private fun setupOnBackPressedDispatcher() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    /**
     * KEY_ID names the argument this screen reads its details from, and also the argument of the
     * verification action under which that screen's JSON is stored.
     */
    companion object {
        private const val KEY_ID = "id"
        private const val RESULT_KEY = "RESULT"
        private const val TRAILER_KEY = "TRAILER"
        private const val TRUCK_KEY = "TRUCK"
        private const val DRIVER_KEY = "DRIVER"
        private const val HELP_HINT_KEY = "HELP_HINT"
    }
}
