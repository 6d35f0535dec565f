/*
 * Shows the user's subscriptions with separate layouts for loading, error, empty and ready, plus a
 * Telegram connection block and an unsubscribe-from-all button. Every click, swipe and
 * bottom-sheet result is passed to SubscriptionsViewModel, and the screen is redrawn only from its
 * screenState flow. One-off events from screenEventFLow show error messages or open bottom sheets.
 * The adapter and message shower are built in onViewCreated and cleared in onDestroyView, so they
 * exist only while the view does.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.databinding.SubscriptionsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater.SubscriptionItem
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater.SubscriptionItemClickListener
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater.SubscriptionsAdapter
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

/**
 * Implements SubscriptionItemClickListener itself, so the adapter receives this fragment as its
 * click target.
 */
class SubscriptionsFragment : BaseNavigationFragment(R.layout.subscriptions_fragment), SubscriptionItemClickListener {

    private val binding: SubscriptionsFragmentBinding by viewBinding({ SubscriptionsFragmentBinding.bind(it) })
    private val viewModel: SubscriptionsViewModel by viewModels { SubscriptionViewModelFactory() }

    /**
     * Nullable because both hold view-bound objects: set in onViewCreated and nulled in
     * onDestroyView, so later calls through ?. do nothing instead of touching a destroyed view.
     */
    private var subscriptionsAdapter: SubscriptionsAdapter? = null
    private var messages: MessagesShower? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showActionBar()
        // The adapter and message shower are created before the collectors start below, so the
        // first state or event finds them non-null.
        bindAdapter()
        setupMessages()
        setupListeners()
        setupFragmentResultListeners()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, which
            // re-delivers the current state. Each collect suspends for good, so the two flows need
            // separate child coroutines to run side by side.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    /**
     * Cleared before super so no reference to the old view outlives it.
     */
    override fun onDestroyView() {
        messages = null
        subscriptionsAdapter = null
        super.onDestroyView()
    }

    /**
     * Only news and notification items are forwarded; any other item kind is ignored.
     */
    override fun onClick(subscriptionItem: SubscriptionItem) {
        if (subscriptionItem is SubscriptionItem.SubscriptionNews) {
            viewModel.onSubscriptionClicked(subscriptionItem.news)
        } else if (subscriptionItem is SubscriptionItem.SubscriptionNotification) {
            viewModel.onSubscriptionClicked(subscriptionItem.notification)
        }
    }

    private fun bindAdapter() {
        subscriptionsAdapter = SubscriptionsAdapter(layoutInflater, this)
        binding.subsList.layoutManager = LinearLayoutManager(requireContext())
        binding.subsList.adapter = subscriptionsAdapter
    }

    private fun setupMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupListeners() {
        binding.telegramContainer.connectTelegramButton.setOnClickListener {
            viewModel.onConnectTelegramBtnClick()
        }

        binding.subscriptionsSwipeToRefresh.setOnRefreshListener {
            viewModel.onSwipeToRefresh()
        }

        binding.errorContainer.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClick()
        }

