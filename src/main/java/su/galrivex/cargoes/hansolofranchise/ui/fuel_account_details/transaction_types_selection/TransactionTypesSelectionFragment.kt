/*
 * Shows a checkbox list of transaction types, lets the user toggle them, and hands the chosen set
 * back to the previous screen through the fragment result API. The parsed screen data feeds the
 * view model factory. From then on the view model drives the UI: a state flow rebuilds the list
 * and sets the apply button's visibility, and an event flow delivers the result. Checkbox taps,
 * the reset menu item and the apply button only forward calls to the view model. Both flows are
 * collected only while the view is at least STARTED.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.databinding.TransactionTypesSelectionFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CheckboxSelectionItemsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details.filters.TransactionTypesSelectionGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CheckboxSelectionItemViewHolder

class TransactionTypesSelectionFragment :
    BaseNavigationFragment(R.layout.transaction_types_selection_fragment),
    CheckboxSelectionItemViewHolder.CheckboxSelectionItemViewHolderListener,
    MenuProvider {
    // Screen data is passed as JSON stored in NavObjectStore under the "id" argument
    private val screenData by lazy {
        // Parsing runs on first access, which happens when viewModel is first used. A missing
        // argument, missing JSON or unparsable JSON each throws and crashes the screen.
        val id = arguments?.getString("id")
            ?: throw IllegalArgumentException("id not found in arguments")
        val json =
            NavObjectStore.getJson(id) ?: throw IllegalStateException("json not found in NavObjectStore")
        val adapter = NavObjectStore.getJsonAdapter(TransactionTypesSelectionScreenData::class.java)
        // runCatching turns any parse exception into null, so malformed JSON and a null parse
        // result both end in the same NullPointerException below.
        runCatching { adapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }
    /**
     * Exists only between initList and onDestroyView; the safe call in handleSelectionShowingState
     * skips updates while it is null.
     */
    private var adapter: CheckboxSelectionItemsAdapter? = null
    private val binding by viewBinding(TransactionTypesSelectionFragmentBinding::bind)
    private val viewModel by viewModels<TransactionTypesSelectionViewModel> {
        // Passing screenData here means the first viewModel access also triggers the lazy parsing
        // above.
        TransactionTypeSelectionViewModelFactory(screenData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the provider to viewLifecycleOwner at RESUMED shows the menu only while this
        // view is resumed and removes it when the view is destroyed.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The list must exist before observation starts, because each state update writes into the
        // adapter.
        initList()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filters_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.reset_filters) {
            viewModel.onResetButtonClicked()
            true
        } else false
    }

    override fun onCheckboxSelectionClicked(transactionType: String?, isSelected: Boolean) {
        // A null type returns early and never reaches the view model.
        viewModel.onTransactionTypeClicked(transactionType ?: return, isSelected)
    }

    private fun initList() {
        adapter = CheckboxSelectionItemsAdapter(layoutInflater, this)
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun setupListeners() {
        binding.applyButtonView.applyButton.setOnClickListener {
            viewModel.onApplyButtonClicked()
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so nothing touches binding after the view stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeScreenState() }
                launch { observeScreenEvents() }
            }
        }
    }

    private suspend fun observeScreenState() {
        viewModel.screenStateFlow.collect {
            when (it) {
                is TransactionTypesSelectionScreenState.SelectionShowing -> {
                    handleSelectionShowingState(it)
                }
            }
        }
    }

    /**
     * Every state rebuilds the whole item list from all types plus the selected subset. The
     * adapter then applies it through its diff-based update.
     */
    private fun handleSelectionShowingState(state: TransactionTypesSelectionScreenState.SelectionShowing) =
        with(state) {
            binding.applyButtonView.root.isVisible = applyButtonVisibility
            val items = TransactionTypesSelectionGenerator().createSelectionListItems(
                transactionTypes = types,
                selectedTransactionTypes = selectedTypes
            )
            adapter?.updateWithDiffUtils(items)
        }

    private suspend fun observeScreenEvents() {
        viewModel.screenEventFlow.collect {
            when (it) {
                is TransactionTypesSelectionScreenEvent.ShowTransactionsFilters -> {
                    handleShowTransactionFiltersEvent(it)
                }
            }
        }
    }

    /**
     * The result is posted before navigating back, so the caller receives it once it resumes. The
     * caller must listen on the same request and bundle keys.
     */
    private fun handleShowTransactionFiltersEvent(screenEvent: TransactionTypesSelectionScreenEvent.ShowTransactionsFilters) {
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(BUNDLE_KEY to screenEvent.selectedTransactionTypes)
        )
        onBackPressed()
    }

    /**
     * These keys are private, so a listening screen has to use the same literal strings to receive
     * the result.
     */
    private companion object {
        const val REQUEST_KEY = "RESULT"
        const val BUNDLE_KEY = "TRANSACTION_TYPES"
    }
}
