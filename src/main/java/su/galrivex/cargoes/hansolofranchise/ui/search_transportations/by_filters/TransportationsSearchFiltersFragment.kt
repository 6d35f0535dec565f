/*
 * Shows a list of transportation search filters and passes each user action on them to a view
 * model built from the transportations type stored in the arguments. While the view is resumed,
 * three flows are collected side by side. The filter state rebuilds the list and tells a
 * parent-scoped shared view model whether reset is possible. The count state drives the search
 * button. One-shot events open date pickers, catalog selection screens, the results screen or an
 * error message. Catalog choices come back as a fragment result named "RESULT", keyed by the same
 * strings passed when navigating out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.DriverName
import su.galrivex.cargoes.hansolofranchise.core.entities.Manager
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsSearchFiltersFragmentBinding
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers.PERIOD_END
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers.PERIOD_START
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.TransportationsSearchFiltersAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.TransportationsSearchFiltersGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PeriodViewHolder.PeriodViewHolderListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.FilterSelectionViewHolder.FilterSelectionViewHolderListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.SwitchWithDescriptionViewHolder.SwitchWithDescriptionViewHolderListener
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchSharedViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.FoundTransportationsCountState.Count
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.FoundTransportationsCountState.Initial
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.FoundTransportationsCountState.Loading
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.FoundTransportationsCountState.NotFound
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.NavigateToFilteredTransportations
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowDriversSelection
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowFiltersFillingError
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowLoadingSites
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowManagersSelection
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowPeriodEndDatePicker
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowPeriodStartDatePicker
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowTrucksSelection
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent.ShowUnloadingSites
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenState.Filters
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog

/**
 * Acts as listener for period, selection and switch rows alike, which is why the adapter receives
 * this fragment three times.
 */
