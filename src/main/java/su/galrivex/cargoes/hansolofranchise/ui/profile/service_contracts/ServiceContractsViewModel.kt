/*
 * Loads the user's service contracts for one contract status and shows them through a screen-state
 * StateFlow, with one-off events (errors, file downloads) sent through a separate channel.
 * Construction starts the first load, and retry and pull-to-refresh run the same loading path. The
 * list from the last successful load is kept, so refreshes and later failures can still show it. A
 * click on a contract looks up its file in that list, asks the model for a download URL and emits
 * a download event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.constants.ContractStatus
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel

class ServiceContractsViewModel(
    private val contractStatus: ContractStatus,
    private val contractsModel: ServiceContractsModel
) : ViewModel() {

    /**
     * Set to true only after a successful load; a later failure then falls back to Success with
     * the last list instead of Error.
     */
    private var isInitialized = false

    /**
     * The unlimited buffer means send never suspends, so events wait until the UI collects them;
     * receiveAsFlow hands each event to just one collector.
     */
    private val screenEventChannel = Channel<ServiceContractScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<ServiceContractScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState = MutableStateFlow<ServiceContractScreenState>(
        ServiceContractScreenState.Initial
    )
    val screenStateFlow: StateFlow<ServiceContractScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Starts empty and is replaced only on success; the Refreshing and Success states and the
     * click lookup all read it.
     */
    private var contracts = listOf<ServiceContract>()

    /**
     * Loading starts at construction, so the state may already be Loading before the UI first
     * collects.
     */
    init {
        initializeScreen()
    }

    fun onRetryClicked() {
        initializeScreen()
    }

    fun onContractClicked(contractId: String) {
        viewModelScope.launch {
            getContractFileDownloadUrl(contractId)
        }
    }

    fun onRefreshTriggered() {
        viewModelScope.launch {
            // Refreshing carries the current list, so it stays on screen while new data loads.
            setScreenStateToRefreshing()
            loadContracts()
        }
    }

    private fun initializeScreen() {
        viewModelScope.launch {
            setScreenStateToLoading()
            loadContracts()
        }
    }

    private suspend fun loadContracts() {
        // Any status other than ACTIVE asks the model for inactive contracts.
        val isActive = contractStatus == ContractStatus.ACTIVE
        when (val result = contractsModel.getContracts(isActive)) {
            is ExecutionResult.Success -> onContractsLoadingSuccess(result.data)
            is ExecutionResult.Error -> onContractsLoadingError(result.error)
        }
    }

    private fun onContractsLoadingSuccess(contracts: List<ServiceContract>) {
        isInitialized = true
        this.contracts = contracts
        setScreenStateToSuccess()
    }

    private fun onContractsLoadingError(error: ExecutionError) {
        // The error event is sent on every failure. After one earlier success, a failed refresh
        // gives the event plus Success with the old list; a failed first load gives the event plus
        // Error.
        sendLoadingErrorScreenEvent(error)
        // Keep showing already loaded contracts if there are any
        if (isInitialized) {
            setScreenStateToSuccess()
        } else {
            setScreenStateToError()
        }
    }

    private suspend fun getContractFileDownloadUrl(contractId: String) {
        // If the id is not in the cached list, or the contract lacks a file id or name, this
        // returns without any event.
        val contract = contracts.find { it.id == contractId }
        val fileId = contract?.file?.fileId ?: return
        val fileName = contract.file?.fileName ?: return
        when (val result = contractsModel.getContractFileDownloadUrl(contractId, fileId)) {
            is ExecutionResult.Success -> sendDownloadContractFileScreenEvent(result.data, fileName)
            is ExecutionResult.Error -> sendLoadingErrorScreenEvent(result.error)
        }
    }

    private fun sendDownloadContractFileScreenEvent(url: String, fileName: String) {
        sendScreenEvent(ServiceContractScreenEvent.DownloadContractFile(url, fileName))
    }

    private fun sendLoadingErrorScreenEvent(error: ExecutionError) {
        sendScreenEvent(ServiceContractScreenEvent.LoadingError(error))
    }

    private fun setScreenStateToRefreshing() {
        mutableScreenState.value = ServiceContractScreenState.Refreshing(
            contracts = contracts,
            contractStatus = contractStatus
        )
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = ServiceContractScreenState.Success(
            contracts = contracts,
            contractStatus = contractStatus
        )
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = ServiceContractScreenState.Loading
    }

    private fun setScreenStateToError() {
        mutableScreenState.value = ServiceContractScreenState.Error
    }

    private fun sendScreenEvent(event: ServiceContractScreenEvent) {
        // Each event gets its own coroutine; with the unlimited channel the send completes at
        // once.
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

}
