/*
 * Shows a searchable list of sites, lets the user pick them one at a time or by checkbox, and
 * hands the chosen site ids back to the previous screen as a fragment result. A ViewModel built
 * from the navigation screen data owns all state; the fragment forwards clicks, text changes and
 * back presses to it and only renders what it emits. Screen states from the state flow toggle the
 * loading, list, empty, error and search views, while one-off events from the event flow show
 * errors, reset the scroll or deliver the result. A per-site-type logic object supplies the
 * toolbar title and the result key, so it must be created before the toolbar is set up.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.keyboard.KeyboardVisibilityListener
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.SitesSelectionFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionMode
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.SiteSelectionAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CheckboxSelectionItemViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SiteHistorySelectViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.list.generators.HistorySiteSelectionItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic.SiteTypeLogicFabric
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic.SitesSelectionFragmentLogic
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models.SitesSelectionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models.SitesSelectionViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.views.SearchInputView
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar

class SitesSelectionFragment : BaseNavigationFragment(R.layout.sites_selection_fragment),
    SiteHistorySelectViewHolder.SiteHistorySelectViewHolderListener,
    SingleSelectViewHolder.SingleSelectViewHolderListener,
    CheckboxSelectionItemViewHolder.CheckboxSelectionItemViewHolderListener,
    KeyboardVisibilityListener {

    /**
     * Navigation arguments for this screen, read through navDataByArgId; they feed the ViewModel
     * factory, the site-type logic lookup and the single-selection check in setSiteListVisibility.
     */
    private val sitesSelectionScreenData: SitesSelectionScreenData by navDataByArgId()

    /**
     * Created in initViews and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing when no view exists.
     */
    private var searchInputView: SearchInputView? = null
    private var messages: MessagesShower? = null
    private val binding: SitesSelectionFragmentBinding by viewBinding(SitesSelectionFragmentBinding::bind)

    /**
     * Must be assigned by initFragmentLogic before setupToolbar or navigateToCargosFilters read
     * it, otherwise they throw UninitializedPropertyAccessException.
     */
    private lateinit var sitesSelectionFragmentLogic: SitesSelectionFragmentLogic
    /**
     * Kept so showSites can push new item lists; cleared in onDestroyView because the adapter
     * holds this fragment as its listeners.
     */
    private var adapter: SiteSelectionAdapter? = null

    private val historySiteSelectionItemsGenerator = HistorySiteSelectionItemsGenerator()

    /**
     * The factory receives the screen data, and the ViewModel is created lazily on first access
     * and kept across view recreation.
     */
    private val viewModel: SitesSelectionViewModel by viewModels {
        SitesSelectionViewModelFactory(
            sitesSelectionScreenData
        )
    }

    /**
     * Order matters: the logic object must exist before setupToolbar, and initViews must create
     * searchInputView before setupListeners attaches the text watcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragmentLogic()
        initViews()
        setupListeners()
        setupToolbar()

        setupList()
        observeViewModel()
    }

    /**
     * Drops references tied to the destroyed view so they are rebuilt by the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchInputView = null
        adapter = null
    }

    /**
     * Passes the site id and its new checked state straight to the ViewModel; a null id is
     * forwarded unchanged.
     */
    override fun onCheckboxSelectionClicked(siteId: String?, isSelected: Boolean) {
        viewModel.onSiteSelectionChanged(siteId, isSelected)
    }

    override fun onKeyboardShow() {
        super.onKeyboardShow()
    }

    override fun onKeyboardHide() {
        super.onKeyboardHide()
        // Clearing focus when the keyboard closes stops the search field from staying focused with
        // no keyboard shown.
        searchInputView?.clearFocus()
    }

    private fun initFragmentLogic() {
        // Chooses the behaviour for the current site type, which supplies the toolbar title and
        // the key under which the selection is returned.
        sitesSelectionFragmentLogic = SiteTypeLogicFabric.newInstance(sitesSelectionScreenData.siteType)
            .getSitesSelectionFragmentLogic()
    }

    private fun initViews() {
        // Messages are bound to the view lifecycle owner, so they follow the view rather than the
        // fragment.
        messages = MessagesShower(this.viewLifecycleOwner, this.requireView(), this.layoutInflater)
        searchInputView = SearchInputView(binding.searchView.root).apply {
            setHint(ResourcesUtils.getString(R.string.description_input_query))
        }
    }

    private fun setupListeners() {
        // Registered against viewLifecycleOwner so the callback is removed with the view; a back
        // press applies the selection through the ViewModel instead of leaving the screen
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.onApplyButtonClicked()
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        // The toolbar arrow behaves like the system back button and also applies the selection.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onApplyButtonClicked()
        }

        // Every text change is sent as the new query; the ViewModel decides what to filter or
        // load.
        searchInputView?.doAfterTextChanged { value ->
            viewModel.onSearchQueryChanged(value)
        }

        binding.errorView.repeatButton.setOnClickListener { viewModel.onRetryClicked() }

        setKeyboardVisibilityListener(this)
    }

    private fun setupToolbar() {
        // The menu is inflated once per view; the state handlers then only toggle the reset item's
        // visibility.
        binding.toolbar.inflateMenu(R.menu.filters_menu)
        binding.toolbar.title = sitesSelectionFragmentLogic.getToolbarTitle()

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.reset_filters -> {
                    viewModel.onResetSelectionClicked()
                    return@setOnMenuItemClickListener true
                }

                else -> {
                    // Any menu item other than reset falls back to the fragment's default option
                    // handling.
                    return@setOnMenuItemClickListener super.onOptionsItemSelected(menuItem)
                }
            }
        }

        // The activity action bar is hidden; this screen's own toolbar carries the title and menu.
        hideActionBar()
    }

    private fun setupList() {
        ListExtension(binding.siteList).setAdapter(createAdapter())
    }

    private fun createAdapter(): SiteSelectionAdapter {
        // The fragment is passed three times, once as the listener for each view-holder type the
        // adapter can create.
        return SiteSelectionAdapter(
            layoutInflater,
            this,
            this,
            this
        ).also {
            adapter = it
        }
    }

    override fun onItemSelected(listItem: ListItem) {
        // Items of type ITEM select a site; any other type, such as a history entry, is sent to
        // onHistoryElementClicked with the same id.
        if (listItem.type == ListItemTypes.ITEM) {
            viewModel.onSiteSelected(listItem.id)
        } else {
            viewModel.onHistoryElementClicked(listItem.id)
        }
    }

    private fun observeViewModel() {
        // Collection runs only while the view is at least started; state and events each get their
        // own coroutine because a collect call suspends and would block the other.
        repeatOnViewLifecycleStart {
            launch { observeState() }
            launch { observeEvents() }
        }
    }

    private suspend fun observeState() {
        viewModel.observeStateFlow().collect { screenState ->
            when (screenState) {
                is SitesSelectionScreenState.Loading -> handleLoadingState(screenState.data)
                is SitesSelectionScreenState.Received -> handleReceivedState(screenState.data)
                is SitesSelectionScreenState.Error -> handleErrorState()
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.observeEventFlow().collect { screenEvent ->
            when (screenEvent) {
                is SitesSelectionScreenEvent.LoadingError -> showLoadingError(screenEvent)
                is SitesSelectionScreenEvent.NavigateToCargosFilters -> navigateToCargosFilters(
                    screenEvent
                )

                is SitesSelectionScreenEvent.Reset -> handleResetEvent()
                else -> {}
            }
        }
    }

    /**
     * While loading, the search field stays visible and keeps its query, while the list, empty
     * view, error view and reset item are hidden.
     */
    private fun handleLoadingState(stateData: SitesSelectionStateData) {
        setLoadingViewVisibility(true)
        setSearchInputViewVisibility(true)
        setSearchInputViewText(stateData.searchQuery)
        setSiteListVisibility(false)
        setEmptySearchViewVisibility(false)
        binding.toolbar.menu.findItem(R.id.reset_filters)?.isVisible = false
        setErrorViewVisibility(false)
    }

    private fun handleReceivedState(stateData: SitesSelectionStateData) {
        setLoadingViewVisibility(false)
        setSearchInputViewVisibility(true)
        // The reset item appears only when the state says the selection can be reset.
        binding.toolbar.menu.findItem(R.id.reset_filters)?.isVisible = stateData.isCanReset
        setSearchInputViewText(stateData.searchQuery)
        showFilteredSites(stateData)
        setErrorViewVisibility(false)
    }

    /**
     * On error, only the error layout is shown, with its retry button wired in setupListeners.
     */
    private fun handleErrorState() {
        setLoadingViewVisibility(false)
        setSearchInputViewVisibility(false)
        setSiteListVisibility(false)
        setEmptySearchViewVisibility(false)
        binding.toolbar.menu.findItem(R.id.reset_filters)?.isVisible = false
        setErrorViewVisibility(true)
    }

    private fun showFilteredSites(sitesSelectionStateData: SitesSelectionStateData) {
        // The empty view and the list are exclusive: isListVisibility false shows the empty
        // message and hides the list, true does the reverse.
        setEmptySearchViewVisibility(isVisible = !sitesSelectionStateData.isListVisibility)
        setEmptySearchViewMessage(
            title = sitesSelectionStateData.emptyMessageTitle,
            description = sitesSelectionStateData.emptyMessageDescription
        )
        setSiteListVisibility(sitesSelectionStateData.isListVisibility)
        // Items are still diffed into the adapter when the list is hidden, so the data is current
        // when it reappears.
        showSites(sitesSelectionStateData)
    }

    private fun setEmptySearchViewMessage(title: String, description: String) {
        binding.emptySearchView.emptyViewTitleText.text = title
        binding.emptySearchView.emptyViewDescriptionText.text = description
    }

    private fun showSites(sitesSelectionStateData: SitesSelectionStateData) {
        // The generator turns the state data into list items for the adapter.
        val list = historySiteSelectionItemsGenerator.createSiteListItems(
            sitesSelectionStateData,
        )
        adapter?.updateWithDiffUtils(list)
    }


    private fun handleResetEvent() {
        // A reset hides the keyboard and jumps back to the first item.
        hideKeyboard(binding.searchView.searchInputEdit)
        scrollToStart()
    }

    private fun navigateToCargosFilters(event: SitesSelectionScreenEvent.NavigateToCargosFilters) {
        // The selected ids are stored as a list under the site-type result key and posted under
        // "RESULT" before returning to the previous screen.
        val bundle = bundleOf(
            sitesSelectionFragmentLogic.getFragmentResultKey() to event.selectedSites.toMutableList()
        )
        setFragmentResult("RESULT", bundle)
        onBackPressed()
    }

    private fun showLoadingError(event: SitesSelectionScreenEvent.LoadingError) {
        messages?.showMessageByExecutionError(event.error)
    }

    private fun setSearchInputViewText(searchQuery: String?) {
        searchInputView?.setText(searchQuery)
    }

    private fun setSearchInputViewVisibility(isVisible: Boolean) {
        searchInputView?.setVisibility(isVisible)
    }

    private fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.loadingView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setSiteListVisibility(isVisible: Boolean) {
        // The selection info line depends on both the selection mode and list visibility.
        val isSingleSelection = sitesSelectionScreenData.mode == SitesSelectionMode.SingleSelection

        binding.siteList.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Selection info is shown only in single selection mode while the list is visible
        binding.selectionInfo.visibility = when {
            isSingleSelection && isVisible -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun setEmptySearchViewVisibility(isVisible: Boolean) {
        // The nothing-found image is set on every call, whether the view is being shown or hidden.
        binding.emptySearchView.emptyViewImage.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_nothing_found))
        binding.emptySearchView.root.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setErrorViewVisibility(isVisible: Boolean) {
        binding.errorLayout.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Item animations are turned off for the jump to the top and restored once the list is laid out
    private fun scrollToStart() {
        binding.siteList.apply {
            itemAnimator = null
            scrollToPosition(0)
            // If the list is already laid out with no pending layout, the animator is restored at
            // once; otherwise restoring waits for the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                itemAnimator = DefaultItemAnimator()
            } else {
                doOnNextLayout { itemAnimator = DefaultItemAnimator() }
            }
        }
    }
}
