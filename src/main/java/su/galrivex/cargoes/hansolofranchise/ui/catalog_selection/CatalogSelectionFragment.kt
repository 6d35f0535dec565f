/*
 * Shows a searchable single-choice list of values for one catalog, forwards every user action to
 * CatalogSelectionViewModel and renders what it emits. onViewCreated wires the toolbar, views,
 * list and listeners, then starts collecting the view model's state flow and event flow in
 * parallel. Each state emission first hides all overlays and then shows the parts that state
 * needs. An Applied event hands the chosen value back as a fragment result and leaves the screen.
 * The adapter, message shower and search input wrapper exist only between onViewCreated and
 * onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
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
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CatalogSelectionAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CatalogSelectionGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.views.SearchInputView
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

class CatalogSelectionFragment :
    BaseNavigationFragment(R.layout.catalog_selection_fragment),
    KeyboardVisibilityListener,
    SingleSelectViewHolder.SingleSelectViewHolderListener {

    /**
     * The navigation arguments supply the catalog for the title, the bundle key for the result,
     * and the input for the view model factory.
     */
    private val args by navArgs<CatalogSelectionFragmentArgs>()
    private val binding by viewBinding { CatalogSelectionFragmentBinding.bind(it) }
    private val viewModel by viewModels<CatalogSelectionViewModel> {
        CatalogSelectionViewModelFactory(args)
    }
    /**
     * Created once per fragment instance and reused on every Success render to turn screen data
     * into list items.
     */
    private val generator = CatalogSelectionGenerator()

    /**
     * These wrap the current view, so they are created in setupViews and setupList and cleared in
     * onDestroyView so that none is kept after its view is gone.
     */
    private var adapter: CatalogSelectionAdapter? = null
    private var messages: MessagesShower? = null
    private var searchInputView: SearchInputView? = null

    /**
     * The order matters: setupListeners reaches the search input through a null-safe call, so it
     * must run after setupViews or the text listener is silently skipped. Observation starts last
     * so that the first render finds the adapter and views in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupList()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // The references are dropped before super so that nothing holds the old view once it is
        // torn down.
        messages = null
        searchInputView = null
        adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.filters_menu, menu)
    }

    /**
     * Only the reset item is handled here and it returns true to consume the click. Every other
     * item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.reset_filters -> {
                viewModel.onResetSelectionClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Called back by the view holders, because this fragment is passed to the adapter as their
     * listener; only the item id reaches the view model.
     */
    override fun onItemSelected(listItem: ListItem) {
        viewModel.onSelectionChanged(listItem.id)
    }

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        // Removes focus from the search field once the keyboard closes, so the field no longer
        // appears active.
        searchInputView?.clearFocus()
    }

    override fun onKeyboardShow() {
        super.onKeyboardShow()
    }

    private fun setupToolbar() {
        val title = args.catalog.getTitle()
        setActionBarTitle(title)
        // Without this the options menu is not created. Its visibility is then switched on or off
        // on each state render.
        setHasOptionsMenu(true)
    }

    private fun setupViews() {
        searchInputView = SearchInputView(binding.searchView.root)
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupList() {
        adapter =
            CatalogSelectionAdapter(layoutInflater, this)
                .also { ListExtension(binding.list).setAdapter(it) }
    }

    private fun setupListeners() {
        binding.applyButtonView.applyButton.setOnClickListener { viewModel.onApplyButtonClicked() }
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRepeatButtonClicked() }

        searchInputView?.doAfterTextChanged { text ->
            viewModel.onSearchQueryChanged(text.toString())
        }

        setKeyboardVisibilityListener(this)
    }

    private fun observeStateAndEvents() {
        repeatOnViewLifecycleStart {
            launch { observeState() }
            launch { observeEvents() }
        }
    }

    private suspend fun observeState() {
        // Each emission resets overlays first, so a branch only turns on what it needs. For
        // example, Success with isCanApply false and isCanReset true shows the search field and
        // the reset menu but not the apply button.
        viewModel.screenStateFlow.collect { screenState ->
            setupInitialState()
            when (screenState) {
                CatalogSelectionScreenState.Initial -> Unit
                is CatalogSelectionScreenState.Loading -> handleLoadingState()
                is CatalogSelectionScreenState.Success -> handleSuccessState(screenState)
                is CatalogSelectionScreenState.Error -> handleErrorState(screenState)
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { screenEvent ->
            when (screenEvent) {
                is CatalogSelectionScreenEvent.Applied -> handleAppliedEvent(screenEvent)
                is CatalogSelectionScreenEvent.Reset -> handleResetEvent()
            }
        }
    }

    /**
     * List visibility is not reset here, so the Initial state leaves the list as it was; each
     * other branch sets the list itself.
     */
    private fun setupInitialState() {
        setErrorViewVisibility(isVisible = false)
        setLoadingViewVisibility(isVisible = false)
        setEmptySearchViewVisibility(isVisible = false)
        setApplyButtonVisibility(isVisible = false)
        setSearchInputViewVisibility(isVisible = false)
        // Hides this fragment's menu items until a Success state with isCanReset turns them back
        // on.
        setMenuVisibility(false)
    }

    private fun handleLoadingState() {
        setListVisibility(isVisible = false)
        setLoadingViewVisibility(isVisible = true)
    }

    private fun handleSuccessState(screenState: CatalogSelectionScreenState.Success) {
        val data = screenState.screenData
        setSearchInputViewVisibility(isVisible = true)
        setApplyButtonVisibility(isVisible = data.isCanApply)
        // The query is pushed back from state, so after recreation the field shows the view
        // model's text.
        setSearchInputViewText(searchQuery = data.searchQuery)
        setMenuVisibility(data.isCanReset)
        showFilteredValues(screenData = data)
    }

    private fun handleErrorState(screenState: CatalogSelectionScreenState.Error) {
        setListVisibility(isVisible = false)
        setErrorViewVisibility(isVisible = true)
        // The error view offers a retry button, and the message shower also reports the error
        // itself.
        messages?.showMessageByExecutionError(screenState.error)
    }

    private fun handleAppliedEvent(screenEvent: CatalogSelectionScreenEvent.Applied) {
        // With no selection, value is null and the bundle carries the key mapped to null, which
        // tells the receiver that nothing was chosen.
        val value = screenEvent.selectedValue?.source
        val result = bundleOf(args.resultKey to value)
        // The request key is the fixed "RESULT", while args.resultKey names the entry inside the
        // bundle. The result is set before going back so that it is already in place when the
        // previous screen resumes.
        setFragmentResult("RESULT", result)
        onBackPressed()
    }

    private fun handleResetEvent() {
        // Reset closes the keyboard and returns the list to its first item.
        binding.searchView.searchInputEdit.hideKeyboard()
        scrollToStart()
    }

    private fun showFilteredValues(screenData: CatalogSelectionScreenData) {
        // Emptiness is judged from the raw catalogValues, not from the generated items. With no
        // values, the empty-search view shows and the list is hidden, but the adapter is still
        // updated.
        val isEmpty = screenData.catalogValues.isEmpty()
        setEmptySearchViewVisibility(isEmpty)
        setListVisibility(!isEmpty)
        val list = generator.createSiteSelectionListItems(screenData)
        // Diff-based update, so only changed rows are rebound.
        adapter?.updateWithDiffUtils(list)
    }

    private fun setSearchInputViewText(searchQuery: String?) {
        searchInputView?.setText(searchQuery)
    }

    private fun setSearchInputViewVisibility(isVisible: Boolean) {
        searchInputView?.setVisibility(isVisible)
    }

    private fun setErrorViewVisibility(isVisible: Boolean) {
        binding.errorView.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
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

    // Jumps to the top without item animations, restoring the animator once the list is laid out
    private fun scrollToStart() {
        binding.list.apply {
            itemAnimator = null
            scrollToPosition(0)
            doOnLayout { itemAnimator = DefaultItemAnimator() }
        }
    }

    /**
     * The when is an expression over Catalog, so every case must be covered, and any new catalog
     * needs a title branch here.
     */
    private fun Catalog.getTitle() = when (this) {
        Catalog.TRUCKS -> ResourcesUtils.getString(R.string.title_truck)
        Catalog.DRIVERS -> ResourcesUtils.getString(R.string.title_driver)
        Catalog.MANAGERS -> ResourcesUtils.getString(R.string.title_manager)
        Catalog.LOADING_SITES -> ResourcesUtils.getString(R.string.title_where_from)
        Catalog.UNLOADING_SITES -> ResourcesUtils.getString(R.string.title_where_to)
    }

}
