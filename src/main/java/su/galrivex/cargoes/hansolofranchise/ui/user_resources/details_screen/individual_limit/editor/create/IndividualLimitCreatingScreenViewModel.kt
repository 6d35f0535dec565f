/*
 * Drives the screen that creates an individual limit for one resource. On construction it loads
 * fuel-buyer service contracts, maps them to Contract, preselects the first one and publishes the
 * result as state. Every change copies screenData and then pushes it through updateScreenState.
 * The typed value and the chosen contract are also kept in private fields, which the create
 * request reads. Creating sends a random request id, the contract id, the value and the resource
 * id; success emits LimitHasBeenChanged, while failure clears the saving flag and shows a toast.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceContractType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.Contract
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class IndividualLimitCreatingScreenViewModel(
  private val resourceId: String,
  private val resourceModel: UserResourcesModel,
  private val contractsModel: ServiceContractsModel
): ViewModel() {

  /**
   * Single source of truth for the UI, replaced by copy on each change so the StateFlow always
   * receives a new instance.
   */
  private var screenData = IndividualLimitCreatingScreenData()

  /**
   * With an unlimited buffer, send never suspends, and receiveAsFlow hands each event to only one
   * collector.
   */
  private val screenEventChannel = Channel<UserResourceDetailScreenEvent>(Channel.UNLIMITED)

  private val mutableScreenState = MutableStateFlow(screenData)

  val screenStateFlow get() = mutableScreenState.asStateFlow()

  val screenEventFlow get() = screenEventChannel.receiveAsFlow()

  /**
   * Parsed from the last onValueChange and null until the first input; non-numeric text is stored
   * as 0.
   */
  private var enteredLimitValue: Int? = null

  /**
   * createIndividualLimit reads this field, so setSelectedContractId and setScreenStateToSuccess
   * update it together with screenData.selectedContractId.
   */
  private var selectedContractId: String? = null

  /**
   * Kept so that a retry cancels a load still in progress before starting a new one.
   */
  private var loadServiceContractsJob: Job? = null

  private var createIndividualLimitJob: Job? = null

  private companion object {

    /**
     * Inclusive upper bound: 1_000_000 is accepted, while 1_000_001 is rejected and shows error
     * text.
     */
    const val LIMIT_IT_CANNOT_EXCEED = 1_000_000
  }

  init {
    // Loading starts at once, which matches the default isLoading = true in the initial state.
    loadServiceContracts()
  }

  fun onSelectedContractId(id: String) {
    setSelectedContractId(id)
  }

  fun onValueChange(value: String) {
    updateValidEnterLimitValue(value)
  }

  fun onSelectContractClicked() {
    // A coroutine is launched because Channel.send is a suspending call.
    viewModelScope.launch {
      screenEventChannel.send(UserResourceDetailScreenEvent.ShowSelectionOfContracts)
    }
  }

  fun onCreateIndividualLimit() {
    createIndividualLimit()
  }

  fun onTryAgainLoadAccountContracts() {
    loadServiceContracts()
  }

  private fun loadServiceContracts() {
    loadServiceContractsJob?.cancel()

    loadServiceContractsJob = viewModelScope.launch {

      // Clears the error and saving flags first, so a retry after an error shows the loading state
      // again.
      setScreenStateToLoading()

      // On Error, copy keeps any contracts from an earlier successful load while only the flags
      // change.
      when (val response = contractsModel.getContracts(true, ServiceContractType.FuelBuyer)) {
        is ExecutionResult.Success -> onLoadServiceContracts(response)
        is ExecutionResult.Error -> setScreenStateToError()
      }
    }
  }

  private fun onLoadServiceContracts(response: ExecutionResult.Success<List<ServiceContract>>) {

    // A contract missing a required field is dropped, so the list can be shorter than the
    // response, or empty.
    val contracts = response.data.mapNotNull { mapToContract(it) }

    setScreenStateToSuccess(contracts)
  }

  private fun createIndividualLimit() {

    // Returns without any feedback if no contract is selected or no value has been entered yet.
    val contractId = selectedContractId ?: return
    val limitValue = enteredLimitValue ?: return

    // The value must be checked again because enteredLimitValue can hold 0 or a number above the
    // bound.
    val hasValidEnterLimit = hasValidEnterLimitValue()

    if (contractId.isEmpty() || !hasValidEnterLimit) {
      return
    }

    // A second call cancels the earlier coroutine and starts a new one.
    createIndividualLimitJob?.cancel()

    createIndividualLimitJob = viewModelScope.launch {

      setSavingProcess(true)

      // A fresh UUID is made for each attempt, so a retry after an error sends a different request
      // id.
      val requestId = UUID.randomUUID().toString()

      val requestBody = IndividualLimitCreatingRequestBody(
        contractId = contractId,
        limitValue = limitValue,
        truckIds = listOf(resourceId)
      )

      // On success isSavingProcess stays true and only the event is emitted.
      when (resourceModel.createIndividualLimit(requestId, requestBody)) {
        is ExecutionResult.Success -> {
          screenEventChannel.send(UserResourceDetailScreenEvent.LimitHasBeenChanged)
        }
        is ExecutionResult.Error -> {
          setSavingProcess(false)

          showErrorToast(ResourcesUtils.getString(R.string.error_create_limit))
        }
      }
    }
  }

  private fun setScreenStateToLoading() {
    screenData = screenData.copy(
      isLoading = true,
      isError = false,
      isSavingProcess = false
    )

    updateScreenState()
  }

  private fun setScreenStateToError() {
    screenData = screenData.copy(
      isLoading = false,
      isError = true,
      isSavingProcess = false
    )

    updateScreenState()
  }

  private fun setScreenStateToSuccess(contracts: List<Contract>) {

    // The first contract is preselected; with an empty list the selection becomes null and
    // createIndividualLimit returns early.
    val firstContract = contracts.firstOrNull()

    val contractId = firstContract?.id

    selectedContractId = contractId

    screenData = screenData.copy(
      isLoading = false,
      isError = false,
      isSavingProcess = false,
      contracts = contracts,
      selectedContractId = contractId
    )

    updateScreenState()
  }

  private fun setSavingProcess(isSavingProcess: Boolean) {
    screenData = screenData.copy(
      isSavingProcess = isSavingProcess
    )

    updateScreenState()
  }

  private fun setSelectedContractId(id: String) {

    selectedContractId = id

    screenData = screenData.copy(
      selectedContractId = id
    )

    updateScreenState()
  }

  private fun updateValidEnterLimitValue(value: String) {

    // Non-numeric or overflowing input becomes 0, so "abc" gives 0.
    val limitValue = value.toIntOrNull() ?: 0

    val hasErrorText = getLimitValueValidationErrorText(limitValue)

    // This must be assigned before the copy below, because hasValidEnterLimitValue() reads this
    // field.
    enteredLimitValue = limitValue

    screenData = screenData.copy(
      hasValidEnterLimitValue = hasValidEnterLimitValue(),
      validationErrorText = hasErrorText
    )

    updateScreenState()
  }

  private fun updateScreenState() {
    mutableScreenState.value = screenData
  }

  /**
   * Returns null if id, number, name or signingDate is null; signingDate is passed on as its
   * toString form.
   */
  private fun mapToContract(serviceContract: ServiceContract): Contract? {

    val id = serviceContract.id ?: return null
    val number = serviceContract.number ?: return null
    val name = serviceContract.name ?: return null
    val signingDate = serviceContract.signingDate ?: return null
    val validUntil = ""

    return Contract(
      id = id,
      number = number,
      name = name,
      startDate = signingDate.toString(),
      factEndDate = validUntil
    )
  }

  /**
   * True only for values in 1..LIMIT_IT_CANNOT_EXCEED, so 0 gives false, 500 gives true and
   * 1_000_001 gives false.
   */
  private fun hasValidEnterLimitValue(): Boolean {

    var isValid = false

    if (enteredLimitValue != null) {

      val limitValue = enteredLimitValue!!

      isValid = if (limitValue in 1..LIMIT_IT_CANNOT_EXCEED) true else false
    }

    return isValid
  }

  /**
   * Text is returned only above the bound; 0 or a negative value gives null even though the value
   * is invalid.
   */
  private fun getLimitValueValidationErrorText(limitValue: Int): String? {

    return if (limitValue > LIMIT_IT_CANNOT_EXCEED) {

      ResourcesUtils.getString(R.string.error_limit_it_cannot_exceed)
    }
    else {

      null
    }
  }

  /**
   * Builds the ViewModel with the given resourceId and with both models obtained from
   * provideModel.
   */
  class Factory(private val resourceId: String): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

      return IndividualLimitCreatingScreenViewModel(
        resourceId = resourceId,
        resourceModel = provideModel(),
        contractsModel = provideModel()
      ) as T
    }
  }
}
