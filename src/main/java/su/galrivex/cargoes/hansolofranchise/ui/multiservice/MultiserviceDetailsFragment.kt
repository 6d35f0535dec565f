/*
 * Shows multiservice details as a list built by a generator and fed into an adapter. The list's
 * button sends a request through the view model, and the fuel item opens another app by package
 * name. While the view is at least STARTED, the fragment collects two flows from the view model.
 * The state flow rebuilds the items and locks or unlocks the list depending on whether a request
 * is being sent. The event flow navigates when the request is sent, or shows a message when
 * sending fails. View-bound helpers are created in onViewCreated and dropped in onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.MultiserviceDetailsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.multiservice.MultiserviceDetailsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.multiservice.MultiserviceDetailsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.CutCostsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.ReduceCostsTodayViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

class MultiserviceDetailsFragment : BaseNavigationFragment(R.layout.multiservice_details_fragment),
    ButtonViewHolder.ButtonViewHolderListener,
    ReduceCostsTodayViewHolder.ReduceCostsTodayViewHolderListener,
    CutCostsViewHolder.CutCostsViewHolderListener {

    private val binding by viewBinding { MultiserviceDetailsFragmentBinding.bind(it) }
    private val viewModel by viewModels<MultiserviceDetailsViewModel> { MultiserviceDetailsViewModelFactory() }
    /**
     * Lives as long as the fragment, not its view, and is only asked to build item lists.
     */
    private val generator = MultiserviceDetailsGenerator()

    /**
     * Nullable so view-bound objects can be released in onDestroyView; every later use goes
     * through a safe call, so work arriving without a view is skipped.
     */
    private var adapter: MultiserviceDetailsAdapter? = null
    private var listExtension: ListExtension? = null
    private var messagesShower: MessagesShower? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupMessagesShower()
        setupList()
        // Runs last so the list and message shower already exist when the first state or event
        // arrives; otherwise the safe calls would drop those updates.
        observeStateAndEvents()
    }

    override fun onButtonClicked(listItem: ListItem) {
        // The clicked item is ignored, so any button item starts the same request.
        viewModel.onSendRequestClicked()
    }

    override fun onMonopolyFuelClicked() {
        val packageName = getString(R.string.monopoly_fuel_package_name)
        ExternalActions.openApplication(context = requireContext(), packageName = packageName)
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter, list helper and message shower, which reference
        // views, are not kept past the view's lifetime.
        adapter = null
        listExtension = null
        messagesShower = null
        super.onDestroyView()
    }

    private fun setupActionBar() {
        showActionBar()
    }

    private fun setupList() {
        adapter = MultiserviceDetailsAdapter(
            layoutInflater = layoutInflater,
            buttonViewHolderListener = this,
            cutCostsViewHolderListener = this,
            reduceCostsTodayViewHolderListener = this,
        )
        // The adapter was assigned just above, so the non-null assertion holds here.
        listExtension = ListExtension(list = binding.list).also { it.setAdapter(adapter!!) }
    }

    private fun setupMessagesShower() {
        messagesShower = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so the UI is not touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { screenState ->
            when (screenState) {
                is MultiserviceDetailsScreenState.Initial -> handleInitialState()
                is MultiserviceDetailsScreenState.RequestSending -> handleRequestSendingState()
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { screenEvent ->
            when (screenEvent) {
                is MultiserviceDetailsScreenEvent.RequestSent -> handleRequestSentEvent()
                is MultiserviceDetailsScreenEvent.RequestSendingError -> handleRequestSendingErrorEvent(screenEvent)
            }
        }
    }

    private fun handleInitialState() {
        listExtension?.unlock()
        // The generator gets false here, so the list is rebuilt in its idle form.
        showMultiserviceDetails(isRequestSending = false)
    }

    private fun handleRequestSendingState() {
        // The list is locked for the whole time the request is in flight, and the items are
        // rebuilt with the sending flag set.
        listExtension?.lock()
        showMultiserviceDetails(isRequestSending = true)
    }

    private fun handleRequestSentEvent() {
        navigate(MultiserviceDetailsFragmentDirections.actionMultiserviceDetailsToMultiserviceRequestSent())
    }

    private fun handleRequestSendingErrorEvent(event: MultiserviceDetailsScreenEvent.RequestSendingError) {
        // The error from the event is passed unchanged, and the message shower decides what to
        // display for it.
        messagesShower?.showMessageByExecutionError(error = event.error)
    }

    private fun showMultiserviceDetails(isRequestSending: Boolean) {
        // Each state change rebuilds the whole item list rather than patching it; if the view is
        // gone, the adapter is null and the update is skipped.
        generator
            .createListItems(isRequestSending)
            .also { adapter?.updateItems(it) }
    }
}
