/*
 * Shows an editable set of cargo search filters and keeps it in sync with FiltersViewModel. User
 * actions on switches, buttons, pickers and helper views go to the view model. The view model's
 * screen state flow redraws every control, its count flow drives the show button, and its event
 * channel triggers navigation, date pickers, messages and fragment results. Sites and trailer-type
 * selection screens get their input as JSON in NavObjectStore under the directions' "id" argument,
 * and send picks back under the "RESULT" fragment result key. Helper view wrappers are created in
 * onViewCreated and nulled in onDestroyView, and every use goes through a safe call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentFiltersBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TrailerTypesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType
import su.galrivex.cargoes.hansolofranchise.ui.views.CargoWeightAndCapacityView
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog
import su.galrivex.cargoes.hansolofranchise.ui.views.FromToFilterView
import su.galrivex.cargoes.hansolofranchise.ui.views.PeriodView
import su.galrivex.cargoes.hansolofranchise.ui.views.PlacementTypeFilterView
import su.galrivex.cargoes.hansolofranchise.ui.views.SwitchWithDescriptionView
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.CargoSubscriptionCreatingMessages
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.cargos.payment.PaymentDescriptionCreator
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAnonymousCarrier
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isFuelAfterLoadingAvailable

/**
 * Acts as its own PeriodView listener, keyboard visibility listener and menu provider, so period
 * picks, keyboard hiding and the reset menu item are all handled here.
 */
