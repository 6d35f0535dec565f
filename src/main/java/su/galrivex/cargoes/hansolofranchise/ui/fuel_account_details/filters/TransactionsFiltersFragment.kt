/*
 * Shows a list of transaction filters built from view-model state and passes user actions to the
 * view model: period taps, truck and transaction-type selection, the reset menu item and the
 * show-history button. The view model answers with one-off events that open date pickers, navigate
 * to selection screens, or send the chosen filters back through a fragment result before going
 * back. Screen data arrives as JSON in NavObjectStore, keyed by the "id" argument, and is decoded
 * lazily for the view-model factory. Selection screens reply under the "RESULT" request key, and
 * the keys present in that bundle decide which view-model update runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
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
import su.galrivex.cargoes.hansolofranchise.core.entities.catalog.PreloadedCatalogValue
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.databinding.TransactionsFiltersFragmentBinding
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection.TransactionTypesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.fuel_account_details.TransactionsFiltersAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details.filters.TransactionsFiltersGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PeriodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.FilterSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog

class TransactionsFiltersFragment :
    BaseNavigationFragment(R.layout.transactions_filters_fragment),
    PeriodViewHolder.PeriodViewHolderListener,
    FilterSelectionViewHolder.FilterSelectionViewHolderListener,
    MenuProvider {

    // Screen data is stored as JSON in NavObjectStore under the "id" argument
    private val screenData: TransactionsFiltersScreenData by lazy {
        // Each missing piece throws instead of falling back, so the fragment cannot run without
        // its screen data.
        val id = arguments?.getString(ARG_ID)
            ?: throw IllegalArgumentException("id not found in arguments")
        val json = NavObjectStore.getJson(id)
            ?: throw IllegalStateException("json not found in NavObjectStore")
        val jsonAdapter = NavObjectStore.getJsonAdapter(TransactionsFiltersScreenData::class.java)
        // runCatching turns both a parse exception and a null result into the same
        // NullPointerException.
        runCatching { jsonAdapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }

    private val binding by viewBinding(TransactionsFiltersFragmentBinding::bind)
    /**
     * The factory reads screenData, so the first access to viewModel is what triggers the lazy
     * JSON decode and any of its exceptions.
     */
    private val viewModel: TransactionsFiltersViewModel by viewModels(
        factoryProducer = { TransactionsFiltersViewModelFactory(screenData) }
    )

    /**
     * Nullable so onDestroyView can release it; handleFiltersShowingState uses a safe call because
     * state may arrive while it is null.
     */
    private var adapter: TransactionsFiltersAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner and RESUMED, so the reset item is shown only while the
        // screen is resumed and is removed together with the view.
        activity?.addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        setupFragmentResultListener()
        initList()
        initListeners()
        observeStateAndEvents()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filters_menu, menu)
    }

    /**
     * Returns true only for the reset item, so any other item is left for other menu providers to
     * handle.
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

    override fun onDestroyView() {
        // Cleared before the superclass call so the adapter of the destroyed view is not kept
        // while the fragment lives on.
        adapter = null
        super.onDestroyView()
    }

    override fun onPeriodClicked(datePicker: PeriodDatePickers) {
        // Any other PeriodDatePickers value is ignored.
        when (datePicker) {
            PeriodDatePickers.PERIOD_START -> viewModel.onPeriodStartClicked()
            PeriodDatePickers.PERIOD_END -> viewModel.onPeriodEndClicked()
            else -> Unit
        }
    }

    override fun onPeriodDateCleared(datePicker: PeriodDatePickers) {
        /* do nothing */
    }

    override fun onFilterSelectionClicked(listItem: ListItem) {
        // List item ids are matched against the same constants used as result bundle keys; an item
        // with any other id does nothing.
        when (listItem.id) {
            TRUCK_ID -> viewModel.onTruckSelectionClicked()
            TRANSACTION_TYPES -> viewModel.onTransactionTypesSelectionClicked()
        }
    }

    private fun setupFragmentResultListener() {
        setFragmentResultListener(RESULT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(TRANSACTION_TYPES)) {
                onTransactionTypesReceived(bundle)
            }
            if (bundle.containsKey(TRUCK_ID)) {
                onTruckIdReceived(bundle)
            }
        }
    }

    private fun onTransactionTypesReceived(bundle: Bundle) {
        // A missing or unreadable list becomes an empty list, so the view model always receives a
        // non-null list.
        val transactionTypes = BundleCompat.getParcelableArrayList(
            bundle,
            TRANSACTION_TYPES,
            TransactionTypeForFilter::class.java
        ) ?: emptyList()
        viewModel.onTransactionTypesChanged(transactionTypes)
    }

    private fun onTruckIdReceived(bundle: Bundle) {
        // The value is passed through as read, so a key stored with a null value reaches the view
        // model as null.
        val truckId = bundle.getString(TRUCK_ID)
        viewModel.onTruckChanged(truckId)
    }

    private fun initList() {
        adapter = TransactionsFiltersAdapter(layoutInflater, this, this)
        // The non-null assertion holds because adapter was assigned on the line above.
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun initListeners() {
        binding.showHistoryButton.setOnClickListener {
            viewModel.onShowHistoryButtonClicked()
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so the current state is collected again after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            when (state) {
                is TransactionsFiltersScreenState.FiltersShowing -> {
                    handleFiltersShowingState(state)
                }
                else -> Unit
            }
        }
    }

    private fun handleFiltersShowingState(state: TransactionsFiltersScreenState.FiltersShowing) {
        // Every FiltersShowing emission rebuilds the full item list, and the adapter diffs it
        // against the list it already shows.
        val listItems = TransactionsFiltersGenerator().createFilterListItems(state.data)
        adapter?.updateWithDiffUtils(listItems)
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is TransactionsFiltersScreenEvent.ShowPeriodStartDatePicker -> {
                    showPeriodStartDatePicker(event)
                }
                is TransactionsFiltersScreenEvent.ShowPeriodEndDatePicker -> {
                    showPeriodEndDatePicker(event)
                }
                is TransactionsFiltersScreenEvent.ShowTruckSelection -> {
                    navigateToTruckSelection(event)
                }
                is TransactionsFiltersScreenEvent.ShowTransactionTypesSelection -> {
                    navigateToTransactionTypesSelection(event)
                }
                is TransactionsFiltersScreenEvent.ShowTransactions -> {
                    handleShowTransactionsEvent(event)
                }
                else -> Unit
            }
        }
    }

    /**
     * The start picker gets only an upper bound, while the end picker below also gets a lower
     * bound from the event.
     */
    private fun showPeriodStartDatePicker(event: TransactionsFiltersScreenEvent.ShowPeriodStartDatePicker) {
        showDatePicker(
            date = event.date,
            maximumDate = event.maximumDate,
            onDateChangedAction = { newDate ->
                viewModel.onPeriodStartChanged(newDate)
            }
        )
    }

    private fun showPeriodEndDatePicker(event: TransactionsFiltersScreenEvent.ShowPeriodEndDatePicker) {
        showDatePicker(
            date = event.date,
            minimumDate = event.minimumDate,
            maximumDate = event.maximumDate,
            onDateChangedAction = { newDate ->
                viewModel.onPeriodEndChanged(newDate)
            }
        )
    }

    private fun navigateToTruckSelection(event: TransactionsFiltersScreenEvent.ShowTruckSelection) {
        // Trucks become catalog values keyed by id and labelled by number, with null fields
        // replaced by empty strings; TRUCK_ID is the same key the result listener checks.
        val directions = TransactionsFiltersFragmentDirections.actionFiltersToTruckSelection(
            Catalog.TRUCKS,
            TRUCK_ID,
            event.trucks.map { truck ->
                PreloadedCatalogValue(truck.id.orEmpty(), truck.number.orEmpty(), truck)
            }.toTypedArray(),
            event.selectedTruckId
        )
        navigate(directions)
    }

    private fun navigateToTransactionTypesSelection(event: TransactionsFiltersScreenEvent.ShowTransactionTypesSelection) {
        val navData = TransactionTypesSelectionScreenData(
            event.transactionTypesForFilter,
            event.selectedTransactionTypesForFilter
        )
        // Unlike navigateToTruckSelection, this path stores the screen data in NavObjectStore
        // under the directions' "id" argument before navigating.
        val directions = TransactionsFiltersFragmentDirections.actionFiltersToTransactionTypesSelection()
        try {
            // Nothing happens unless checkNavigationDirections returns true.
            if (checkNavigationDirections(directions)) {
                // Screen data is passed as JSON through NavObjectStore under the "id" argument
                val id = directions.arguments.getString(ARG_ID).orEmpty()
                // With an empty id, or if serialization fails, navigation still proceeds but no
                // JSON is stored for the target screen.
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(TransactionTypesSelectionScreenData::class.java)
                    val json = runCatching { jsonAdapter.toJson(navData) }.getOrNull().orEmpty()
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(id, json)
                    }
                }
                navController.navigate(directions)
            }
        } catch (e: Throwable) {
            // Any failure while storing or navigating is only printed, so this click never crashes
            // the screen.
            e.printStackTrace()
        }
    }

    private fun handleShowTransactionsEvent(event: TransactionsFiltersScreenEvent.ShowTransactions) {
        // The result is set before going back so the previous screen can read the filters under
        // FILTERS_RESULT_KEY once it is shown again.
        setFragmentResult(
            requestKey = FILTERS_RESULT_KEY,
            result = bundleOf(TRANSACTIONS_FILTERS to event.data)
        )
        onBackPressed()
    }

    private fun showDatePicker(
        date: DateTime,
        minimumDate: DateTime? = null,
        maximumDate: DateTime? = null,
        onDateChangedAction: (newDate: DateTime) -> Unit
    ) {
        // The picker's listener forwards the chosen date to onDateChangedAction, and the optional
        // bounds are passed to the dialog as given, null included.
        val dialog = DateTimePickerDialog(
            requireContext(),
            object : DateTimePickerDialog.OnDateTimeSetListener {
                override fun onDateSet(newDate: DateTime) = onDateChangedAction(newDate)
            },
            date
        )
        dialog.setMinimumDate(minimumDate)
        dialog.setMaximumDate(maximumDate)
        dialog.show()
    }

    /**
     * TRUCK_ID and TRANSACTION_TYPES serve both as filter list item ids and as keys in the
     * selection result bundle.
     */
    companion object {
        private const val ARG_ID = "id"
        private const val RESULT_REQUEST_KEY = "RESULT"
        private const val FILTERS_RESULT_KEY = "FILTERS_RESULT"
        private const val TRANSACTIONS_FILTERS = "TRANSACTIONS_FILTERS"
        private const val TRUCK_ID = "TRUCK"
        private const val TRANSACTION_TYPES = "TRANSACTION_TYPES"
    }
}
