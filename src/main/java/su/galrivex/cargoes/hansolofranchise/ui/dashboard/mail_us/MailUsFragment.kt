/*
 * Shows a list of contact options and opens the matching support screen when an option is tapped
 * or when the view model emits an event. On view creation the fragment shows the action bar,
 * builds the adapter with a click listener, and then collects the view model's state and event
 * flows while the view is at least started. The initial state fills the adapter with items that
 * the generator builds from the view model's elements. Taps use the actionMailUsTo directions, and
 * events use the actionReplaceMailUsBy directions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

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
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.MailUsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.mail_us.MailUsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us.MailUsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.mail_us.MailUsOptionViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

class MailUsFragment : BaseNavigationFragment(R.layout.mail_us_fragment) {

    private val binding by viewBinding(MailUsFragmentBinding::bind)

    private val viewModel by viewModels<MailUsViewModel> {
        MailUsViewModelFactory()
    }

    private val navArgs by navArgs<MailUsFragmentArgs>()

    /**
     * Assigned in initAdapter and cleared in onDestroyView, so the fragment does not hold the
     * adapter once its view is gone.
     */
    private var adapter: MailUsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showActionBar()

        // The adapter must exist before observation starts, so the first state has a list to fill.
        initAdapter()

        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter reference is dropped as the view is torn down.
        adapter = null
        super.onDestroyView()
    }

    private fun initAdapter() {
        val listener = object : MailUsOptionViewHolder.MailUsOptionViewHolderListener {

            override fun onMailUsOptionClicked(listItem: ListItem) {
                // An id that matches none of the three strings is ignored, and nothing navigates.
                when (listItem.id) {
                    "TECHNICAL_SUPPORT" -> {
                        navigateToTechnicalSupportScreen()
                    }
                    "TRIP_PROBLEM" -> {
                       navigateToReportTripProblemScreen()
                    }
                    "SUPPORT_REQUESTS" -> {
                        navigateToSupportRequests()
                    }
                }
            }
        }
        adapter = MailUsAdapter(layoutInflater, listener)
        // The non-null assertion holds because the field was assigned on the line above.
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each collect suspends for as long as its flow runs, so each needs its own
                // coroutine. Called one after the other, observeEvents would never start.
                launch { observeState() }

                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            when (state) {
                MailUsScreenState.Initial -> handleInitialState()
            }
        }
    }

    private fun handleInitialState() {
        val mailUsElements = viewModel.getMailUsElements()
        val list = MailUsGenerator(mailUsElements).createMailUsListItems()
        // The safe call makes a state that arrives after the adapter is cleared do nothing.
        adapter?.updateItems(list)
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is MailUsScreenEvent.ShowTechnicalSupport -> {
                    replaceCurrentScreenByTechnicalSupportScreen()
                }
                is MailUsScreenEvent.ReportTripProblem -> {
                    replaceCurrentScreenByReportTripProblemScreen()
                }
                is MailUsScreenEvent.ShowSupportRequests -> {
                    replaceCurrentScreenBySupportRequests()
                }
            }
        }
    }

    private fun navigateToTechnicalSupportScreen() {
        navigate(MailUsFragmentDirections.actionMailUsToTechnicalSupport())
    }

    private fun navigateToReportTripProblemScreen() {
        // The trip id comes from this fragment's own navigation arguments and is passed on
        // unchanged.
        navigate(MailUsFragmentDirections.actionMailUsToReportTripProblem(navArgs.tripId))
    }

    private fun navigateToSupportRequests() {
        navigate(MailUsFragmentDirections.actionMailUsToSupportRequests())
    }

    private fun replaceCurrentScreenByTechnicalSupportScreen() {
        navigate(MailUsFragmentDirections.actionReplaceMailUsByTechnicalSupport())
    }

    private fun replaceCurrentScreenByReportTripProblemScreen() {
        // Passes the same trip id as the tap path does.
        navigate(MailUsFragmentDirections.actionReplaceMailUsByReportTripProblem(navArgs.tripId))
    }

    private fun replaceCurrentScreenBySupportRequests() {
        navigate(MailUsFragmentDirections.actionReplaceMailUsBySupportRequests())
    }
}