class TransportationsSearchFiltersFragment : BaseNavigationFragment(R.layout.transportations_search_filters_fragment),
    PeriodViewHolderListener, FilterSelectionViewHolderListener,
    SwitchWithDescriptionViewHolderListener {

    private val binding by viewBinding(TransportationsSearchFiltersFragmentBinding::bind)

    /**
     * The factory runs only when no view model exists yet for this fragment. requireArguments
     * throws if the fragment was built without arguments, and the cast fails if the stored value
     * is not a TransportationsType.
     */
    private val viewModel by viewModels<TransportationsSearchFiltersViewModel> {
        val type = requireArguments()[TRANSPORTATIONS_TYPE]
        TransportationsSearchFiltersViewModelFactory(type as TransportationsType)
    }

    /**
     * The owner is the parent fragment, so every fragment using that owner shares one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val sharedViewModel by viewModels<TransportationsSearchSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Turns the screen data of each Filters state into list items.
     */
    private val generator = TransportationsSearchFiltersGenerator()

    /**
     * These are tied to the view, not the fragment, so they are created in onViewCreated and
     * nulled in onDestroyView, because the fragment can outlive its view.
     */
    private var adapter: TransportationsSearchFiltersAdapter? = null
    private var messages: MessagesShower? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not be called for the reset item.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message helper and adapter are created before collection starts, so the first
        // emitted states and events find them set.
        setupMessages()
        setupList()
        setupListeners()
        observeStateAndEvents()
    }

    /**
     * Reset only notifies the view model; the screen changes only through the states it emits
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.reset_filters -> {
            viewModel.onResetButtonClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        adapter = null
        messages = null
        super.onDestroyView()
    }

    /**
     * canNavigate is lowered before asking for a picker, so a repeated tap before the dialog
     * appears is ignored. showDatePicker raises it again when a date is set or the dialog is
     * cancelled or dismissed.
     */
    override fun onPeriodClicked(datePicker: PeriodDatePickers) {
        if (canNavigate) {
            canNavigate = false
            when (datePicker) {
                PERIOD_START -> viewModel.onPeriodStartClicked()
                PERIOD_END -> viewModel.onPeriodEndClicked()
            }
        }
    }

    /**
     * Clearing a date opens nothing, so it does not consult or change canNavigate.
     */
    override fun onPeriodDateCleared(datePicker: PeriodDatePickers) {
        when (datePicker) {
            PERIOD_START -> viewModel.onPeriodStartClearClicked()
            PERIOD_END -> viewModel.onPeriodEndClearClicked()
        }
    }

    override fun onFilterSelectionClicked(listItem: ListItem) {
        // These ids must match the ids the generator gives the selection rows; any other id does
        // nothing.
        when (listItem.id) {
            "DRIVER" -> viewModel.onDriverSelectionClicked()
            "LOADING_SITES" -> viewModel.onLoadingSitesSelectionClicked()
            "UNLOADING_SITES" -> viewModel.onUnloadingSitesSelectionClicked()
            "TRUCK" -> viewModel.onTruckSelectionClicked()
            "MANAGER" -> viewModel.onManagerSelectionClicked()
        }
    }

    override fun onSwitchStateChanged(item: ListItem, isChecked: Boolean) {
        // Same matching rule for switch rows; unmatched ids are ignored.
        when (item.id) {
            "EXPRESS_PAYMENT" -> viewModel.onExpressPaymentChanged(isChecked)
            "FUEL_AFTER_LOADING" -> viewModel.onFuelAfterLoading(isChecked)
        }
    }

    private fun setupMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupList() {
        adapter = TransportationsSearchFiltersAdapter(
            layoutInflater,
            this,
            this,
            this
        )
        // The adapter was assigned just above, so the non-null assertion holds here.
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun setupListeners() {
        setFragmentResultListener()
        binding.searchButton.setOnClickListener { viewModel.onSearchButtonClicked() }
    }

    private fun setFragmentResultListener() {
        // The listener is registered on the parent fragment, so results are tracked against the
        // parent's lifecycle; if there is no parent, nothing is registered. Keys are checked in
        // this fixed order and only the first one present is handled. The values read may be null,
        // and they are passed on as they are. Each key equals the first argument given to the
        // catalog selection route for that filter.
        parentFragment?.setFragmentResultListener("RESULT") { _, bundle ->
            when {
                bundle.containsKey("LOADING_SITES") ->
                    viewModel.onLoadingSiteChanged(bundle.getParcelable<Site>("LOADING_SITES"))
                bundle.containsKey("UNLOADING_SITES") ->
                    viewModel.onUnloadingSiteChanged(bundle.getParcelable<Site>("UNLOADING_SITES"))
                bundle.containsKey("DRIVER") ->
                    viewModel.onDriverSelected(bundle.getParcelable<DriverName>("DRIVER"))
                bundle.containsKey("TRUCK") ->
                    viewModel.onTruckSelected(bundle.getString("TRUCK"))
                bundle.containsKey("MANAGER") ->
                    viewModel.onManagerSelected(bundle.getParcelable<Manager>("MANAGER"))
            }
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarts when it
            // returns, so each flow is subscribed to again after every pause.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { observeState() }
                launch { observeCountState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        // Only Filters states touch the list; any other screen state is ignored.
        viewModel.screenStateFlow.collect { state ->
            when (state) {
                is Filters -> handleFiltersState(state)
                else -> Unit
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is NavigateToFilteredTransportations -> navigateToFilteredTransportations(event)
                is ShowLoadingSites -> showLoadingSites(event)
                is ShowUnloadingSites -> showUnloadingSites(event)
                is ShowPeriodStartDatePicker -> showPeriodStartDatePicker(event)
                is ShowPeriodEndDatePicker -> showPeriodEndDatePicker(event)
                is ShowDriversSelection -> showDriversSelection(event)
                is ShowTrucksSelection -> showTrucksSelection(event)
                is ShowManagersSelection -> showManagersSelection(event)
                // Matched by equality rather than type, since this event carries no data.
                ShowFiltersFillingError -> showFiltersFillingError()
            }
        }
    }

    private suspend fun observeCountState() {
        // Each count state maps to one search-button configuration; the button is the only view
        // this flow changes.
        viewModel.countStateFlow.collect { state ->
            when (state) {
                is Count               -> handleFoundTransportationsCount(state)
                is NotFound            -> handleNotFound()
                is Initial             -> handleInitialCountState()
                is Loading             -> handleTransportationsCountLoading()
            }
        }
    }

    private fun handleFiltersState(state: Filters) {
        // The same screen data feeds both the reset flag sent to the shared view model and the
        // diffed list update.
        state.screenData.also {
            sharedViewModel.sendCanResetEvent(it.isCanReset)
            adapter?.updateWithDiffUtils(generator.createFilterListItems(it))
        }
    }

    private fun handleFoundTransportationsCount(state: Count) {
        // For example, a count of 3 picks the plural form of the resource for 3; the button stays
        // enabled so the user can open the results.
        setupSearchButton(
            ResourcesUtils.getQuantityString(R.plurals.show_applications_count, state.count),
            false,
            true
        )
    }

    private fun handleNotFound() {
        // Nothing was found, so the button is disabled and shows the not-found text.
        setupSearchButton(ResourcesUtils.getString(R.string.applications_not_found), false, false)
    }

    private fun handleInitialCountState() {
        setupSearchButton(ResourcesUtils.getString(R.string.button_search_requests), false, true)
    }

    private fun handleTransportationsCountLoading() {
        // The text is left at its default of null while the button shows its loading state and
        // stays disabled.
        setupSearchButton(isLoading = true, isEnabled = false)
    }

    private fun showPeriodStartDatePicker(event: ShowPeriodStartDatePicker) {
        // The picker opens on the current start date, and the chosen date goes back to the view
        // model as the new start.
        showDatePicker(event.selectedDate) {
            viewModel.onPeriodStartChanged(it)
        }
    }

    private fun showPeriodEndDatePicker(event: ShowPeriodEndDatePicker) {
        // Same as for the start date, but the result updates the period end.
        showDatePicker(event.selectedDate) {
            viewModel.onPeriodEndChanged(it)
        }
    }

    private fun showLoadingSites(event: ShowLoadingSites) {
        // The arguments are the result key, the current selection's value used as the preselected
        // entry, and the catalog to list.
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToCatalogSelection(
                "LOADING_SITES", event.selectedSite?.value, Catalog.LOADING_SITES
            )
        )
    }

    private fun showUnloadingSites(event: ShowUnloadingSites) {
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToCatalogSelection(
                "UNLOADING_SITES", event.selectedSite?.value, Catalog.UNLOADING_SITES
            )
        )
    }

    /**
     * Drivers are preselected by display name, managers by id and trucks by their plain string, so
     * each catalog receives the form its result is matched on.
     */
    private fun showDriversSelection(event: ShowDriversSelection) {
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToCatalogSelection(
                "DRIVER", event.selectedDriver?.displayName, Catalog.DRIVERS
            )
        )
    }

    private fun showTrucksSelection(event: ShowTrucksSelection) {
        // The truck is already a string, so it is passed without conversion.
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToCatalogSelection(
                "TRUCK", event.selectedTruck, Catalog.TRUCKS
            )
        )
    }

    private fun showManagersSelection(event: ShowManagersSelection) {
        // A manager is preselected by id, while the result for this key arrives as a Manager
        // parcelable.
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToCatalogSelection(
                "MANAGER", event.selectedManager?.id, Catalog.MANAGERS
            )
        )
    }

    private fun showFiltersFillingError() {
        // Does nothing if the view, and with it the message helper, is gone.
        messages?.showErrorMessage(ResourcesUtils.getString(R.string.error_filters_filling_error))
    }

    private fun navigateToFilteredTransportations(event: NavigateToFilteredTransportations) {
        // The current filters are wrapped as a search-by-filters type, so the results screen knows
        // how to query.
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToTransportationsSearchResult(
                TransportationsSearchType.SearchByFilters(event.filters)
            )
        )
    }

    /**
     * The text defaults to null so the loading state can be set without a label; all three
     * properties are set on each call, so no earlier state carries over.
     */
    private fun setupSearchButton(text: String? = null, isLoading: Boolean, isEnabled: Boolean) {
        binding.searchButton.text = text
        binding.searchButton.loading = isLoading
        binding.searchButton.isEnabled = isEnabled
    }

    /**
     * Each of the three ways the dialog can end raises canNavigate again. onDateSet raises it
     * before passing the date on.
     */
    private fun showDatePicker(selectedDate: DateTime, onDateChangedAction: (date: DateTime) -> Unit) {
        DateTimePickerDialog(
            requireContext(),
            object : DateTimePickerDialog.OnDateTimeSetListener {
                override fun onDateSet(date: DateTime) {
                    canNavigate = true
                    onDateChangedAction.invoke(date)
                }
            },
            selectedDate
        ).apply {
            // Dismissal can follow a cancel, which sets the flag twice; that is harmless because
            // the value is the same.
            setOnCancelListener { canNavigate = true }
            setOnDismissListener { canNavigate = true }
        }.show()
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the type, and the view model factory, which
         * reads it.
         */
        private const val TRANSPORTATIONS_TYPE = "TRANSPORTATIONS_TYPE"

        @JvmStatic
        fun newInstance(transportationsType: TransportationsType): TransportationsSearchFiltersFragment {
            val fragment = TransportationsSearchFiltersFragment()
            // bundleOf accepts the type only if it is a supported kind such as Parcelable or
            // Serializable, and throws IllegalArgumentException otherwise.
            fragment.arguments = bundleOf(TRANSPORTATIONS_TYPE to transportationsType)
            return fragment
        }
    }
}
