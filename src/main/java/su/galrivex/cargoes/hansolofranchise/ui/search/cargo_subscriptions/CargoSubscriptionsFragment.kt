/*
 * Shows the user's cargo subscriptions as one tab of a parent search screen and turns the user's
 * taps into calls on CargoSubscriptionsViewModel. The view model answers on two flows. Its state
 * flow is drawn by switching the visibility of the loading, list, empty, button and error views.
 * Its event flow leads to navigation, snackbar-style messages or updates to the search view model
 * shared with the parent. The shared view model can also ask for a reload, and a deletion result
 * arriving through the activity's fragment manager is passed back to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_subscriptions.CargoSubscriptionsAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSubscriptionsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CargoSubscriptionsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CargoSubscriptionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchSharedViewModel

/**
 * Implements the row listener so that the adapter can report taps, edits and deletes back to this
 * fragment, which is passed to it as the listener.
 */
class CargoSubscriptionsFragment :
    BaseNavigationFragment(R.layout.cargo_subscriptions_fragment), CargoSubscriptionViewHolder.CargoSubscriptionViewHolderListener {

    /**
     * Built by its factory and scoped to this fragment, so it lives across view recreation while
     * the fragment itself stays.
     */
    private val viewModel by viewModels<CargoSubscriptionsViewModel> {
        CargoSubscriptionsViewModelFactory()
    }

    /**
     * Scoped to the parent fragment, so the parent search screen and its other tabs get this same
     * instance; requireParentFragment throws if this fragment is not hosted inside another
     * fragment.
     */
    private val searchSharedViewModel by viewModels<SearchSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val binding by viewBinding(CargoSubscriptionsFragmentBinding::bind)
    /**
     * The adapter and the messages shower are created in onViewCreated and cleared in
     * onDestroyView, so every later use goes through a safe call.
     */
    private var adapter: CargoSubscriptionsAdapter? = null
    private var messagesShower: MessagesShower? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before the flows are collected, so the first state that reaches a
        // handler finds the list ready to update.
        setupList()
        setupListeners()
        setupMessages()
        observeStateAndEvents()
        setFragmentResultListeners()
    }

    override fun onDestroyView() {
        // These are dropped before the view goes away, so the fragment does not keep the inflater,
        // the listener wiring or the old root view while it sits without a view.
        adapter = null
        messagesShower = null

        super.onDestroyView()
    }

    /**
     * Each row callback logs an analytics event first and then lets the view model choose the
     * outcome, which comes back as an event.
     */
    override fun onCargoSubscriptionClicked(cargoSubscriptionId: String) {
        CargoSubscriptionsAnalytics.sendCargoSubscriptionItemEvent(cargoSubscriptionId)

        viewModel.onSubscriptionClicked(cargoSubscriptionId)
    }

    override fun onEditCargoSubscriptionClicked(cargoSubscriptionId: String) {
        CargoSubscriptionsAnalytics.sendCargoSubscriptionItemChangeEvent(cargoSubscriptionId)

        viewModel.onEditSubscriptionClicked(cargoSubscriptionId)
    }

    override fun onDeleteCargoSubscriptionClicked(cargoSubscriptionId: String) {
        CargoSubscriptionsAnalytics.sendCargoSubscriptionItemDeleteEvent(cargoSubscriptionId)

        viewModel.onDeleteSubscriptionClicked(cargoSubscriptionId)
    }

    private fun setFragmentResultListeners() {
        // Registered on the activity's fragment manager rather than on this fragment's own
        // manager, so a result published there under this key reaches this tab. Tying it to
        // viewLifecycleOwner removes the listener when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "CARGOS_SUBSCRIPTION_DELETED", viewLifecycleOwner
        ) { _, result ->
            when {
                // A result without the id key, or with a null id, is ignored and the view model is
                // not told.
                result.containsKey("CARGOS_SUBSCRIPTION_ID") -> {
                    val subscriptionId = result.getString("CARGOS_SUBSCRIPTION_ID") ?: return@setFragmentResultListener

                    viewModel.onSubscriptionDeleted(subscriptionId)
                }
            }
        }
    }

    private fun setupList() {
        adapter = CargoSubscriptionsAdapter(layoutInflater, this)

        binding.list.apply {
            // The double-bang cannot fail here, because the adapter was assigned on the line
            // before.
            ListExtension(this).setAdapter(this@CargoSubscriptionsFragment.adapter!!)
        }
    }

    private fun setupListeners() {
        // A pull-to-refresh gesture only tells the view model; the spinner is then driven by the
        // Refreshing state it emits.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshTriggered() }
        binding.createSubscriptionButton.setOnClickListener {
            CargoSubscriptionsAnalytics.sendCargoSubscriptionItemCreateEvent()

            viewModel.onCreateSubscriptionButtonClicked()
        }
        // The retry button sits inside the error view, which only handleErrorState makes visible.
        binding.errorView.repeatButton.setOnClickListener { viewModel.onRetryClicked() }
    }

    private fun setupMessages() {
        messagesShower = MessagesShower(
            viewLifecycleOwner,
            requireView(),
            layoutInflater
        )
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // started again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow is open, so every flow needs its
                // own coroutine, or the first collector would block the other two.
                launch { observeState() }
                launch { observeEvents() }
                launch { observeSharedViewModel() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect {
            when (it) {
                is CargoSubscriptionsScreenState.Loading -> {
                    handleLoadingState()
                }
                is CargoSubscriptionsScreenState.NoSubscriptions -> {
                    handleNoSubscriptionsState()
                }
                is CargoSubscriptionsScreenState.Refreshing -> {
                    handleRefreshingState(it)
                }
                is CargoSubscriptionsScreenState.Success -> {
                    handleSuccessState(it)
                }
                is CargoSubscriptionsScreenState.Error -> {
                    handleErrorState()
                }
            }
        }
    }

    /**
     * Every state handler sets the same seven view properties. The screen therefore depends only
     * on the latest state and not on the one before it.
     */
    private fun handleLoadingState() {
        with(binding) {
            loadingView.isVisible = true
            swipeRefreshLayout.isRefreshing = false
            // Pull-to-refresh is turned off while the full-screen loader is shown, so a second
            // load cannot be started on top of it.
            swipeRefreshLayout.isEnabled = false
            list.isVisible = false
            emptyScreenView.isVisible = false
            buttonView.isVisible = false
            errorView.root.isVisible = false
        }
    }

    private fun handleNoSubscriptionsState() {
        with(binding) {
            loadingView.isVisible = false
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = true
            list.isVisible = false
            emptyScreenView.isVisible = true
            buttonView.isVisible = true
            errorView.root.isVisible = false
        }
    }

    /**
     * The old items stay on screen during a refresh. For example, two items show the list under
     * the spinner and post those items, while zero items show the empty view and leave the adapter
     * unchanged.
     */
    private fun handleRefreshingState(state: CargoSubscriptionsScreenState.Refreshing) {
        val subscriptions = state.subscriptions
        val listIsEmpty = subscriptions.isEmpty()

        with (binding) {
            loadingView.isVisible = false
            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.isEnabled = true
            list.isVisible = !listIsEmpty
            emptyScreenView.isVisible = listIsEmpty
            buttonView.isVisible = true
            errorView.root.isVisible = false
        }

        if (!listIsEmpty) {
            updateSubscriptionsList(subscriptions)
        }
    }

    private fun handleSuccessState(state: CargoSubscriptionsScreenState.Success) {
        // For anonymous users the adapter is put into its anonymous mode, and both pull-to-refresh
        // and the create button are hidden or disabled below.
        if (state.isAnonymous) {
            adapter?.setAnonymousMode()
        }

        with(binding) {
            loadingView.isVisible = false
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = !state.isAnonymous
            list.isVisible = true
            emptyScreenView.isVisible = false
            buttonView.isVisible = !state.isAnonymous
            errorView.root.isVisible = false
        }

        // The list is made visible and updated even when the Success list is empty; only
        // NoSubscriptions shows the empty view.
        updateSubscriptionsList(state.subscriptions)
    }

    private fun handleErrorState() {
        with(binding) {
            loadingView.isVisible = false
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = false
            list.isVisible = false
            emptyScreenView.isVisible = false
            buttonView.isVisible = false
            errorView.root.isVisible = true
        }
    }

    /**
     * Events are one-off actions, unlike states, which are redrawn in full: each event either
     * navigates, shows a message or updates the shared search view model.
     */
    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect {
            when (it) {
                is CargoSubscriptionsScreenEvent.ShowSubscriptionsLoadingErrorEvent -> {
                    handleShowSubscriptionsLoadingErrorEvent(it)
                }
                is CargoSubscriptionsScreenEvent.ShowSubscriptionCargos -> {
                    handleShowSubscriptionCargosEvent(it)
                }
                is CargoSubscriptionsScreenEvent.ShowSubscriptionCreatingEvent -> {
                    handleShowSubscriptionCreatingEvent()
                }
                is CargoSubscriptionsScreenEvent.ShowSubscriptionEditingEvent -> {
                    handleShowSubscriptionEditingEvent(it)
                }
                is CargoSubscriptionsScreenEvent.ShowSubscriptionSavedEvent -> {
                    handleShowSubscriptionSavedEvent()
                }
                is CargoSubscriptionsScreenEvent.ShowSubscriptionDeletingEvent -> {
                    handleShowSubscriptionDeletingEvent(it)
                }
                is CargoSubscriptionsScreenEvent.ShowSubscriptionDeletedEvent -> {
                    handleShowSubscriptionDeletedEvent()
                }
            }
        }
    }

    private fun handleShowSubscriptionsLoadingErrorEvent(eventData: CargoSubscriptionsScreenEvent.ShowSubscriptionsLoadingErrorEvent) {
        // The error object is handed to the messages shower, which turns it into a user-visible
        // message.
        messagesShower?.showMessageByExecutionError(eventData.error)
    }

    private fun handleShowSubscriptionCargosEvent(eventData: CargoSubscriptionsScreenEvent.ShowSubscriptionCargos) {
        // The subscription id is sent first and then the tab is switched to all cargos, so the
        // parent search screen gets both values for the cargo list.
        searchSharedViewModel.sendCargoSubscriptionId(eventData.subscriptionId)
        searchSharedViewModel.sendSearchTab(SearchTab.ALL_CARGOS)
    }

    private fun handleShowSubscriptionCreatingEvent() {
        // A null id opens the create-subscription screen empty; the edit handler uses the same
        // action with a real id.
        navigate(SearchFragmentDirections.actionSubscriptionsToCreating(null))
    }

    private fun handleShowSubscriptionEditingEvent(eventData: CargoSubscriptionsScreenEvent.ShowSubscriptionEditingEvent) {
        navigate(SearchFragmentDirections.actionSubscriptionsToCreating(eventData.subscriptionId))
    }

    private fun handleShowSubscriptionSavedEvent() {
        val message = getString(R.string.description_subscription_saved)
        messagesShower?.showMessage(message)
    }

    private fun handleShowSubscriptionDeletingEvent(eventData: CargoSubscriptionsScreenEvent.ShowSubscriptionDeletingEvent) {
        // Deletion goes through a separate screen; its outcome comes back through the fragment
        // result listener set up above.
        navigate(SearchFragmentDirections.actionSubscriptionsToDeleting(eventData.subscriptionId))
    }

    private fun handleShowSubscriptionDeletedEvent() {
        val message = getString(R.string.description_subscription_deleted)
        messagesShower?.showMessage(message)
    }

    private suspend fun observeSharedViewModel() {
        // Only a true value starts a reload; false values are ignored.
        searchSharedViewModel.needReloadCargoSubscriptionsFlow.collect {
            if (it) {
                viewModel.reloadSubscriptions()
            }
        }
    }

    private fun updateSubscriptionsList(subscriptions: List<CargoSubscription>) {
        // Posted like the other search tabs' list updates: applied within the state change, the rows
        // were not laid out when the tab was paged to.
        binding.list.post { adapter?.updateItems(subscriptions) }
    }
}
