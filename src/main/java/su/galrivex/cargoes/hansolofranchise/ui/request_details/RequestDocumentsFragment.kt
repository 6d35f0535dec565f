/*
 * Shows a request's shipping documents as a list inside a swipe-to-refresh view, driven by a view
 * model it shares with the parent fragment. While the view is at least started, each emitted
 * screen state first hides the refresh view. The matching handler then sets pull-to-refresh and
 * the list lock, and re-shows the list with items the generator builds from the request details.
 * Pull-to-refresh and list clicks both report back to the shared view model. The list must be set
 * up before observing starts, because the handlers use the adapter and list extension.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.tds_documents.TsdDocumentsAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.RequestDocumentsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details.RequestDocumentsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details.RequestShippingDocumentsGenerator

internal class RequestDocumentsFragment :
    BaseNavigationFragment(R.layout.request_documents_fragment),
    View.OnClickListener {

    private val binding: RequestDocumentsFragmentBinding by viewBinding(RequestDocumentsFragmentBinding::bind)
    /**
     * The view model is owned by the parent fragment, so this tab reads the same instance and
     * state flow as its parent.
     */
    private val viewModel: RequestDetailsTabsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val generator: RequestShippingDocumentsGenerator = RequestShippingDocumentsGenerator()
    /**
     * Both hold references tied to the view, so they are cleared in onDestroyView and rebuilt by
     * setupList on every onViewCreated.
     */
    private var adapter: RequestDocumentsAdapter? = null
    private var listExtension: ListExtension? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        adapter = null
        listExtension = null
        super.onDestroyView()
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so the current state is rendered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeState()
                }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                is RequestDetailsTabsScreenState.Error,
                is RequestDetailsTabsScreenState.Loading -> { }
                is RequestDetailsTabsScreenState.Success -> handleSuccessState(state)
                is RequestDetailsTabsScreenState.Refreshing -> handleRefreshingState(state)
                is RequestDetailsTabsScreenState.OperationInputSettingsLoading -> handleOperationInputSettingsLoadingState(state)
                is RequestDetailsTabsScreenState.VerificationCodeRequesting -> handleVerificationCodeRequestingState(state)
            }
        }
    }

    private fun handleSuccessState(state: RequestDetailsTabsScreenState.Success) {
        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = false
        // Undoes the lock applied by the verification-code and operation-settings states.
        listExtension?.unlock()
        showDocuments(state.screenData.requestDetails)
    }

    private fun handleRefreshingState(state: RequestDetailsTabsScreenState.Refreshing) {
        // The enabled flag is left as it is, so a refresh that starts while input is disabled
        // stays disabled.
        binding.swipeRefreshView.isRefreshing = true
        showDocuments(state.screenData.requestDetails)
    }

    private fun handleVerificationCodeRequestingState(state: RequestDetailsTabsScreenState.VerificationCodeRequesting) {
        // While the code request runs, pull-to-refresh and the list are both blocked, and only
        // Success re-enables them.
        binding.swipeRefreshView.isEnabled = false
        listExtension?.lock()
        showDocuments(state.screenData.requestDetails)
    }

    private fun handleOperationInputSettingsLoadingState(state: RequestDetailsTabsScreenState.OperationInputSettingsLoading) {
        binding.swipeRefreshView.isEnabled = false
        listExtension?.lock()
        showDocuments(state.screenData.requestDetails)
    }

    private fun setupInitialState() {
        binding.swipeRefreshView.visibility = View.GONE
    }

    private fun setupListeners() {
        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onRefreshTriggered()
        }
    }

    private fun setupList() {
        adapter = RequestDocumentsAdapter(layoutInflater = layoutInflater, clickListener = this)
        listExtension = ListExtension(binding.list).apply {
            // The non-null assertion holds because the adapter was assigned on the line above.
            setAdapter(adapter = adapter!!)
        }
    }

    private fun showDocuments(requestDetails: RequestDetails) {
        binding.swipeRefreshView.visibility = View.VISIBLE
        val listItems = generator.createListItems(requestDetails)
        // The adapter is null only between onDestroyView and the next setupList, and then the
        // update is skipped.
        adapter?.updateItems(listItems)
    }

    /**
     * Any click the adapter forwards takes this path, whatever view it comes from: it logs the
     * upload-scan event and then asks the view model to add documents.
     */
    override fun onClick(v: View?) {
        TsdDocumentsAnalytics.sendUploadScanDocumentsBtnClickEvent()
        viewModel.onAddDocumentsClicked()
    }
}