        binding.unsubscribeFromAllButton.setOnClickListener {
            viewModel.onUnsubscribeFromAllBtnClick()
        }
    }

    private fun setupFragmentResultListeners() {
        // The checklist sheet's result arrives under this request key. The payload key matches the
        // string passed to actionToChecklistBottomSheet in observeEvents.
        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            if (bundle.containsKey("SUBSCRIPTION_CHANNELS")) {
                val subscriptionItem = bundle.getParcelable<UserSubscriptionItem>(
                    "SUBSCRIPTION_CHANNELS"
                )
                // A missing or null parcel is skipped, so the view model only sees real changes.
                subscriptionItem?.let { viewModel.onSubscriptionChanged(it) }
            }
        }
    }

    @Suppress("IF_THEN_TO_WHEN")
    private suspend fun observeState() {
        // Full-screen states (load, ready, error, empty) set every part's visibility themselves.
        // Refresh, unsubscribing and Telegram status change one widget and leave the rest as the
        // previous state drew it.
        viewModel.screenState.collect { state ->
            if (state is SubscriptionsScreenState.SubscriptionsLoad) {
                showSubscriptionLoadState()
            } else if (state is SubscriptionsScreenState.SubscriptionsReady) {
                showSubscriptionReadyState(state)
            } else if (state is SubscriptionsScreenState.SubscriptionLoadError) {
                showSubscriptionErrorState()
            } else if (state is SubscriptionsScreenState.SubscriptionsUnsubscribing) {
                showSubscriptionUnsubscribingState()
            } else if (state is SubscriptionsScreenState.TelegramConnectingStatusReady) {
                showTelegramConnectingStatusReady(state)
            } else if (state is SubscriptionsScreenState.SubscriptionsRefresh) {
                showSubscriptionsRefresh()
            } else if (state is SubscriptionsScreenState.SubscriptionsEmpty) {
                showSubscriptionsEmpty()
            }
        }
    }

    /**
     * Only starts the spinner, so the list stays visible while it reloads.
     */
    private fun showSubscriptionsRefresh() {
        binding.subscriptionsSwipeToRefresh.isRefreshing = true
    }

    /**
     * Hides the list and the unsubscribe button but keeps the Telegram block, so the user can
     * still connect it with no subscriptions.
     */
    private fun showSubscriptionsEmpty() {
        binding.errorContainer.root.visibility = View.GONE
        binding.subscriptionsContainer.visibility = View.GONE
        binding.subsList.visibility = View.GONE
        binding.subsProgress.visibility = View.GONE
        binding.subscriptionsSwipeToRefresh.isRefreshing = false
        binding.unsubscribeFromAllButton.visibility = View.GONE

        binding.telegramContainer.root.visibility = View.VISIBLE
    }

    private fun showTelegramConnectingStatusReady(state: SubscriptionsScreenState.TelegramConnectingStatusReady) {
        with(binding.telegramContainer) {
            // When true the block shows the connected text and hides the connect button. When
            // false the button is shown with the invitation text.
            if (state.isConnecting) {
                connectTelegramButton.visibility = View.GONE
                titleTelegramText.text =
                    context?.getString(R.string.label_telegram_connected)
                subtitleTelegramText.text =
                    context?.getString(R.string.label_now_only_informational_messages_come_to_the_messenger)
            } else{
                connectTelegramButton.visibility = View.VISIBLE
                titleTelegramText.text =
                    context?.getString(R.string.label_receive_notification_in_telegram)
                subtitleTelegramText.text = context?.getString(R.string.label_will_send_only_important_info)
            }
        }
    }

    /**
     * Only marks the button as loading. It stays visible from the ready state, and the next ready
     * state calls setLoading(false).
     */
    private fun showSubscriptionUnsubscribingState() {
        binding.unsubscribeFromAllButton.setLoading(true)
    }

    /**
     * The outer container stays visible because the error block and repeat button sit inside it,
     * while the list is hidden.
     */
    private fun showSubscriptionErrorState() {
        binding.errorContainer.root.visibility = View.VISIBLE
        binding.subscriptionsContainer.visibility = View.VISIBLE
        binding.subsList.visibility = View.GONE
        binding.subsProgress.visibility = View.GONE
        binding.subscriptionsSwipeToRefresh.isRefreshing = false
        binding.unsubscribeFromAllButton.visibility = View.GONE

        binding.telegramContainer.root.visibility = View.GONE
    }

    private fun showSubscriptionReadyState(state: SubscriptionsScreenState.SubscriptionsReady) {
        binding.errorContainer.root.visibility = View.GONE
        binding.subscriptionsContainer.visibility = View.VISIBLE
        binding.subsList.visibility = View.VISIBLE
        binding.subsProgress.visibility = View.GONE
        // The adapter is null after onDestroyView, so an update arriving then is dropped.
        subscriptionsAdapter?.updateItems(state.subscriptions)

        // Clears both spinners because a ready state ends a swipe refresh or an unsubscribe-all
        // request.
        binding.subscriptionsSwipeToRefresh.isRefreshing = false
        binding.unsubscribeFromAllButton.setLoading(false)
        binding.unsubscribeFromAllButton.visibility = View.VISIBLE

        binding.telegramContainer.root.visibility = View.VISIBLE
        // Reuses the Telegram renderer by wrapping the flag in a new state. For example,
        // isTelegramConnected = true hides the connect button.
        showTelegramConnectingStatusReady(SubscriptionsScreenState.TelegramConnectingStatusReady(state.isTelegramConnected))
    }

    /**
     * Shows only the progress indicator and also cancels any swipe spinner, so the two loading
     * indicators never show together.
     */
    private fun showSubscriptionLoadState() {
        binding.errorContainer.root.visibility = View.GONE
        binding.subscriptionsContainer.visibility = View.GONE
        binding.subsList.visibility = View.GONE
        binding.subsProgress.visibility = View.VISIBLE

        binding.subscriptionsSwipeToRefresh.isRefreshing = false
        binding.unsubscribeFromAllButton.visibility = View.GONE

        binding.telegramContainer.root.visibility = View.GONE
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFLow.collect { event ->
            if (event is SubscriptionsScreenEvent.LoadingError) {
                // Errors are shown as messages without changing screen state, so the current
                // layout stays as it is.
                messages?.showMessageByExecutionError(event.error)
            } else if (event is SubscriptionsScreenEvent.ShowSubscriptionChannelDialog) {
                // The sheet gets the same key string the result listener checks, together with the
                // channels to list.
                val direction = MainNavigationDirections.actionToChecklistBottomSheet(
                    "SUBSCRIPTION_CHANNELS",
                    event.channels
                )
                navigate(direction)
            } else if (event is SubscriptionsScreenEvent.ShowTelegramConnectionDialog) {
                val direction = MainNavigationDirections
                    .actionToTelegramConnectingBottomSheet()
                navigate(direction)
            }
        }
    }
}
