/*
 * Shows a searchable single-choice list of values from a catalog passed in the navigation
 * arguments, and returns the chosen value's id to the caller as a fragment result before
 * navigating back. The fragment forwards taps, search text, the apply and repeat buttons and the
 * reset menu item to a view model built from those arguments, and renders what that view model
 * emits. While the view is started, it collects a state flow, where each state first hides every
 * optional view and then shows what the screen data allows, and an event flow for one-off apply
 * and reset actions. View-bound helpers are created in onViewCreated and released in
 * onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.CatalogSelectionFragmentBinding
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.ui.catalog_selection.CatalogSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CatalogSelectionAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CatalogSelectionGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.SearchInputView
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

class PreloadedCatalogSelectionFragment : BaseNavigationFragment(R.layout.catalog_selection_fragment),
    KeyboardVisibilityListener,
    SingleSelectViewHolder.SingleSelectViewHolderListener {

    private val binding by viewBinding(CatalogSelectionFragmentBinding::bind)

    private val args: PreloadedCatalogSelectionFragmentArgs by navArgs()
    /**
     * The factory receives the navigation arguments, so the view model is created from them on
     * first access.
     */
    private val viewModel: PreloadedCatalogSelectionViewModel by viewModels {
        PreloadedCatalogSelectionViewModelFactory(args)
    }

    /**
     * This field and the next two hold objects tied to the current view; they are cleared in
     * onDestroyView so they do not outlive it while the fragment instance stays alive.
     */
    private var messages: MessagesShower? = null

    private var searchInputView: SearchInputView? = null

    private var adapter: CatalogSelectionAdapter? = null
    /**
     * Unlike the adapter, the generator is kept for the fragment's whole lifetime and is never
     * cleared.
     */
    private val generator = CatalogSelectionGenerator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupList()
        // Must run after setupViews: searchInputView is still null before that, and the safe call
        // would then silently skip the search listener.
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        messages = null
        searchInputView = null
        adapter = null
        super.onDestroyView()
    }

    override fun onKeyboardShow() = super.onKeyboardShow()

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        // Dropping focus from the search field when the keyboard closes.
        searchInputView?.clearFocus()
    }

    override fun onItemSelected(listItem: ListItem) {
        viewModel.onSelectionChanged(listItem.id)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.filters_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // let { true } reports the item as handled after the view model call returns Unit.
            R.id.reset_filters -> viewModel.onResetSelectionClicked().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        val catalogTitle = args.catalog.getTitle()
        setActionBarTitle(catalogTitle)
        // Without this call onCreateOptionsMenu is not invoked, and the reset item never appears.
        setHasOptionsMenu(true)
    }

    private fun setupViews() {
        searchInputView = SearchInputView(binding.searchView.root)
        messages = MessagesShower(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView(),
            layoutInflater = layoutInflater,
        )
    }

    private fun setupList() {
        adapter = CatalogSelectionAdapter(layoutInflater, this)
        // The non-null assertion depends on the assignment on the line above.
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun setupListeners() {
        binding.applyButtonView.applyButton.setOnClickListener { viewModel.onApplyButtonClicked() }
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRepeatButtonClicked() }
        searchInputView?.doAfterTextChanged { viewModel.onSearchQueryChanged(it) }
        setKeyboardVisibilityListener(this)
    }

    /**
     * Launched in the view lifecycle scope, so collection is cancelled when the view is destroyed.
     */
    private fun observeStateAndEvents() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnViewLifecycleStart {
            // State collection never completes, so both flows are collected concurrently
            launch { observeState() }
            launch { observeEvents() }
        }
    }

    /**
     * The Nothing return type reflects that this collection never returns normally; it ends only
     * by cancellation.
     */
    internal suspend fun observeState(): Nothing = viewModel.screenStateFlow.collect { state ->
        resetScreenState()
        when (state) {
            is PreloadedCatalogSelectionScreenState.Initial -> handleInitialState(state)
        }
    }

    internal suspend fun observeEvents() = viewModel.screenEventFlow.collect { event ->
        when (event) {
            is PreloadedCatalogSelectionScreenEvent.Applied -> handleAppliedEvent(event)
            is PreloadedCatalogSelectionScreenEvent.Reset -> handleResetEvent()
        }
    }

    private fun resetScreenState() {
        hideErrorView()
        hideLoadingView()
        setEmptySearchViewVisibility(isVisible = false)
        setApplyButtonVisibility(isVisible = false)
        // The menu stays hidden unless the state's isCanReset turns it back on.
        setMenuVisibility(false)
    }

    private fun handleInitialState(state: PreloadedCatalogSelectionScreenState.Initial) {
        val screenData = state.screenData
        // For example, with isCanApply false the apply button stays gone after the reset above.
        setApplyButtonVisibility(screenData.isCanApply)
        setSearchInputViewText(screenData.searchQuery)
        setMenuVisibility(screenData.isCanReset)
        showFilteredValues(screenData)
    }

    private fun handleAppliedEvent(event: PreloadedCatalogSelectionScreenEvent.Applied) {
        // selectedValue may be null; the bundle then maps args.resultKey to null, which tells the
        // caller nothing was selected.
        val result = event.selectedValue?.id
        // The request key is the fixed RESULT_KEY for every use of this fragment; only the bundle
        // key varies, via args.resultKey.
        setFragmentResult(RESULT_KEY, bundleOf(args.resultKey to result))
        // Navigates back right after posting the result, so the caller receives it when it
        // resumes.
        onBackPressed()
    }

    private fun handleResetEvent() {
        val searchInputEdit = binding.searchView.searchInputEdit
        // Hides the keyboard first, then jumps the list to its top.
        hideKeyboard(searchInputEdit)
        scrollToStart()
    }

    private fun showFilteredValues(screenData: CatalogSelectionScreenData) {
        val filteredValues = screenData.catalogValues
        // For example, an empty catalogValues list shows the empty-search view and hides the list,
        // yet the adapter is still updated below.
        val isEmpty = filteredValues.isEmpty()
        setEmptySearchViewVisibility(isEmpty)
        setListVisibility(!isEmpty)
        val items = generator.createSiteSelectionListItems(screenData)
        adapter?.updateWithDiffUtils(items)
    }

    private fun setSearchInputViewText(searchQuery: String?) {
        searchInputView?.setText(searchQuery)
    }

    private fun hideErrorView() {
        binding.errorView.root.visibility = View.GONE
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    private fun setListVisibility(isVisible: Boolean) {
        binding.list.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setApplyButtonVisibility(isVisible: Boolean) {
        binding.applyButtonView.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setEmptySearchViewVisibility(isVisible: Boolean) {
        binding.emptySearchView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun scrollToStart() {
        // Removing the animator makes the jump to position 0 instant. It is restored at once if
        // the list is already laid out with no layout pending, and otherwise after the next
        // layout.
        binding.list.itemAnimator = null
        binding.list.scrollToPosition(0)
        binding.list.apply {
            if (isLaidOut && !isLayoutRequested) {
                itemAnimator = DefaultItemAnimator()
            } else {
                addOnLayoutChangeListener(onLayoutListener())
            }
        }
    }

    // Restores the item animator once, on the next layout pass
    private fun onLayoutListener() = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // The listener removes itself first, so the animator is restored only once.
            view.removeOnLayoutChangeListener(this)
            (view as RecyclerView).itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * The when covers each Catalog constant, so adding a constant requires a new branch here.
     */
    private fun Catalog.getTitle() = when (this) {
        Catalog.TRUCKS -> ResourcesUtils.getString(R.string.title_truck)
        Catalog.DRIVERS -> ResourcesUtils.getString(R.string.title_driver)
        Catalog.MANAGERS -> ResourcesUtils.getString(R.string.title_manager)
        Catalog.LOADING_SITES -> ResourcesUtils.getString(R.string.title_where_from)
        Catalog.UNLOADING_SITES -> ResourcesUtils.getString(R.string.title_where_to)
    }

    companion object {
        /**
         * Shared request key under which the selection bundle is published.
         */
        private const val RESULT_KEY = "RESULT"
    }
}