class FiltersFragment :
    BaseNavigationFragment(R.layout.fragment_filters),
    PeriodView.PeriodViewListener,
    KeyboardVisibilityListener,
    MenuProvider {
    private val binding by viewBinding(FragmentFiltersBinding::bind)
    private val args by navArgs<FiltersFragmentArgs>()

    /**
     * Scoped to this fragment and built through filtersViewModelFactory, so it survives view
     * recreation while the wrappers below do not.
     */
    private val filtersViewModel by viewModels<FiltersViewModel>(
        factoryProducer = filtersViewModelFactory
    )

    /**
     * The view wrappers below are tied to the current view and are reset to null in onDestroyView;
     * every caller uses a safe call, so a late state or event after the view is gone changes
     * nothing.
     */
    private var messagesShower: CargoSubscriptionCreatingMessages? = null
    private var periodView: PeriodView? = null
    private var expressPaymentSwitchView: SwitchWithDescriptionView? = null
    /**
     * Stays null unless a screen state reports the fuel-after-loading feature, so
     * handleCargosFilters skips that switch for other users.
     */
    private var fuelAfterLoadingSwitchView: SwitchWithDescriptionView? = null

    private var cargoWeightAndCapacityView: CargoWeightAndCapacityView? = null
    private var placementTypeFilterView: PlacementTypeFilterView? = null

    private var fromFilterView: FromToFilterView? = null
    private var toFilterView: FromToFilterView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner with RESUMED, so the menu is shown only while the fragment is
        // resumed and is removed together with the view.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        showActionBar()

        // Order matters: initListeners attaches cancel listeners through fromFilterView and
        // toFilterView, which would silently do nothing if the direction views were not created
        // first.
        setupDirectionViewsFromTo()
        setupPlacementTypeView()
        initMessagesShower(view)
        initPeriodView()
        initExpressPaymentSwitchView()
        setupFiltersView()
        observeState()
        initListeners()
        setupFragmentResultListeners()
        setupCargoWeightAndCapacityView()

        // Keyboard hiding is routed to onKeyboardHide, which drops focus from the weight and
        // capacity fields.
        setKeyboardVisibilityListener(this)
    }

    /**
     * Only the container is bound here; the selected types and the change callback are supplied by
     * handleCargosFilters on every screen state.
     */
    private fun setupPlacementTypeView() {
         placementTypeFilterView = PlacementTypeFilterView(
             placementTypeFilterContainer = binding.placementTypeSelection,
             viewLifecycleOwner = viewLifecycleOwner,
         )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filters_menu, menu)
    }

    /**
     * isMenuVisible is set from isCanReset in handleFiltersState, and the invalidateMenu call that
     * follows it makes this run again.
     */
    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.reset_filters)?.isVisible = isMenuVisible
    }

    /**
     * Returning true consumes the reset item; false leaves any other item to other menu handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.reset_filters -> {
                filtersViewModel.onResetButtonClicked()
                true
            }

            else -> false
        }
    }

    /**
     * All wrappers are dropped before super so none of them keeps a reference to the destroyed
     * view.
     */
    override fun onDestroyView() {
        messagesShower = null
        periodView = null
        expressPaymentSwitchView = null
        fuelAfterLoadingSwitchView = null
        cargoWeightAndCapacityView = null
        placementTypeFilterView = null
        fromFilterView = null
        toFilterView = null

        super.onDestroyView()
    }

    /**
     * The view model is told first, and the base class then handles the back navigation;
     * navigateToSearch also leaves through here, so both exits reach the view model.
     */
    override fun onBackPressed() {
        filtersViewModel.onBackPressed()

        super.onBackPressed()
    }

    /**
     * Only the start and end pickers open a date dialog (through a view model event); any other
     * picker value is ignored.
     */
    override fun onPeriodClicked(datePicker: PeriodDatePickers) {
        when (datePicker) {
            PeriodDatePickers.PERIOD_START ->
                filtersViewModel.onPeriodStartClicked()

            PeriodDatePickers.PERIOD_END ->
                filtersViewModel.onPeriodEndClicked()

            else -> {}
        }
    }

    /**
     * Mirrors onPeriodClicked: clears the matching bound in the view model, and ignores other
     * picker values.
     */
    override fun onPeriodDateCleared(datePicker: PeriodDatePickers) {
        when (datePicker) {
            PeriodDatePickers.PERIOD_START ->
                filtersViewModel.onPeriodStartCleared()

            PeriodDatePickers.PERIOD_END ->
                filtersViewModel.onPeriodEndCleared()

            else -> {}
        }
    }

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        // Removes focus from the weight and capacity inputs once the keyboard is gone.
        clearFocus()
    }

    private fun setupFiltersView() {
        // Initial visibility comes from the navigation argument; hideElements may hide it again
        // later for anonymous carriers.
        binding.notificationContainer.isVisible = args.isSubscription
    }

    /**
     * The three collectors run concurrently in separate launches, so a long-running collector
     * cannot delay the others; the joins keep the block suspended until all three end.
     */
    private fun observeState() {
        repeatOnViewLifecycleStart {
            val screenStateJob = launch {
                observeScreenState()
            }
            val countStateJob = launch {
                observeCountState()
            }
            val eventsJob = launch {
                observeEvents()
            }

            screenStateJob.join()
            countStateJob.join()
            eventsJob.join()
        }
    }

    /**
     * Only the Filters state redraws the screen; every other state leaves the current view
     * untouched.
     */
    internal suspend fun observeScreenState() {
        filtersViewModel.screenStateFlow.collect { screenState ->
            when (screenState) {
                is FiltersScreenState.Filters ->
                    handleFiltersState(screenState.data)

                else -> {}
            }
        }
    }

    /**
     * Runs on every emitted state and redraws the whole screen from it: menu, track button
     * loading, optional controls and then all filter values.
     */
    private fun handleFiltersState(screenData: FiltersScreenData) {
        // invalidateMenu after setMenuVisibility makes onPrepareMenu re-evaluate the reset item
        // with the new value.
        setMenuVisibility(screenData.isCanReset)
        activity?.invalidateMenu()
        binding.trackButton.setLoading(screenData.isSubscriptionCreating)

        // Runs before handleCargosFilters so that the fuel switch wrapper exists when its checked
        // state is applied in the same pass; each qualifying state creates a new wrapper.
        if (screenData.userFeatures.isFuelAfterLoadingAvailable()) {
            showFuelAfterLoadingSwitchView()
        }

        if (screenData.userFeatures.isAnonymousCarrier()) {
            hideElements()
        }

        handleCargosFilters(screenData.cargosFilters)
    }

    /**
     * Nothing in this fragment makes these three views visible again after this runs.
     */
    private fun hideElements() {
        // Для Анонимных Перевозчиков скрываем следующие элементы
        binding.onlyDirectRunContainer.isVisible = false
        binding.notificationContainer.isVisible = false
        binding.trackButton.isVisible = false
    }

    internal suspend fun observeCountState() {
        filtersViewModel.countStateFlow.collect { countScreenState ->
            when (countScreenState) {
                is FoundCargosCountState.Loading ->
                    handleCargosCountLoading()

                is FoundCargosCountState.Count ->
                    handleFoundCargosCount(countScreenState)

                is FoundCargosCountState.Initial ->
                    handleInitialCountState()

                is FoundCargosCountState.NotFound ->
                    handleNotFound()
            }
        }
    }

    /**
     * The plural form of the label is chosen by the count, and the button is enabled so the
     * results can be opened.
     */
    private fun handleFoundCargosCount(countScreenState: FoundCargosCountState.Count) {
        setupShowButton(
            text = ResourcesUtils.getQuantityString(
                R.plurals.show_applications_count,
                countScreenState.count,
            ),
            isLoading = false,
            isEnabled = true,
        )
    }

    /**
     * The button is disabled because there is nothing to show.
     */
    private fun handleNotFound() {
        setupShowButton(
            text = ResourcesUtils.getString(R.string.applications_not_found),
            isLoading = false,
            isEnabled = false,
        )
    }

    /**
     * Before any count is known, the generic search label is shown and the button is enabled.
     */
    private fun handleInitialCountState() {
        setupShowButton(
            text = ResourcesUtils.getString(R.string.button_search_requests),
            isLoading = false,
            isEnabled = true,
        )
    }

    private fun handleCargosCountLoading() {
        // text is left at its null default, so the label is cleared while loading and the button
        // is disabled.
        setupShowButton(isLoading = true, isEnabled = false)
    }

    /**
     * receiveAsFlow hands each event to a single collector exactly once, so an event is not
     * replayed when collection restarts.
     */
    internal suspend fun observeEvents() {
        filtersViewModel.screenEventChannel.receiveAsFlow().collect { event ->
            when (event) {
                is FiltersScreenEvent.NavigateToLoadingSitesSelectionEvent ->
                    navigateToSitesSelection(
                        sites = event.sites,
                        siteType = SiteType.LOADING,
                    )

                is FiltersScreenEvent.NavigateToUnloadingSitesSelectionEvent ->
                    navigateToSitesSelection(
                        sites = event.sites,
                        siteType = SiteType.UNLOADING,
                    )

                is FiltersScreenEvent.NavigateToSearchEvent ->
                    navigateToSearch()

                is FiltersScreenEvent.ShowPeriodStartSelectionEvent ->
                    showPeriodStartDatePicker(
                        periodStart = event.date,
                        minimumDate = event.minimumDate,
                    )

                is FiltersScreenEvent.ShowPeriodEndSelectionEvent ->
                    showPeriodEndDatePicker(
                        periodEnd = event.date,
                        minimumDate = event.minimumDate,
                    )

                is FiltersScreenEvent.NavigateToTrailerTypesSelectionEvent ->
                    showTrailerTypesSelection(event.types)

                is FiltersScreenEvent.ShowSubscriptionCreatedMessageEvent -> {
                    showSubscriptionCreatedMessage()
                }

                is FiltersScreenEvent.ShowEmptySubscriptionCreatingErrorEvent -> {
                    showEmptySubscriptionCreatingErrorMessage()
                }

                is FiltersScreenEvent.ShowSubscriptionCreatingErrorEvent -> {
                    showSubscriptionCreatingErrorMessage(event)
                }

                is FiltersScreenEvent.SetSubscriptionCreatedScreenResultEvent -> {
                    setSubscriptionCreatedFragmentResult(event.isCargoSubscriptionCreated)
                }
            }
        }
    }

    /**
     * canNavigate is cleared before the dialog opens and set again on pick, cancel or dismiss, so
     * a second open event while a picker is showing is dropped.
     */
    private fun showPeriodStartDatePicker(periodStart: DateTime, minimumDate: DateTime) {
        if (canNavigate) {
            canNavigate = false
            showDatePicker(
                initialDate = periodStart,
                minimumDate = minimumDate,
                onDateChangedAction = { date ->
                    canNavigate = true
                    filtersViewModel.onPeriodStartChanged(date)
                }
            )
        }
    }

    /**
     * Same guard as the start picker; the picked date goes to the view model as the new period
     * end.
     */
    private fun showPeriodEndDatePicker(periodEnd: DateTime, minimumDate: DateTime) {
        if (canNavigate) {
            canNavigate = false
            showDatePicker(
                initialDate = periodEnd,
                minimumDate = minimumDate,
                onDateChangedAction = { date ->
                    canNavigate = true
                    filtersViewModel.onPeriodEndChanged(date)
                }
            )
        }
    }

    /**
     * Pushes every field of the filters into its control, so the view model state is the single
     * source of the displayed values.
     */
    private fun handleCargosFilters(cargosFilters: CargosFilters) {
       periodView?.setPeriod(
           periodStart = cargosFilters.periodStart,
           periodEnd = cargosFilters.periodEnd,
       )

        fuelAfterLoadingSwitchView?.setCheckedState(cargosFilters.isFuelAfterLoading)
        expressPaymentSwitchView?.setCheckedState(cargosFilters.isExpressPayment)

        binding.onlyDirectRunSwitch.setChecked(cargosFilters.onlyDirectRun)
        binding.notificationsSwitch.setChecked(cargosFilters.isNotificationsEnabled)

        // Example: loading sites labelled "Moscow" and "Tver" give "Moscow, Tver"; no sites give
        // "", which setupDirectionValues treats as empty.
        setupDirectionValues(
            fromValue = getSitesConcatenatedString(cargosFilters.loadingSites),
            toValue = getSitesConcatenatedString(cargosFilters.unloadingSites),
        )

        setupCargoWeightAndCapacityValues(
            weightFrom = cargosFilters.cargoWeightFrom,
            weightTo = cargosFilters.cargoWeightTo,
            capacityFrom = cargosFilters.capacityFrom,
            capacityTo = cargosFilters.capacityTo,
        )

        showTrailerTypes(cargosFilters.trailerTypes)
        // The callback is passed again on each state, so placement changes always reach the
        // current view model.
        placementTypeFilterView?.showPlacementTypesView(
            selectedPlacementTypes = cargosFilters.placementTypes,
            onPlacementTypesChanged = filtersViewModel::onPlacementTypeChanged
        )
    }

    /**
     * The row is hidden when the joined text is empty, for example with no types or when every
     * type has a null name.
     */
    private fun showTrailerTypes(trailerTypes: Set<TrailerType>) {
        val trailerTypesText = getTrailerTypesConcatenatedString(trailerTypes)
        val isTrailerTypesVisible = trailerTypesText.isNotEmpty()

        with (binding.trailerTypesText) {
            isVisible = isTrailerTypesVisible
            text = trailerTypesText
        }
    }

    /**
     * Sites without a label are skipped rather than shown as blanks.
     */
    private fun getSitesConcatenatedString(sites: Collection<Site>): String =
        sites.mapNotNull { it.label }.joinToString(separator = ", ")

    private fun getTrailerTypesConcatenatedString(trailerTypes: Collection<TrailerType>): String =
        trailerTypes.mapNotNull { it.name }.joinToString(separator = ", ")

    /**
     * Navigation happens only if checkNavigationDirections allows it. An empty id or a failed
     * serialization still navigates, just without stored screen data. Any throwable is printed and
     * swallowed, so a failed navigation leaves the user on this screen.
     */
    private fun showTrailerTypesSelection(trailerTypes: Set<TrailerType>) {
        val screenData = TrailerTypesSelectionScreenData(trailerTypes)
        val directions = FiltersFragmentDirections.actionFiltersToTrailerTypesSelection()
        try {
            if (checkNavigationDirections(directions)) {
                // Screen data is handed over through NavObjectStore under the directions' id
                val id = directions.arguments.getString("id") ?: ""
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(TrailerTypesSelectionScreenData::class.java)
                    // runCatching turns a serialization failure into an empty string, which skips
                    // storing.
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

    private fun navigateToSearch() {
        // The empty bundle is only a signal to whoever listens for "CARGOS_FILTERS_APPLYING" to
        // apply the filters; leaving through onBackPressed also notifies the view model.
        setFragmentResult("CARGOS_FILTERS_APPLYING", Bundle())
        onBackPressed()
    }

    /**
     * Same hand-over pattern as trailer types, using the main graph action and a payload that
     * records whether loading or unloading sites are being picked.
     */
    private fun navigateToSitesSelection(sites: Set<Site>, siteType: SiteType) {
        val screenData = SitesSelectionScreenData(
            selectedSites = sites,
            siteType = siteType,
        )
        val directions = MainNavigationDirections.actionToSitesSelectionFragment()
        try {
            if (checkNavigationDirections(directions)) {
                // Screen data is handed over through NavObjectStore under the directions' id
                val id = directions.arguments.getString("id") ?: ""
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(SitesSelectionScreenData::class.java)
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

    private fun showSubscriptionCreatedMessage() {
        val message = getString(R.string.description_subscription_saved)
        // Shown through the message helper only while the view exists.
        messagesShower?.showMessage(message)
    }

    /**
     * Closing this dialog reports "ERROR_DIALOG_CLOSED", which tells the view model that the error
     * was handled.
     */
    private fun showEmptySubscriptionCreatingErrorMessage() {
        val errorTitle = getString(R.string.title_specify_cargo_subscription_parameters)
        val errorDescription = getString(R.string.description_specify_cargo_subscription_parameters)

        navigate(
            createActionToErrorDialog(
                errorTitle = errorTitle,
                errorDescription = errorDescription,
            )
        )
    }

    /**
     * A duplicate subscription opens a dialog, and the view model is told about it only when the
     * dialog closes. Any other error is shown as a message and reported as handled at once.
     */
    private fun showSubscriptionCreatingErrorMessage(event: FiltersScreenEvent.ShowSubscriptionCreatingErrorEvent) {
        if (event.error is CreateCargoSubscriptionExecutionError.SameSubscriptionExists) {
            val errorTitle = getString(R.string.title_same_cargo_subscription)
            val errorDescription = getString(R.string.description_same_cargo_subscription)

            navigate(
                createActionToErrorDialog(
                    errorTitle = errorTitle,
                    errorDescription = errorDescription,
                )
            )
        } else {
            messagesShower?.showMessageByExecutionError(
                error = event.error,
            )
            filtersViewModel.onSubscriptionCreatingErrorHandled()
        }
    }

    /**
     * The result key and the bundle key are the same string; the boolean says whether a
     * subscription was created.
     */
    private fun setSubscriptionCreatedFragmentResult(
        isCargoSubscriptionCreated: Boolean,
    ) {
        val bundle = bundleOf(
            "CARGOS_SUBSCRIPTION_SAVED" to isCargoSubscriptionCreated,
        )

        setFragmentResult("CARGOS_SUBSCRIPTION_SAVED", bundle)
    }

    /**
     * Bound to the root view and the view lifecycle, so messages belong to the current view only.
     */
    private fun initMessagesShower(rootView: View) {
        messagesShower = CargoSubscriptionCreatingMessages(
            lifecycleOwner = viewLifecycleOwner,
            view = rootView,
            layoutInflater = layoutInflater,
        )
    }

    /**
     * Period clicks and clears come back to this fragment through PeriodViewListener.
     */
    private fun initPeriodView() {
        periodView = PeriodView(
            binding = binding.periodView,
            listener = this,
        )
    }

    /**
     * Each listener only reports the action to the view model; the visible result comes back
     * through the next screen state.
     */
    private fun initListeners() {
        binding.onlyDirectRunSwitch.setOnCheckedChangeListener { _, isChecked ->
            filtersViewModel.onOnlyDirectRunChanged(
                isOnlyDirectRun = isChecked,
            )
        }

        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            filtersViewModel.onNotificationsChanged(
                isNotificationsEnabled = isChecked,
            )
        }

        binding.showButton.setOnClickListener {
            clearFocus()
            filtersViewModel.onShowButtonClicked()
        }

        binding.filterToContainer.root.setOnClickListener {
            filtersViewModel.onUnloadingSitesSelectionClicked()
        }

        binding.filterFromContainer.root.setOnClickListener {
            filtersViewModel.onLoadingSitesSelectionClicked()
        }

        binding.trailerTypesView.setOnClickListener {
            filtersViewModel.onTrailerTypesSelectionClicked()
        }

        binding.trackButton.setOnClickListener {
            clearFocus()
            filtersViewModel.onTrackButtonClicked()
        }

        // Expanded state is read from the container's current visibility and is not kept in the
        // view model.
        binding.otherFilters.setOnClickListener {
            val isExpanded = binding.otherFiltersContainer.visibility == View.VISIBLE
            updateExpandOtherFiltersVisibility(!isExpanded)
        }

        binding.filterSwapBtn.setOnClickListener {
            filtersViewModel.onSwapDirection()
        }

        // These exist only because setupDirectionViewsFromTo ran earlier in onViewCreated.
        fromFilterView?.setupCancelListener {
            filtersViewModel.onDirectionFromReset()
        }
        toFilterView?.setupCancelListener {
            filtersViewModel.onDirectionToReset()
        }
    }

    /**
     * Created once per view; its checked state is later set from the filters in
     * handleCargosFilters.
     */
    private fun initExpressPaymentSwitchView() {
        val switchViewListener = object : SwitchWithDescriptionView.SwitchWithDescriptionViewListener {
            override fun onSwitchStateChanged(isChecked: Boolean) {
                filtersViewModel.onExpressPaymentChanged(isChecked)
            }
        }

        // The label, icon and styled description all come from the EXPRESS payment method
        // resources.
        expressPaymentSwitchView = SwitchWithDescriptionView(binding.expressPaymentSwitchView).apply {
            val paymentMethodResources = PaymentMethodResources.EXPRESS
            val spannableDescription = PaymentDescriptionCreator.create(paymentMethodResources)
            val formattedLabel = getString(paymentMethodResources.labelResource)

            setupLabel(formattedLabel, paymentMethodResources.labelDrawableResource)
            setSpannableDescription(spannableDescription)
            setListener(switchViewListener)
        }
    }

    /**
     * Shows the container and builds a new switch wrapper with its own listener each time it is
     * called.
     */
    private fun showFuelAfterLoadingSwitchView() {
        binding.fuelAfterLoadingContainer.isVisible = true

        val switchViewListener = object : SwitchWithDescriptionView.SwitchWithDescriptionViewListener {
            override fun onSwitchStateChanged(isChecked: Boolean) {
                filtersViewModel.onFuelAfterLoadingChanged(isChecked)
            }
        }

        fuelAfterLoadingSwitchView = SwitchWithDescriptionView(binding.fuelAfterLoadingSwitchView).apply {
            val description = ResourcesUtils.getString(R.string.description_fuel_after_loading)
            val label = ResourcesUtils.getString(R.string.label_fuel_after_loading)

            setupLabel(label, R.drawable.ic_fuel_after_loading)
            setDescription(description)
            setListener(switchViewListener)
        }
    }

    /**
     * A missing key or null list gives an empty set, and toSet collapses duplicate sites.
     */
    private fun onLoadingSitesReceived(bundle: Bundle) {
        val sites = BundleCompat.getParcelableArrayList(
            bundle,
            "LOADING_SITES",
            Site::class.java
        )?.toSet().orEmpty()

        filtersViewModel.onLoadingSitesChanged(sites)
    }

    /**
     * Same conversion as the site handlers: a missing list becomes an empty set before it goes to
     * the view model.
     */
    private fun onTrailerTypesReceived(bundle: Bundle) {
        val trailerTypes = BundleCompat.getParcelableArrayList(
            bundle,
            "TRAILER_TYPES",
            TrailerType::class.java,
        )?.toSet().orEmpty()

        filtersViewModel.onTrailerTypesChanged(trailerTypes)
    }

    private fun onUnloadingSitesReceived(bundle: Bundle) {
        val sites = BundleCompat.getParcelableArrayList(
            bundle,
            "UNLOADING_SITES",
            Site::class.java
        )?.toSet().orEmpty()

        filtersViewModel.onUnloadingSitesChanged(sites)
    }

    /**
     * The listener only runs the given action; re-enabling canNavigate when the dialog closes
     * without a pick is handled by the cancel and dismiss listeners below.
     */
    private fun showDatePicker(
        initialDate: DateTime,
        minimumDate: DateTime,
        onDateChangedAction: (DateTime) -> Unit
    ) {
        val dateChangedListener = DateChangedListener(onDateChangedAction)

        val dialog = DateTimePickerDialog(
            context = requireContext(),
            listener = dateChangedListener,
            date = initialDate,
        )
            .setMinimumDate(minimumDate)

        // Both listeners restore canNavigate, so a picker closed in any way allows the next one to
        // open.
        dialog.setOnCancelListener { canNavigate = true }
        dialog.setOnDismissListener { canNavigate = true }
        dialog.show()
    }

    /**
     * The "RESULT" key is shared by the sites and trailer-type screens; the keys inside the bundle
     * decide which handlers run, and a bundle holding several keys triggers each matching handler.
     */
    private fun setupFragmentResultListeners() {
        setFragmentResultListener("ERROR_DIALOG_CLOSED") { _, _ ->
            filtersViewModel.onSubscriptionCreatingErrorHandled()
        }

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

    private fun createActionToErrorDialog(
        errorTitle: String,
        errorDescription: String,
    ): NavDirections =
        FiltersFragmentDirections.actionFiltersToErrorDialog(
            title = errorTitle,
            description = errorDescription,
        )

    /**
     * text defaults to null so the loading state can clear the label without passing it.
     */
    private fun setupShowButton(
        text: String? = null,
        isLoading: Boolean,
        isEnabled: Boolean,
    ) {
        binding.showButton.apply {
            this.text = text
            setLoading(isLoading)
            setEnabled(isEnabled)
        }
    }

    private fun setupDirectionViewsFromTo() {
        fromFilterView = FromToFilterView(binding.filterFromContainer)
        toFilterView = FromToFilterView(binding.filterToContainer)
    }

    private fun setupDirectionValues(
        fromValue: String?,
        toValue: String?,
    ) {
        // The swap button is hidden only when both sides are empty; for example "Moscow" and ""
        // keep it visible.
        val isAllValuesEmpty = fromValue.isNullOrEmpty() && toValue.isNullOrEmpty()
        binding.filterSwapBtn.isVisible = !isAllValuesEmpty

        fromFilterView?.setupValue(
            value = fromValue,
            hint = ResourcesUtils.getString(R.string.direction_from)
        )

        toFilterView?.setupValue(
            value = toValue,
            hint = ResourcesUtils.getString(R.string.direction_to)
        )
    }

    /**
     * Passes the four nullable bounds through unchanged; null means no bound is set.
     */
    private fun setupCargoWeightAndCapacityValues(
        weightFrom: Double?,
        weightTo: Double?,
        capacityFrom: Double?,
        capacityTo: Double?,
    ) {
        cargoWeightAndCapacityView?.setCargoWeightAndCapacityValues(
            cargoWeightFrom = weightFrom,
            cargoWeightTo = weightTo,
            capacityFrom = capacityFrom,
            capacityTo = capacityTo,
        )
    }

    /**
     * Each handler wraps the view model, so typing and resets in the weight and volume fields go
     * straight to it.
     */
    private fun setupCargoWeightAndCapacityView() {
        cargoWeightAndCapacityView = CargoWeightAndCapacityView(
            onCargoWeightChanged = CargoWeightChangedHandler(filtersViewModel),
            onCargoCapacityChanged = CargoCapacityChangedHandler(filtersViewModel),
            resetCargoWeightFrom = ResetCargoWeightFromAction(filtersViewModel),
            resetCargoWeightTo = ResetCargoWeightToAction(filtersViewModel),
            resetCargoCapacityFrom = ResetCargoCapacityFromAction(filtersViewModel),
            resetCargoCapacityTo = ResetCargoCapacityToAction(filtersViewModel),
        ).apply {
            initViews(
                fromWeight = binding.cargoWeightView.fromWeight,
                fromWeightEditText = binding.cargoWeightView.fromWeightEditText,
                toWeight = binding.cargoWeightView.toWeight,
                toWeightEditText = binding.cargoWeightView.toWeightEditText,
                fromVolume = binding.cargoVolumeView.fromVolume,
                fromVolumeEditText = binding.cargoVolumeView.fromVolumeEditText,
                toVolume = binding.cargoVolumeView.toVolume,
                toVolumeEditText = binding.cargoVolumeView.toVolumeEditText,
            )
            setupCargoEditTextListeners()
        }
        binding.scrollContent.setOnTouchListener { v, event ->
            hideKeyboard()
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
            // the keyboard is hidden.
            return@setOnTouchListener false
        }
    }

    private fun updateExpandOtherFiltersVisibility(isVisible: Boolean) {
        // The chevron points up while the extra filters are shown and down while they are hidden.
        val state = if (isVisible) R.drawable.ic_chevron_up_gray else R.drawable.ic_chevron_down_gray
        binding.otherFilters.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, state, 0)
        binding.otherFiltersContainer.isVisible = isVisible
        // Scrolls only when expanding, so the newly shown filters come into view.
        if (isVisible) scrollToEnd()
    }

    private fun scrollToEnd() {
        // Posted so the scroll runs after layout and includes the height of the newly shown
        // container.
        binding.scrollContent.post {
            binding.scrollContent.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun clearFocus() {
        // Only the weight and capacity fields are affected.
        cargoWeightAndCapacityView?.clearFocus()
    }
}
