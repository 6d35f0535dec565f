/*
 * Shows the details of one notification, using a view model built from the navigation arguments.
 * User actions (the notification button, the error view's repeat button and swipe-to-refresh) are
 * forwarded to the view model. The view model answers through two flows: a state flow that
 * switches between loading, error and content views, and an event flow for one-off actions such as
 * opening a link or showing an error message. Both flows are collected only while the view's
 * lifecycle is at least STARTED. Each state first hides the error and loading views, and then its
 * handler shows what that state needs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthNameYearHoursMinutes
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.NotificationDetailsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.extensions.showTextOrHide
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showTextOrHide

class NotificationDetailsFragment : BaseNavigationFragment(R.layout.notification_details_fragment) {
    private val binding by viewBinding(NotificationDetailsFragmentBinding::bind)
    private val navArgs by navArgs<NotificationDetailsFragmentArgs>()

    /**
     * The factory receives the navigation arguments, so the view model is created from the values
     * this screen was opened with.
     */
    private val viewModel: NotificationDetailsViewModel by viewModels {
        NotificationDetailsViewModelFactory(navArgs)
    }
    /**
     * Nullable because it is tied to the view: it is created in setupMessages and cleared in
     * onDestroyView, and showError does nothing while it is null.
     */
    private var messages: MessagesShower? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupMessages()
        setupListeners()
        // Messages are set up before observation starts, so an error event collected early already
        // finds a message shower.
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // Dropping the shower here keeps the fragment from holding on to the destroyed view
        // between onDestroyView and a later onViewCreated.
        messages = null
        super.onDestroyView()
    }

    // Setup

    private fun setupAppBar() {
        setActionBarTitle(title = getString(R.string.title_notification))
        showActionBar()
        setHasOptionsMenu(true)
    }

    private fun setupMessages() {
        // requireView throws without a view, so this is only safe from onViewCreated or later.
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupListeners() {
        binding.notificationButton.setOnClickListener {
            viewModel.onNotificationButtonClicked()
        }
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }
    }

    // Observe screen state & events

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for the life of its flow, so the two need separate
                // coroutines; run one after the other, the second would never start.
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { value ->
            when (value) {
                is NotificationDetailsScreenEvent.ShowLink -> handleShowLinkEvent(value.url)
                is NotificationDetailsScreenEvent.ShowError -> showError(value.error)
            }
        }
    }

    private fun showError(error: ExecutionError) {
        messages?.showMessageByExecutionError(error)
    }

    private fun handleShowLinkEvent(url: String) {
        ExternalActions.openExternalApp(requireContext(), url)
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                is NotificationDetailsScreenState.Initial -> {
                    // Nothing
                }
                is NotificationDetailsScreenState.Loading -> {
                    handleLoadingState()
                }
                is NotificationDetailsScreenState.Error -> {
                    handleErrorState(state)
                }
                is NotificationDetailsScreenState.Success -> {
                    handleSuccessSate(state)
                }
            }
        }
    }

    private fun setupInitialState() {
        binding.errorView.root.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    private fun handleSuccessSate(state: NotificationDetailsScreenState.Success) {
        with(binding) {
            contentView.visibility = View.VISIBLE
            swipeRefreshView.isRefreshing = state.isRefreshing
            swipeRefreshView.isEnabled = true
        }
        // The refresh listener is replaced on every Success or Error state, so a swipe always
        // calls the view model handler that matches the current state.
        setSwipeRefreshListener {
            viewModel.onRefreshTriggeredFromSuccessState()
        }
        showNotificationDetails(state.notificationDetails)
    }

    private fun handleErrorState(state: NotificationDetailsScreenState.Error) {
        binding.errorView.root.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = state.isRefreshing
        setSwipeRefreshListener {
            viewModel.onRefreshTriggeredFromErrorState()
        }
    }

    private fun setSwipeRefreshListener(action: () -> Unit) {
        binding.swipeRefreshView.setOnRefreshListener { action() }
    }

    private fun handleLoadingState() {
        binding.contentView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        // Swipe refresh is disabled while the full-screen loader is shown, and any running refresh
        // spinner is stopped.
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false
    }

    private fun showNotificationDetails(notificationDetails: NotificationDetails) {
        val notificationDate = formatDate(notificationDetails.createdAt)
        // formatDate gives null when createdAt is null, and that null is what showTextOrHide
        // receives.
        binding.dateText.showTextOrHide(notificationDate)
        binding.titleText.showTextOrHide(notificationDetails.title)
        binding.descriptionText.showTextOrHide(notificationDetails.description)
        // The safe call passes null when the notification has no button.
        binding.notificationButton.showTextOrHide(notificationDetails.button?.title)
    }

    /**
     * withZone keeps the same instant but shows it in the device's default zone, so a 12:00 UTC
     * time formats as 15:00 on a device set to UTC+3.
     */
    private fun formatDate(date: DateTime?): String? {
        return date?.let {
            JodaFormatPatterns.dayShortMonthNameYearHoursMinutes(it.withZone(DateTimeZone.getDefault()))
        }
    }
}
