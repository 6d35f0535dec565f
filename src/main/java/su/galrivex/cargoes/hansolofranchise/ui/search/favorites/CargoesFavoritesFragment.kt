/*
 * Shows the user's favourite cargoes as a list inside a parent search screen, and lets the user
 * open, request, unfavourite or re-sort them. onViewCreated builds the adapter, listeners, message
 * helper and empty-state view, then starts collecting from the view model. Each screen state
 * switches which of the list, loading, empty and error views are visible, and success states are
 * turned into list items by CargosGenerator. One-off events show messages, open sorting, or pass
 * favourite changes to the shared view model owned by the parent fragment. Display settings flow
 * the other way, from the shared view model into this one, only while the fragment is resumed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentCargosBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CargosAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CargosGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingErrorViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SortMethodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchSharedViewModel
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.CargoSearchMessages

/**
 * The fragment passes itself to the adapter as the listener for cargo rows, loading-error rows and
 * the sort-method row.
 */
class CargoesFavoritesFragment: BaseNavigationFragment(R.layout.fragment_cargos),
    CargoViewHolder.CargoViewHolderListener,
    LoadingErrorViewHolder.LoadingErrorViewHolderListener,
    SortMethodViewHolder.SortMethodViewHolderListener {

    private val viewModel: CargoesFavoritesViewModel by viewModels                  { CargoesFavoritesViewModel.Factory() }
    /**
     * Scoped to the parent fragment, so sibling tabs see the same instance; requireParentFragment
     * throws if this fragment is not hosted inside another fragment.
     */
    private val sharedViewModel: SearchSharedViewModel by viewModels(ownerProducer  = { requireParentFragment() })
    private val binding: FragmentCargosBinding by viewBinding                       (FragmentCargosBinding::bind)
    /**
     * Created once per fragment instance and kept across view recreation, unlike the view-bound
     * fields below.
     */
    private val generator = CargosGenerator()

    /**
     * Both fields hold view-bound objects, so they exist only between onViewCreated and
     * onDestroyView and are null outside that window.
     */
    private var adapter: CargosAdapter? = null
    private var messages: CargoSearchMessages? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // setupList and setupMessages must run before observeState, because state and event
        // handlers call into the adapter and messages.
        setupList()
        setupListeners()
        setupMessages(view)
        setupNothingFoundView()
        observeState()

    }

    override fun onResume()
    {
        super.onResume()

        // Runs on every resume, including each return from the cargo, request or sorting screens,
        // so the view model is asked to initialise the cargoes again each time.
        viewModel.initializeCargos()
    }

    override fun onDestroyView()
    {
        adapter  = null
        messages = null

        super.onDestroyView()
    }


    override fun onIssueButtonClicked(listItem: ListItem)
    {
        // Hard cast: an item whose data is not CargoData throws ClassCastException; a cargo
        // without an id is silently ignored.
        val data = (listItem.data as CargoData).cargo
        val id   = data.id ?: return

        navigate(MainNavigationDirections.actionToCargoRequest(id))
    }

    override fun onCargoClicked(listItem: ListItem)
    {
        val data        = listItem.data as CargoData
        val id          = data.cargo.id ?: return
        // A missing number becomes an empty string, but a missing id stops the click entirely.
        val number      = data.cargo.number ?: ""
        val index       = data.index
        val direction   = MainNavigationDirections.actionToCargo(id, number)

        // The analytics event carries the item's position in the list and is sent before
        // navigation.
        SearchCargoesAnalytics.sendCargoItemEvent(itemId = id, index = index)
        navigate(direction)
    }

    override fun onFavoriteClicked(listItem: ListItem)
    {
        // Unlike the two handlers above, this one uses a safe cast, so non-cargo items are ignored
        // instead of crashing.
        val cargo = (listItem.data as? CargoData)?.cargo ?: return

        viewModel.onFavoriteClicked(cargo)
    }

    override fun onSortMethodClicked()
    {
        SearchCargoesAnalytics.sendSortOptionsEvent()
        viewModel.onSortMethodClicked()
    }

    override fun onRepeatLoadingButtonClicked()
    {
        viewModel.onRetryClicked()
    }


    /**
     * Передаёт изменения настроек отображения грузов из shared view model в view model экрана
     * */
    private suspend fun observeSharedViewModel()
    {
        // Every emitted settings value is forwarded, so the view model re-sorts whenever another
        // tab or the sorting screen changes the shared settings.
        sharedViewModel.cargosDisplaySettingsFlow.flowWithLifecycle(lifecycle).collect { settings ->
            viewModel.onCargosSortingChanged(settings)
        }
    }

    private fun setupListeners()
    {
        // Pull-to-refresh is disabled in the Loading, Refreshing and Error states, so this
        // listener can only fire from Success or NothingFound.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshTriggered() }
        // Same action as onRepeatLoadingButtonClicked, which handles the retry button inside the
        // list.
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRetryClicked() }
    }

    private fun setupMessages(view: View)
    {
        // Bound to viewLifecycleOwner so the messages follow the view's lifetime rather than the
        // fragment's.
        messages = CargoSearchMessages(viewLifecycleOwner, view, layoutInflater)
    }

    private fun setupList()
    {
        // The fourth listener slot is left null, so that role is not handled by this screen.
        val adapter = CargosAdapter(
            layoutInflater,
            this,
            this,
            null,
            this
        )
        this.adapter = adapter

        ListExtension(binding.list).setAdapter(adapter)
    }

    private fun setupNothingFoundView()
    {
        with(binding) {
            emptySearchView.nothingFoundImage.setImageResource(R.drawable.img_traffic)
            emptySearchView.titleText.setText(ResourcesUtils.getString(R.string.title_add_cargo_to_favorites))
            // descriptionText is taken from the root binding, not from emptySearchView like the
            // image and title.
            descriptionText.setText(ResourcesUtils.getString(R.string.description_add_cargo_to_favorites))
            findCargoButton.visibility = View.VISIBLE
            // Switches the parent's tab to all cargoes through the shared view model instead of
            // navigating.
            findCargoButton.setOnClickListener { sharedViewModel.sendSearchTab(SearchTab.ALL_CARGOS) }
        }
    }

    /**
     * Using viewLifecycleOwner's scope ends all collection at onDestroyView. State and events are
     * collected from STARTED, but shared settings only from RESUMED, so a settings change made
     * elsewhere reaches this view model when the tab is resumed.
     */
    private fun observeState() = with(viewLifecycleOwner)
    {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeScreenState() }
                launch { observeEvents() }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { observeSharedViewModel() }
            }
        }
    }

    private suspend fun observeEvents()
    {
        // receiveAsFlow consumes each event once, so an event is not replayed when collection
        // restarts after the fragment is stopped and started again.
        viewModel.screenEventChannel.receiveAsFlow().collect { event -> when(event)
        {
            is CargoesFavoritesScreenEvent.LoadCargosErrorEvent     -> messages?.showMessageByExecutionError(error = event.error)
            is CargoesFavoritesScreenEvent.ShowCargoSortMethodSelection -> showSortMethodSelection(cargosDisplaySettings = event.cargosDisplaySettings)
            is CargoesFavoritesScreenEvent.LoadSortMethodsError         -> messages?.showMessageByExecutionError(error = event.error)
            is CargoesFavoritesScreenEvent.FavoriteChanged              -> sharedViewModel.onCargoFavoriteChanged(event.data)
            is CargoesFavoritesScreenEvent.ShowSnackbar                 -> messages?.showMessage(message = event.message, isError = event.isError)
        }}
    }

    private suspend fun observeScreenState()
    {
        viewModel.screenStateFlow.collect { state -> when (state)
        {
            is CargoesFavoritesScreenState.Loading   -> handleLoadingScreenState()
            is CargoesFavoritesScreenState.Refreshing-> handleRefreshingScreenState()
            is CargoesFavoritesScreenState.Error     -> handleErrorScreenState()
            is CargoesFavoritesScreenState.NothingFound-> handleNothingFoundScreenState()
            is CargoesFavoritesScreenState.Success   -> handleSuccessScreenState(state = state)
        }}
    }

    private fun showSortMethodSelection(cargosDisplaySettings: CargosDisplaySettings)
    {
        // The sorting screen receives the current display settings, and its result returns through
        // the shared view model's settings flow.
        val direction = SearchFragmentDirections.actionCargosToSorting(cargosDisplaySettings)

        navigate(direction)
    }


    /**
     * The list stays visible but emptied while the separate empty view is shown, and
     * pull-to-refresh stays enabled so the user can reload.
     */
    private fun handleNothingFoundScreenState() = with(binding)
    {
        list.visibility                 = View.VISIBLE
        swipeRefreshLayout.isEnabled    = true
        swipeRefreshLayout.isRefreshing = false
        loadingView.visibility          = View.GONE
        nothingFoundView.visibility     = View.VISIBLE
        errorView.root.visibility       = View.GONE

        updateItems(emptyList())
    }

    private fun handleSuccessScreenState(state: CargoesFavoritesScreenState.Success) = with(binding)
    {
        list.visibility                 = View.VISIBLE
        loadingView.visibility          = View.GONE
        swipeRefreshLayout.isEnabled    = true
        swipeRefreshLayout.isRefreshing = false
        nothingFoundView.visibility     = View.GONE
        errorView.root.visibility       = View.GONE

        updateCargosList(data = state.data)
    }

    private fun handleRefreshingScreenState() = with(binding)
    {
        list.visibility                 = View.VISIBLE
        // Refreshing looks identical to Loading: the swipe spinner is turned off and the full
        // loading view is shown over an emptied list.
        swipeRefreshLayout.isEnabled    = false
        swipeRefreshLayout.isRefreshing = false
        loadingView.visibility          = View.VISIBLE
        nothingFoundView.visibility     = View.GONE
        errorView.root.visibility       = View.GONE

        updateItems(emptyList())
    }

    private fun handleLoadingScreenState() = with(binding)
    {
        list.visibility                 = View.VISIBLE
        swipeRefreshLayout.isEnabled    = false
        swipeRefreshLayout.isRefreshing = false
        loadingView.visibility          = View.VISIBLE
        nothingFoundView.visibility     = View.GONE
        errorView.root.visibility       = View.GONE

        updateItems(emptyList())
    }

    /**
     * The adapter's items are left untouched here, only hidden, so the previous rows reappear if a
     * later state shows the list without replacing them.
     */
    private fun handleErrorScreenState() = with(binding)
    {
        list.visibility                 = View.GONE
        swipeRefreshLayout.isEnabled    = false
        swipeRefreshLayout.isRefreshing = false
        loadingView.visibility          = View.GONE
        nothingFoundView.visibility     = View.GONE
        errorView.root.visibility       = View.VISIBLE
    }


    private fun updateCargosList(data: CargoesFavoritesScreenData)
    {
        // Read from the view model on each rebuild, so a change in that flag shows up on the next
        // Success state.
        val allowFavorites  = viewModel.isAllowFavorites

        // The generator rebuilds the whole item list from the cargoes and their display settings
        // on every Success state.
        adapter?.updateItems(generator.createListItems(
            cargos          = data.cargos,
            cargosDisplaySettings = data.cargosDisplaySettings,
            isAllowFavorites = allowFavorites
        ))
    }

    private fun updateItems(items: List<ListItem>)
    {
        // Applied at once, in the same order as updateCargosList; the adapter may already be
        // nulled, hence the safe call.
        adapter?.updateItems(items)
    }
}
