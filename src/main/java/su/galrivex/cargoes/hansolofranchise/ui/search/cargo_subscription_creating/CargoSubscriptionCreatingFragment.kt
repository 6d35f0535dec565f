/*
 * Shows a form of cargo filters for a subscription, keeps it in sync with a view model, and saves
 * it through that view model. The subscription id from the navigation arguments goes to the view
 * model factory. onViewCreated builds the helper views and message showers, starts collecting
 * state and events, and attaches listeners. Each collected state redraws the whole form. Events
 * open the site or trailer selection screens, date pickers or error dialogs, or close the screen
 * after a save. Choices made on the selection screens come back through the "RESULT" fragment
 * result and go to the view model. The helper view fields live from onViewCreated to
 * onDestroyView, which is why every use goes through a safe call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSubscriptionCreatingFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionMode
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TrailerTypesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType
import su.galrivex.cargoes.hansolofranchise.ui.views.CargoSubscriptionNameInputView
import su.galrivex.cargoes.hansolofranchise.ui.views.CargoWeightAndCapacityView
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog
import su.galrivex.cargoes.hansolofranchise.ui.views.FromToFilterView
import su.galrivex.cargoes.hansolofranchise.ui.views.PeriodView
import su.galrivex.cargoes.hansolofranchise.ui.views.PlacementTypeFilterView
import su.galrivex.cargoes.hansolofranchise.ui.views.SwitchWithDescriptionView
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.CargoSubscriptionCreatingMessages
import su.galrivex.cargoes.hansolofranchise.utils.cargos.payment.PaymentDescriptionCreator
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

/**
 * The fragment is itself the callback target for keyboard visibility, the name input view, the
 * period view and the options menu, so those helpers call straight back into the methods below.
 */
