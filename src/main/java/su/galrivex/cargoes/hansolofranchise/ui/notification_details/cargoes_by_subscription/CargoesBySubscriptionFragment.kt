/*
 * Shows the cargoes attached to a notification's subscription as a list, with loading, error and
 * swipe-to-refresh states. onViewCreated sets up the app bar, the message shower, the adapter and
 * the retry button, then collects the view model's state and event flows. Each state emission
 * first hides the error and loading views, then a per-state handler sets visibility and the swipe
 * refresh action. A Success state is turned into list items by the generator and passed to the
 * adapter. Row clicks open either a single cargo or the search screen for the subscription id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.CargoesBySubscriptionFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargoesBySubscription.CargoesBySubscriptionAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription.CargoBySubscriptionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription.CargoesBySubscriptionGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription.ShowAllCargoesBySubscriptionViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

class CargoesBySubscriptionFragment :
    BaseNavigationFragment(R.layout.cargoes_by_subscription_fragment) {

    private val binding by viewBinding(CargoesBySubscriptionFragmentBinding::bind)

    private val navArgs by navArgs<CargoesBySubscriptionFragmentArgs>()

    /**
     * The factory gets the navigation arguments, so the view model is built from the same
     * arguments this screen was opened with.
     */
    private val viewModel by viewModels<CargoesBySubscriptionViewModel> {
        CargoesBySubscriptionViewModelFactory(navArgs)
    }

    /**
     * The adapter and message shower belong to the current view, not the fragment. They are
     * nullable so onDestroyView can drop them, and later callbacks that reach them through ?. do
     * nothing.
     */
    private var adapter: CargoesBySubscriptionAdapter? = null

    private var messages: MessagesShower? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
        setupMessages()
        setupList()
        setupListeners()
        observeStateAndEvents()
    }

    /**
     * References are cleared before super so nothing tied to the destroyed view outlives it.
     */
    override fun onDestroyView() {
        messages = null
        adapter = null

        super.onDestroyView()
    }

    /**
     * Must run before observeStateAndEvents. Otherwise a Success state arriving with a null
     * adapter would have its items dropped by updateItems' safe call.
     */
    private fun setupList() {
        val extension = ListExtension(binding.list)

        val adapter = createAdapter()
        this.adapter = adapter

        extension.setAdapter(adapter)
    }

    private fun createAdapter(): CargoesBySubscriptionAdapter {
        val cargoBySubscriptionViewHolderListener = createCargoBySubscriptionViewHolderListener()
        val showAllCargoesViewHolderListener = createShowAllCargoesViewHolderListener()
        return CargoesBySubscriptionAdapter(
            layoutInflater = layoutInflater,
            cargoBySubscriptionViewHolderListener = cargoBySubscriptionViewHolderListener,
            showAllCargoesBySubscriptionViewHolderListener = showAllCargoesViewHolderListener
        )
    }

    private fun createShowAllCargoesViewHolderListener(): ShowAllCargoesBySubscriptionViewHolder.ShowAllCargoesBySubscriptionViewHolderListener {
        return object : ShowAllCargoesBySubscriptionViewHolder.ShowAllCargoesBySubscriptionViewHolderListener {
            override fun onShowAllCargoesBySubscriptionClicked(subscriptionId: String?) {
                showCargoesBySubscriptionId(subscriptionId)
            }
        }
    }

    private fun createCargoBySubscriptionViewHolderListener(): CargoBySubscriptionViewHolder.CargoBySubscriptionViewHolderListener {
        return object : CargoBySubscriptionViewHolder.CargoBySubscriptionViewHolderListener {
            override fun onCargoBySubscriptionClicked(cargo: Cargo) {
                showCargo(cargo)
            }
        }
    }

    private fun showCargoesBySubscriptionId(id: String?) {
        // The id is passed through even when null, so the search screen receives whatever the
        // clicked row held.
        navigate(CargoesBySubscriptionFragmentDirections.actionCargoesBySubscriptionToSearch(id))
    }

    private fun showCargo(cargo: Cargo) {
        // A cargo with no id cannot be opened, so the click is ignored. A missing number is sent
        // as an empty string because the action takes a non-null value.
        val id = cargo.id ?: return
        val number = cargo.number
        val direction =
            CargoesBySubscriptionFragmentDirections.actionCargoesBySubscriptionToCargo(id,
                number ?: "")
        navigate(direction)
    }

    private fun setupAppBar() {
        setActionBarTitle(getString(R.string.title_notification))
        showActionBar()
        // Asks the host to build this fragment's options menu.
        setHasOptionsMenu(true)
    }

    private fun setupMessages() {
        // requireView is safe here because this runs from onViewCreated. Messages are bound to the
        // view lifecycle, not the fragment's.
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }


    private fun setupListeners() {
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns. The state flow is then collected again, so the screen is redrawn after
            // coming back to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeState()
                }
                launch {
                    observeEvents()
                }
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is CargoesBySubscriptionScreenEvent.ShowError -> showError(event.error)
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                CargoesBySubscriptionScreenState.Initial -> Unit
                CargoesBySubscriptionScreenState.Loading -> {
                    handleLoadingState()
                }
                is CargoesBySubscriptionScreenState.Error -> {
                    handleErrorState(state)
                }
                is CargoesBySubscriptionScreenState.Success -> {
                    handleSuccessSate(state)
                }
            }
        }
    }

    private fun setupInitialState() {
        binding.errorView.root.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    private fun handleSuccessSate(state: CargoesBySubscriptionScreenState.Success) {
        binding.list.visibility = View.VISIBLE
        // The spinner follows the state's isRefreshing flag. A refresh started from Success keeps
        // the old list on screen while new data loads.
        binding.swipeRefreshView.isRefreshing = state.isRefreshing
        binding.swipeRefreshView.isEnabled = true
        // The refresh listener is replaced on every state change, so a swipe always calls the view
        // model method for the state now shown.
        setSwipeRefreshListener {
            viewModel.onRefreshTriggeredFromSuccessState()
        }
        updateList(state.notificationDetails)
    }

    private fun handleErrorState(state: CargoesBySubscriptionScreenState.Error) {
        binding.errorView.root.visibility = View.VISIBLE
        // The list is hidden but swipe stays enabled, so the user can retry either by swiping or
        // with the repeat button.
        binding.list.visibility = View.GONE
        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = state.isRefreshing
        setSwipeRefreshListener {
            viewModel.onRefreshTriggeredFromErrorState()
        }
    }

    private fun showError(error: ExecutionError) {
        messages?.showMessageByExecutionError(error)
    }

    private fun setSwipeRefreshListener(action: () -> Unit) {
        binding.swipeRefreshView.setOnRefreshListener {
            action()
        }
    }

    private fun handleLoadingState() {
        binding.list.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        // Swipe is disabled and its spinner stopped so that a full load shows only the loading
        // view. A swipe during loading cannot start a second request.
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
    }

    private fun updateList(notificationDetails: NotificationDetails) {
        // A new generator builds the whole item list from the details on each Success, and the
        // adapter receives the complete list.
        val list = CargoesBySubscriptionGenerator().createListItems(notificationDetails)
        adapter?.updateItems(list)
    }


}
