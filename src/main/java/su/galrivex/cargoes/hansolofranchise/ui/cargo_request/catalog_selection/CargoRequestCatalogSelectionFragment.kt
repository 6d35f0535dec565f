/*
 * Lets the user pick one value from a paged, searchable catalog and returns the choice to the
 * previous screen as a fragment result. The view model publishes a state flow and an event flow,
 * and the fragment collects both while the view is at least STARTED. Each state first resets the
 * screen through setupInitialState and then shows only what that state needs, with list rows built
 * by the generator and diffed into the adapter. The Paginate library asks for more rows near the
 * end of the list, gated by two flags that every state rewrites. Clicks, selections and search
 * text go to the view model, and the view-bound helpers live from onViewCreated until
 * onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.CatalogSelectionFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo_request.CargoRequestCatalogSelectionAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo_request.CargoRequestCatalogSelectionGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectWithDescriptionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.SearchInputView
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

class CargoRequestCatalogSelectionFragment :
    BaseNavigationFragment(R.layout.catalog_selection_fragment),
    KeyboardVisibilityListener,
    MenuProvider {

    private val binding by viewBinding(CatalogSelectionFragmentBinding::bind)

    private val args: CargoRequestCatalogSelectionFragmentArgs by navArgs()
    /**
     * The factory receives the navigation args, so the view model gets the catalog and other
     * arguments passed to this screen.
     */
    private val viewModel: CargoRequestCatalogSelectionViewModel by viewModels {
        CargoRequestCatalogSelectionViewModelFactory(args)
    }

    /**
     * These view-scoped helpers are created in onViewCreated and set to null in onDestroyView, so
     * none of them is kept after the view is destroyed.
     */
    private var adapter: CargoRequestCatalogSelectionAdapter? = null
    private var paginate: Paginate? = null
    private var searchInputView: SearchInputView? = null
    private var messages: MessagesShower? = null

    /**
     * Both flags are read by the Paginate callbacks. isLoadedEverything starts as true, so no page
     * is requested before a Success or LoadingNextPage state says more data exists.
     */
    private var isLoadingNextPage = false
    private var isLoadedEverything = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the provider is tied to viewLifecycleOwner with RESUMED, the filter menu is
        // added when the view is resumed and removed when it falls below that state.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        setupToolbar()
        setupSearchInputView()
        // initList runs before bindPaginate so the list already has its adapter when Paginate
        // attaches to it, and setupSearchInputView runs before setupListeners because the text
        // listener goes through searchInputView.
        initList()
        bindPaginate()
        initMessages()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filters_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // isMenuVisible reflects the last setMenuVisibility call, so the reset item is shown only
        // when the current state's canReset was true.
        menu.findItem(R.id.reset_filters)?.isVisible = isMenuVisible
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.reset_filters -> {
                viewModel.onResetButtonClicked()
                true
            }
            else -> false
        }

    override fun onDestroyView() {
        adapter = null
        paginate = null
        searchInputView = null
        messages = null
        super.onDestroyView()
    }

    override fun onKeyboardShow() {
        super.onKeyboardShow()
    }

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        searchInputView?.clearFocus()
    }

    private fun setupToolbar() {
        val title = getString(getTitleResource(args.catalog))
        setActionBarTitle(title)
    }

    private fun setupSearchInputView() {
        searchInputView = SearchInputView(binding.searchView.root)
    }

    private fun initList() {
        adapter = CargoRequestCatalogSelectionAdapter(
            layoutInflater = layoutInflater,
            selectViewHolderListener = createSelectViewHolderListener()
        )
        // adapter was assigned on the line above, so it is non-null here.
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun createSelectViewHolderListener() =
        object : SingleSelectWithDescriptionViewHolder.SingleSelectWithDescriptionViewHolderListener {
            override fun onItemSelected(listItem: ListItem) {
                viewModel.onSelectionChanged(listItem.id)
            }
        }

    private fun bindPaginate() {
        paginate =
            Paginate.with(binding.list, object : Paginate.Callbacks {
                // Paginate calls this when the user scrolls within
                // NEXT_PAGE_LOADING_TRIGGER_THRESHOLD items of the end, but only while isLoading
                // and hasLoadedAllItems both return false.
                override fun onLoadMore() {
                    viewModel.onLoadMoreCatalogValues()
                }

                override fun isLoading() = isLoadingNextPage

                override fun hasLoadedAllItems() = isLoadedEverything
            })
                .setLoadingTriggerThreshold(NEXT_PAGE_LOADING_TRIGGER_THRESHOLD)
                .setLoadingListItemCreator(LoadingListItemCreator(layoutInflater))
                .addLoadingListItem(true)
                .build()
    }

    private fun initMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupListeners() {
        binding.applyButtonView.applyButton.setOnClickListener { viewModel.onApplyButtonClicked() }
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRepeatButtonClicked() }
        searchInputView?.doAfterTextChanged { text -> viewModel.onSearchQueryChanged(text) }
        // This registers the fragment for keyboard callbacks, so hiding the keyboard also clears
        // focus from the search field.
        setKeyboardVisibilityListener(this)
    }

    private fun observeStateAndEvents() {
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and starts
        // them again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        // Every state starts from setupInitialState, so a handler only turns on its own views. An
        // Error state, for example, leaves the loading, empty and apply views hidden, with
        // isLoadingNextPage false and isLoadedEverything true.
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                is CargoRequestCatalogSelectionScreenState.Initial -> Unit
                is CargoRequestCatalogSelectionScreenState.Loading -> handleLoadingState(state)
                is CargoRequestCatalogSelectionScreenState.Success -> handleSuccessState(state)
                is CargoRequestCatalogSelectionScreenState.Error -> handleErrorState()
                is CargoRequestCatalogSelectionScreenState.LoadingNextPage ->
                    handleLoadingNextPageState(state)
            }
            // Invalidating the menu makes onPrepareMenu run again, so the reset item matches the
            // visibility that was just set.
            activity?.invalidateMenu()
        }
    }

    private fun setupInitialState() {
        isLoadingNextPage = false
        isLoadedEverything = true
        binding.loadingView.visibility = View.GONE
        binding.emptySearchView.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.applyButtonView.root.visibility = View.GONE
        searchInputView?.setVisibility(true)
        setMenuVisibility(false)
    }

    private fun handleLoadingState(state: CargoRequestCatalogSelectionScreenState.Loading) {
        binding.list.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        // The search field is filled from the state, so it shows the query whose results are
        // loading.
        searchInputView?.setText(state.searchQuery)
    }

    private fun handleSuccessState(state: CargoRequestCatalogSelectionScreenState.Success) {
        val data = state.data
        val isEmptyList = data.catalogValues.isEmpty()
        val isAllValuesLoaded = data.areAllCatalogValuesLoaded
        val isLoadingNextPageFailed = data.isCatalogValuesNextPageLoadingFailed
        // If a next page failed while more values remain (all loaded false, failed true), this
        // becomes true, so Paginate stops requesting pages until stopAndResetPagination re-enables
        // it.
        isLoadedEverything = isAllValuesLoaded || isLoadingNextPageFailed
        binding.list.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        binding.emptySearchView.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        binding.applyButtonView.root.visibility = if (data.canApply) View.VISIBLE else View.GONE
        searchInputView?.setText(data.searchQuery)
        // The apply button shows its loading indicator while the suggested resources are still
        // loading.
        binding.applyButtonView.applyButton.setLoading(data.isLoadingSuggestResources)
        setMenuVisibility(data.canReset)
        updateListWithScreenData(data)
        if (isLoadingNextPageFailed) {
            stopAndResetPagination(isAllValuesLoaded = isAllValuesLoaded)
        }
    }

    private fun handleErrorState() {
        binding.list.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        searchInputView?.setVisibility(false)
    }

    private fun handleLoadingNextPageState(
        state: CargoRequestCatalogSelectionScreenState.LoadingNextPage
    ) {
        val data = state.data
        // These values tell Paginate that a page is in flight and more may follow, so it does not
        // call onLoadMore again.
        isLoadingNextPage = true
        isLoadedEverything = false
        binding.list.visibility = View.VISIBLE
        binding.applyButtonView.root.visibility = if (data.canApply) View.VISIBLE else View.GONE
        setMenuVisibility(data.canReset)
        updateListWithScreenData(data)
    }

    private fun updateListWithScreenData(screenData: CargoRequestCatalogSelectionScreenData) {
        // A new generator rebuilds the whole row list from the screen data on each call, and the
        // adapter applies only the differences.
        val newList = CargoRequestCatalogSelectionGenerator().createCatalogListItems(screenData)
        adapter?.updateWithDiffUtils(newList)
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is CargoRequestCatalogSelectionScreenEvent.ApplySelection -> {
                    handleApplySelectionEvent(event)
                }
                is CargoRequestCatalogSelectionScreenEvent.Reset -> {
                    handleResetEvent()
                }
                is CargoRequestCatalogSelectionScreenEvent.NextPageLoadingError -> {
                    handleNextPageLoadingErrorEvent(event)
                }
                is CargoRequestCatalogSelectionScreenEvent.ApplySelectionWithSuggest -> {
                    handleApplySelectionWithSuggestEvent(event)
                }
            }
        }
    }

    private fun handleApplySelectionEvent(
        event: CargoRequestCatalogSelectionScreenEvent.ApplySelection
    ) {
        // The selected value goes under the caller's resultKey with request key "RESULT", and the
        // screen closes straight after.
        val result = bundleOf(args.resultKey to event.catalogValue.source)
        setFragmentResult("RESULT", result)
        onBackPressed()
    }

    private fun handleApplySelectionWithSuggestEvent(
        event: CargoRequestCatalogSelectionScreenEvent.ApplySelectionWithSuggest
    ) {
        // The suggested resources travel in the same result bundle as the selection, under
        // "SUGGEST_RESOURCES".
        val result = bundleOf(
            args.resultKey to event.catalogValue.source,
            "SUGGEST_RESOURCES" to event.suggestResources
        )
        setFragmentResult("RESULT", result)
        onBackPressed()
    }

    private fun handleResetEvent() {
        // After a reset the keyboard is hidden and the list jumps back to its first row.
        hideKeyboard()
        scrollToStart()
    }

    private fun handleNextPageLoadingErrorEvent(
        event: CargoRequestCatalogSelectionScreenEvent.NextPageLoadingError
    ) {
        messages?.showMessageByExecutionError(event.error)
    }

    /**
     * After a failed page load, pagination is switched off, and a one-shot listener waits for the
     * first drag. For example, if isAllValuesLoaded is false, the drag sets isLoadedEverything to
     * false and hasMoreDataToLoad to true, so reaching the end again retries the load. The
     * listener removes itself, so it acts only once per failure.
     */
    private fun stopAndResetPagination(isAllValuesLoaded: Boolean) {
        val list = binding.list
        paginate?.setHasMoreDataToLoad(false)
        // Pagination is resumed once the user starts scrolling the list again
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
                list.removeOnScrollListener(this)
                isLoadedEverything = isAllValuesLoaded
                paginate?.setHasMoreDataToLoad(!isAllValuesLoaded)
            }
        })
    }

    private fun scrollToStart() {
        binding.list.apply {
            // The item animator is removed so the jump to the top is not animated, and it is
            // restored after the next layout pass.
            itemAnimator = null
            scrollToPosition(0)
            doOnLayout { itemAnimator = DefaultItemAnimator() }
        }
    }

    /**
     * This `when` covers every catalog subtype with no else branch, so adding a subtype requires a
     * title here before the code compiles.
     */
    private fun getTitleResource(catalog: CargoRequestCatalog): Int =
        when (catalog) {
            is CargoRequestCatalog.Trucks -> R.string.title_truck_selection
            is CargoRequestCatalog.Trailers -> R.string.title_trailer_selection
            is CargoRequestCatalog.Drivers -> R.string.title_driver_selection
        }

    private companion object {
        /**
         * This is the number of items from the end of the list at which Paginate requests the next
         * page.
         */
        private const val NEXT_PAGE_LOADING_TRIGGER_THRESHOLD = 4
    }
}