class CargoSubscriptionCreatingFragment :
    BaseNavigationFragment(R.layout.cargo_subscription_creating_fragment),
    KeyboardVisibilityListener,
    CargoSubscriptionNameInputView.CargoSubscriptionNameInputViewListener,
    PeriodView.PeriodViewListener,
    MenuProvider {

    private val binding by viewBinding(CargoSubscriptionCreatingFragmentBinding::bind)

    private val args by navArgs<CargoSubscriptionCreatingFragmentArgs>()

    /**
     * The view model is created lazily on first access, so navArgs is read at that moment, not
     * when the fragment is constructed. The factory gets cargoSubscriptionId from the arguments.
     */
    private val viewModel by viewModels<CargoSubscriptionCreatingViewModel> {
        CargoSubscriptionCreatingViewModelFactory(
            cargoSubscriptionId = args.cargoSubscriptionId
        )
    }

    /**
     * messagesShower reports load errors and creatingErrorMessagesShower reports save errors, both
     * on this fragment's view. parentMessageShower draws on the parent fragment's view, so a
     * message shown just before this screen closes stays visible.
     */
    private var messagesShower: MessagesShower? = null
    private var creatingErrorMessagesShower: CargoSubscriptionCreatingMessages? = null
    private var parentMessageShower: MessagesShower? = null

    private var nameInputView: CargoSubscriptionNameInputView? = null
    private var periodView: PeriodView? = null
    private var expressPaymentSwitchView: SwitchWithDescriptionView? = null

    private var cargoWeightAndCapacityView: CargoWeightAndCapacityView? = null

    private var fromFilterView: FromToFilterView? = null
    private var toFilterView: FromToFilterView? = null

    private var placementTypeFilterView: PlacementTypeFilterView? = null

    /**
     * Mirrors the last screen data's isCanReset so that onPrepareMenu, which is called outside the
     * state collector, can decide whether the reset item shows.
     */
    private var isCanReset = false

    /**
     * setupDirectionViewsFromTo must run before initListeners, because initListeners attaches the
     * cancel listeners through fromFilterView and toFilterView. If those are still null, the
     * listeners are skipped without any error. The collectors only start at STARTED, which comes
     * after this method, so cargoWeightAndCapacityView exists before the first state is drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is tied to the view lifecycle. Its items are present only while the
        // view is RESUMED, and it is removed when the view is destroyed.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        showActionBar()

        setupDirectionViewsFromTo()

        setupPlacementTypeView()

        initNameInputView()

        initPeriodView()

        initExpressPaymentSwitchView()

        initMessagesShowers(view)

        observeViewModel()
        initListeners()

        setupFragmentResultListeners()

        setupCargoWeightAndCapacityView()

        setKeyboardVisibilityListener(this)
    }

    /**
     * Drops every helper that holds view references before the base class tears down the view. Any
     * later safe calls on these fields do nothing.
     */
    override fun onDestroyView() {
        nameInputView = null
        periodView = null
        expressPaymentSwitchView = null
        messagesShower = null
        creatingErrorMessagesShower = null
        parentMessageShower = null
        cargoWeightAndCapacityView = null
        fromFilterView = null
        toFilterView = null
        placementTypeFilterView = null
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filters_menu, menu)
    }

    /**
     * Called again after each activity?.invalidateMenu() in handleFilters. The safe call leaves
     * the menu untouched if it has no reset item.
     */
    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.reset_filters)?.isVisible = isCanReset
    }

    override fun onKeyboardShow() {
        super.onKeyboardShow()
    }

    /**
     * Lets the name input react to the keyboard closing, then removes focus from the weight and
     * capacity fields.
     */
    override fun onKeyboardHide() {
        super.onKeyboardHide()
        nameInputView?.onKeyBoardHide()
        clearFocus()
    }

    /**
     * On each focus request, a callback is registered that forwards names typed by the user to the
     * view model, and then the keyboard is shown.
     */
    override fun onInputViewFocusRequested() {
        nameInputView?.doAfterNameChangedByUser { subscriptionName ->
            viewModel.onSubscriptionNameChangedByUser(subscriptionName)
        }
        showKeyboard()
    }

    /**
     * Only the start and end pickers are routed. Any other PeriodDatePickers value is ignored.
     */
    override fun onPeriodClicked(datePicker: PeriodDatePickers) {
        when (datePicker) {
            PeriodDatePickers.PERIOD_START -> viewModel.onPeriodStartClicked()
            PeriodDatePickers.PERIOD_END -> viewModel.onPeriodEndClicked()
            else -> Unit
        }
    }

    override fun onPeriodDateCleared(datePicker: PeriodDatePickers) {
        when (datePicker) {
            PeriodDatePickers.PERIOD_START -> viewModel.onPeriodStartCleared()
            PeriodDatePickers.PERIOD_END -> viewModel.onPeriodEndCleared()
            else -> Unit
        }
    }

    /**
     * Returns true only for the reset item, marking it handled. Any other item returns false so
     * other menu providers can handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.reset_filters -> {
                viewModel.onResetButtonClicked()
                true
            }
            else -> false
        }
    }

    private fun initNameInputView() {
        nameInputView = binding.nameInputView.let { view ->
            CargoSubscriptionNameInputView(view.root, this)
        }
    }

    private fun initPeriodView() {
        periodView = PeriodView(binding.periodView, this)
    }

    /**
     * requireParentFragment and requireView throw if this fragment has no parent or the parent has
     * no view, so this must run while the parent's view exists.
     */
    private fun initMessagesShowers(view: View) {
        messagesShower = MessagesShower(
            lifecycleOwner = viewLifecycleOwner,
            view = view,
            layoutInflater = layoutInflater
        )
        creatingErrorMessagesShower = CargoSubscriptionCreatingMessages(
            lifecycleOwner = viewLifecycleOwner,
            view = view,
            layoutInflater = layoutInflater
        )
        val parentFragment = requireParentFragment()
        parentMessageShower = MessagesShower(
            lifecycleOwner = parentFragment.viewLifecycleOwner,
            view = parentFragment.requireView(),
            layoutInflater = parentFragment.layoutInflater
        )
    }

    /**
     * repeatOnLifecycle cancels both collectors when the view drops below STARTED and relaunches
     * them when it returns. The two separate launches let state and events be collected at the
     * same time, because each collect suspends for as long as its flow runs.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private fun setupPlacementTypeView() {
        placementTypeFilterView = PlacementTypeFilterView(binding.placementTypeSelection, viewLifecycleOwner)
    }

    /**
     * Suspends for as long as the flow is collected. The when covers the three screen states, and
     * each one redraws the visibility of the loading, error, content and button areas.
     */
    internal suspend fun observeState() {
        viewModel.screenStateFlow
            .collect { state ->
                when (state) {
                    is CargoSubscriptionCreatingScreenState.Idle ->
                        handleIdleScreenState(state)
                    is CargoSubscriptionCreatingScreenState.Error ->
                        handleErrorState(state)
                    is CargoSubscriptionCreatingScreenState.SubscriptionLoading ->
                        handleSubscriptionLoadingScreenState(state)
                }
            }
    }

    /**
     * Idle shows the form and buttons. The save button shows its loading look only while
     * isSubscriptionSaving is true.
     */
    private fun handleIdleScreenState(state: CargoSubscriptionCreatingScreenState.Idle) {
        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
        binding.scrollContent.isVisible = true
        binding.buttonsContainer.isVisible = true

        binding.saveButton.setLoading(state.data.isSubscriptionSaving)

        handleSubscriptionName(state.data.cargoSubscriptionName)
        handleFilters(state.data)
    }

    /**
     * Leaves only the error view visible and shows the error as a message. The repeat button in
     * the error view calls onRepeatButtonClicked.
     */
    private fun handleErrorState(state: CargoSubscriptionCreatingScreenState.Error) {
        binding.loadingView.isVisible = false
        binding.scrollContent.isVisible = false
        binding.buttonsContainer.isVisible = false
        binding.errorView.root.isVisible = true
        messagesShower?.showMessageByExecutionError(state.error)
    }

    /**
     * The content stays hidden but is still filled from the state data, so the form already holds
     * the values when Idle arrives. The save button is forced into loading.
     */
    private fun handleSubscriptionLoadingScreenState(state: CargoSubscriptionCreatingScreenState.SubscriptionLoading) {
        binding.loadingView.isVisible = true
        binding.errorView.root.isVisible = false
        binding.scrollContent.isVisible = false
        binding.buttonsContainer.isVisible = false

        binding.saveButton.setLoading(true)

        handleSubscriptionName(state.data.cargoSubscriptionName)
        handleFilters(state.data)
    }

    /**
     * Each event type maps to exactly one handler. Loading and unloading selection share
     * navigateToSitesSelection and differ only in SiteType.
     */
    internal suspend fun observeEvents() {
        viewModel.screenEventFlow
            .collect { event ->
                when (event) {
                    is CargoSubscriptionCreatingScreenEvent.ShowSubscriptionSavedEvent ->
                        handleSubscriptionSavedEvent()
                    is CargoSubscriptionCreatingScreenEvent.NavigateToLoadingSitesSelectionEvent ->
                        navigateToSitesSelection(event.sites, SiteType.LOADING)
                    is CargoSubscriptionCreatingScreenEvent.NavigateToUnloadingSitesSelectionEvent ->
                        navigateToSitesSelection(event.sites, SiteType.UNLOADING)
                    is CargoSubscriptionCreatingScreenEvent.NavigateToTrailerTypesSelectionEvent ->
                        navigateToTrailerTypesSelection(event.types)
                    is CargoSubscriptionCreatingScreenEvent.ShowPeriodStartSelectionEvent ->
                        showPeriodStartDatePicker(event.date, event.minimumDate)
                    is CargoSubscriptionCreatingScreenEvent.ShowPeriodEndSelectionEvent ->
                        showPeriodEndDatePicker(event.date, event.minimumDate)
                    is CargoSubscriptionCreatingScreenEvent.ShowEmptySubscriptionCreatingErrorEvent ->
                        showEmptySubscriptionCreatingErrorMessage()
                    is CargoSubscriptionCreatingScreenEvent.ShowSubscriptionCreatingErrorEvent ->
                        showSubscriptionCreatingErrorMessage(event)
                    is CargoSubscriptionCreatingScreenEvent.ShowSubscriptionUpdatingErrorEvent ->
                        showSubscriptionUpdatingErrorMessage(event)
                }
            }
    }

    /**
     * The message goes to the parent's shower because this view is about to go away. The saved
     * result is posted before going back, so the previous screen can receive it.
     */
    private fun handleSubscriptionSavedEvent() {
        parentMessageShower?.showMessage(getString(R.string.description_subscription_saved))
        setSubscriptionSavedFragmentResult()
        onBackPressed()
    }

    /**
     * Selected sites are packed with SitesSelectionMode.FromSubscription, so the selection screen
     * knows its caller is this form.
     */
    private fun navigateToSitesSelection(
        sites: Set<Site>,
        siteType: SiteType
    ) {
        val sitesSelectionScreenData =
            SitesSelectionScreenData(
                selectedSites = sites,
                siteType = siteType,
                mode = SitesSelectionMode.FromSubscription
            )
        // Navigation happens only when checkNavigationDirections returns true. If the "id"
        // argument is empty or serialization fails, the screen still opens but nothing is stored
        // for it. Any exception from this block is printed and swallowed, so a failed navigation
        // leaves the user on this form.
        val directions = MainNavigationDirections.actionToSitesSelectionFragment()
        try {
            if (checkNavigationDirections(directions)) {
                // Screen data is handed over through NavObjectStore under the destination's "id" argument
                val id = directions.arguments.getString("id") ?: ""
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(SitesSelectionScreenData::class.java)
                    val json = runCatching { jsonAdapter.toJson(sitesSelectionScreenData) }.getOrNull() ?: ""
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(id, json)
                    }
                }
                navController.navigate(directions)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same NavObjectStore pattern as navigateToSitesSelection, but with the current
     * trailer types and this fragment's own action to the trailer types selection.
     */
    private fun navigateToTrailerTypesSelection(trailerTypes: Set<TrailerType>) {
        val screenData = TrailerTypesSelectionScreenData(trailerTypes)
        val directions = CargoSubscriptionCreatingFragmentDirections
            .actionSubscriptionCreatingToTrailerTypesSelection()
        try {
            if (checkNavigationDirections(directions)) {
                // Screen data is handed over through NavObjectStore under the destination's "id" argument
                val id = directions.arguments.getString("id") ?: ""
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(TrailerTypesSelectionScreenData::class.java)
                    val json = runCatching { jsonAdapter.toJson(screenData) }.getOrNull() ?: ""
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(id, json)
                    }
                }
                navController.navigate(directions)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The date chosen in the picker goes to onPeriodStartChanged. Earlier dates are blocked by the
     * minimum date given in the event.
     */
    private fun showPeriodStartDatePicker(periodStart: DateTime, minimumDate: DateTime) {
        showDatePicker(periodStart, minimumDate) { date ->
            viewModel.onPeriodStartChanged(date)
        }
    }

    /**
     * The same as the start picker, but the chosen date goes to onPeriodEndChanged.
     */
    private fun showPeriodEndDatePicker(periodEnd: DateTime, minimumDate: DateTime) {
        showDatePicker(periodEnd, minimumDate) { date ->
            viewModel.onPeriodEndChanged(date)
        }
    }

    /**
     * Opens the shared error dialog with the text asking the user to specify subscription
     * parameters.
     */
    private fun showEmptySubscriptionCreatingErrorMessage() {
        val errorTitle = getString(R.string.title_specify_cargo_subscription_parameters)
        val errorDescription = getString(R.string.description_specify_cargo_subscription_parameters)
        val action = createActionToErrorDialog(errorTitle, errorDescription)
        navigate(action)
    }

    /**
     * A SameSubscriptionExists error gets its own dialog. Any other creation error is shown
     * through creatingErrorMessagesShower.
     */
    private fun showSubscriptionCreatingErrorMessage(
        event: CargoSubscriptionCreatingScreenEvent.ShowSubscriptionCreatingErrorEvent
    ) {
        if (event.error is CreateCargoSubscriptionExecutionError.SameSubscriptionExists) {
            showSameSubscriptionExistsErrorMessage()
        } else {
            creatingErrorMessagesShower?.showMessageByExecutionError(event.error)
        }
    }

    /**
     * Update errors are checked against the same
     * CreateCargoSubscriptionExecutionError.SameSubscriptionExists type as creation errors and are
     * shown the same way.
     */
    private fun showSubscriptionUpdatingErrorMessage(
        event: CargoSubscriptionCreatingScreenEvent.ShowSubscriptionUpdatingErrorEvent
    ) {
        if (event.error is CreateCargoSubscriptionExecutionError.SameSubscriptionExists) {
            showSameSubscriptionExistsErrorMessage()
        } else {
            creatingErrorMessagesShower?.showMessageByExecutionError(event.error)
        }
    }

    private fun handleSubscriptionName(subscriptionName: String?) {
        nameInputView?.setName(subscriptionName)
    }

    /**
     * This overload adds the menu handling to the filter drawing. It updates the fragment's menu
     * visibility and isCanReset, then calls invalidateMenu so onPrepareMenu runs again with the
     * new flag.
     */
    private fun handleFilters(screenData: CargoSubscriptionCreatingScreenData) {
        handleFilters(screenData.cargosFilters)
        setMenuVisibility(screenData.isCanReset)
        isCanReset = screenData.isCanReset
        activity?.invalidateMenu()
    }

    /**
     * Pushes every filter value into its view. Setting isChecked on a switch fires the listener
     * from initListeners only when the value actually changes, and that listener then reports the
     * same value back to the view model.
     */
    private fun handleFilters(filters: CargosFilters) {
        periodView?.setPeriod(filters.periodStart, filters.periodEnd)

        val isExpressPayment = filters.isExpressPayment
        expressPaymentSwitchView?.setCheckedState(isExpressPayment)

        binding.onlyDirectRunSwitch.isChecked = filters.onlyDirectRun
        binding.notificationsSwitch.isChecked = filters.isNotificationsEnabled

        // Site sets become comma-separated labels. An empty set gives "", which setupValues treats
        // as no value.
        val fromValue = filters.loadingSites.getSitesConcatenatedString()
        val toValue = filters.unloadingSites.getSitesConcatenatedString()
        setupValues(fromValue, toValue)

        setupCargoWeightAndCapacityValues(
            fromWeight = filters.cargoWeightFrom,
            toWeight = filters.cargoWeightTo,
            fromVolume = filters.capacityFrom,
            toVolume = filters.capacityTo
        )

        showTrailerTypes(filters.trailerTypes)

        placementTypeFilterView?.showPlacementTypesView(
            selectedPlacementTypes = filters.placementTypes,
            onPlacementTypesChanged = viewModel::onPlacementTypeChanged,
        )
    }

    /**
     * The trailer types line is hidden when no type has a name, for example when the set is empty.
     */
    private fun showTrailerTypes(trailerTypes: Set<TrailerType>) {
        val trailerTypesConcatenatedString = trailerTypes.getTrailerTypesConcatenatedString()
        binding.trailerTypesText.isVisible = trailerTypesConcatenatedString.isNotEmpty()
        binding.trailerTypesText.text = trailerTypesConcatenatedString
    }

    /**
     * Sites with a null label are skipped. Labels "A", null and "B" give "A, B".
     */
    private fun Collection<Site>.getSitesConcatenatedString(): String =
        mapNotNull { site -> site.label }.joinToString(", ")

    private fun Collection<TrailerType>.getTrailerTypesConcatenatedString(): String =
        mapNotNull { type -> type.name }.joinToString(", ")

    /**
     * All selection screens reply under the single key "RESULT". One bundle may hold several of
     * the lists, and each list present is handled on its own.
     */
    private fun setupFragmentResultListeners() {
        setFragmentResultListener("RESULT") { _, result ->
            if (result.containsKey("LOADING_SITES")) {
                onLoadingSitesReceived(result)
            }

            if (result.containsKey("UNLOADING_SITES")) {
                onUnloadingSitesReceived(result)
            }

            if (result.containsKey("TRAILER_TYPES")) {
                onTrailerTypesReceived(result)
            }
        }
    }

    /**
     * A missing or unreadable list becomes an empty set. toSet removes duplicates before the view
     * model gets them.
     */
    private fun onLoadingSitesReceived(result: Bundle) {
        val selectedSites =
            BundleCompat.getParcelableArrayList(
                result,
                "LOADING_SITES",
                Site::class.java
            )?.toSet()
                ?: emptySet()
        viewModel.onLoadingSitesChanged(selectedSites)
    }

    private fun onUnloadingSitesReceived(result: Bundle) {
        val selectedSites =
            BundleCompat.getParcelableArrayList(
                result,
                "UNLOADING_SITES",
                Site::class.java
            )?.toSet()
                ?: emptySet()
        viewModel.onUnloadingSitesChanged(selectedSites)
    }

    private fun onTrailerTypesReceived(result: Bundle) {
        val selectedTypes =
            BundleCompat.getParcelableArrayList(
                result,
                "TRAILER_TYPES",
                TrailerType::class.java
            )?.toSet()
                ?: emptySet()
        viewModel.onTrailerTypesChanged(selectedTypes)
    }

    /**
     * Save first removes focus from the weight and capacity fields, then asks the view model to
     * save.
     */
    private fun initListeners() {
        binding.saveButton.setOnClickListener {
            clearFocus()
            viewModel.onSaveButtonClicked()
        }

        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }

        binding.filterFromContainer.root.setOnClickListener {
            viewModel.onLoadingSitesSelectionClicked()
        }

        binding.filterToContainer.root.setOnClickListener {
            viewModel.onUnloadingSitesSelectionClicked()
        }

        binding.trailerTypesView.setOnClickListener {
            viewModel.onTrailerTypesSelectionClicked()
        }

        binding.onlyDirectRunSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onOnlyDirectRunChanged(isChecked)
        }

        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onNotificationsChanged(isChecked)
        }

        binding.filterSwapBtn.setOnClickListener {
            viewModel.onSwapDirection()
        }

        // These safe calls rely on setupDirectionViewsFromTo having run earlier in onViewCreated.
        fromFilterView?.setupCancelListener {
            viewModel.onDirectionFromReset()
        }

        toFilterView?.setupCancelListener {
            viewModel.onDirectionToReset()
        }

        setFragmentResultListeners()
    }

    /**
     * The switch is labelled with the EXPRESS payment title and icon and gets a spannable
     * description from PaymentDescriptionCreator. Only user toggles reach the view model, through
     * the listener.
     */
    private fun initExpressPaymentSwitchView() {
        val listener = object : SwitchWithDescriptionView.SwitchWithDescriptionViewListener {
            override fun onSwitchStateChanged(isChecked: Boolean) {
                viewModel.onExpressPaymentChanged(isChecked)
            }
        }

        expressPaymentSwitchView = binding.expressPaymentSwitchView.let { view ->
            SwitchWithDescriptionView(view).apply {
                val paymentMethodResources = PaymentMethodResources.EXPRESS
                val description = PaymentDescriptionCreator.create(
                    paymentMethodResources = paymentMethodResources
                )
                val paymentTitle = getString(paymentMethodResources.labelResource)
                setupLabel(
                    label = paymentTitle,
                    labelStartIconResource = paymentMethodResources.labelDrawableResource
                )
                setSpannableDescription(description)
                setListener(listener)
            }
        }
    }

    /**
     * When the error dialog reports that it was closed, the view model is told that the saving
     * error was dismissed.
     */
    private fun setFragmentResultListeners() {
        setFragmentResultListener("ERROR_DIALOG_CLOSED") { _, _ ->
            viewModel.onSubscriptionSavingErrorClosed()
        }
    }

    private fun showSameSubscriptionExistsErrorMessage() {
        val errorTitle = getString(R.string.title_same_cargo_subscription)
        val errorDescription = getString(R.string.description_same_cargo_subscription)
        val action = createActionToErrorDialog(errorTitle, errorDescription)
        navigate(action)
    }

    private fun createActionToErrorDialog(
        errorTitle: String,
        errorDescription: String
    ): NavDirections =
        CargoSubscriptionCreatingFragmentDirections.actionSubscriptionCreatingToErrorDialog(
            errorTitle,
            errorDescription
        )

    /**
     * canNavigate works as a guard so that repeated taps cannot open a second picker while one is
     * showing. A call made while it is false is ignored. The flag is set back to true on date set,
     * dismiss or cancel, so the next request can open a picker.
     */
    private fun showDatePicker(
        date: DateTime,
        minimumDate: DateTime,
        onDateChangedAction: (DateTime) -> Unit
    ) {
        if (canNavigate) {
            canNavigate = false
            val dateTimePickerListener = object : DateTimePickerDialog.OnDateTimeSetListener {
                override fun onDateSet(date: DateTime) {
                    canNavigate = true
                    onDateChangedAction(date)
                }
            }
            val dialog = DateTimePickerDialog(requireContext(), dateTimePickerListener, date)
            dialog.setMinimumDate(minimumDate)
            dialog.setOnDismissListener {
                canNavigate = true
            }
            dialog.setOnCancelListener {
                canNavigate = true
            }
            dialog.show()
        }
    }

    /**
     * The result key and the bundle entry share the same name. The value is always true.
     */
    private fun setSubscriptionSavedFragmentResult() {
        val result = bundleOf(
            "CARGOS_SUBSCRIPTION_SAVED" to true
        )
        setFragmentResult("CARGOS_SUBSCRIPTION_SAVED", result)
    }

    private fun setupDirectionViewsFromTo() {
        fromFilterView = binding.filterFromContainer.let(::FromToFilterView)
        toFilterView = binding.filterToContainer.let(::FromToFilterView)
    }

    /**
     * The swap button shows when either side has text. From "X" and an empty To still shows it.
     * Both empty hides it.
     */
    private fun setupValues(fromValue: String?, toValue: String?) {
        binding.filterSwapBtn.isVisible = !fromValue.isNullOrEmpty() || !toValue.isNullOrEmpty()

        fromFilterView?.setupValue(fromValue, ResourcesUtils.getString(R.string.direction_from))
        toFilterView?.setupValue(toValue, ResourcesUtils.getString(R.string.direction_to))
    }

    private fun setupCargoWeightAndCapacityValues(
        fromWeight: Double?,
        toWeight: Double?,
        fromVolume: Double?,
        toVolume: Double?
    ) {
        cargoWeightAndCapacityView?.setCargoWeightAndCapacityValues(
            fromWeight,
            toWeight,
            fromVolume,
            toVolume
        )
    }

    /**
     * The view's callbacks are bound directly to the view model methods. The scroll touch listener
     * returns false, so hiding the keyboard does not stop scrolling.
     */
    private fun setupCargoWeightAndCapacityView() {
        cargoWeightAndCapacityView = CargoWeightAndCapacityView(
            onCargoWeightChanged = viewModel::onCargoWeightChanged,
            onCargoCapacityChanged = viewModel::onCargoCapacityChanged,
            resetCargoWeightFrom = viewModel::resetCargoWeightFrom,
            resetCargoWeightTo = viewModel::resetCargoWeightTo,
            resetCargoCapacityFrom = viewModel::resetCargoCapacityFrom,
            resetCargoCapacityTo = viewModel::resetCargoCapacityTo
        ).also { view ->
            view.initViews(
                binding.cargoWeightView.fromWeight,
                binding.cargoWeightView.fromWeightEditText,
                binding.cargoWeightView.toWeight,
                binding.cargoWeightView.toWeightEditText,
                binding.cargoVolumeView.fromVolume,
                binding.cargoVolumeView.fromVolumeEditText,
                binding.cargoVolumeView.toVolume,
                binding.cargoVolumeView.toVolumeEditText,
            )
            view.setupCargoEditTextListeners()
        }

        binding.scrollContent.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    /**
     * Only the weight and capacity fields lose focus here. The name input is not affected.
     */
    private fun clearFocus() {
        cargoWeightAndCapacityView?.clearFocus()
    }
}
