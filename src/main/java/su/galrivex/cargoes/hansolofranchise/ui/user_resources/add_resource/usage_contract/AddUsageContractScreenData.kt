/*
 * Immutable state for the add-usage-contract screen: the contract types on offer and the selected
 * one, configs for the three input fields, error texts, and the lists of contract and payment scan
 * files. With no arguments it describes an empty form.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData

import ui.InputFieldData

/**
 * Being a data class, the state is replaced through copy(). Each default input config calls
 * ResourcesUtils.getString whenever that default is used. The maxLength values cap the number at
 * 15 characters and the requisites at 40.
 */
data class AddUsageContractScreenData(
    val isUpdatingProcess: Boolean = false,
    val contractTypes: List<ContractTypeStatus> = emptyList(),
    val contractTypeSelected: ContractTypeStatus? = null,
    val contractTypeError: String? = null,
    val documentNumberField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_number),
        maxLength = 15
    ),
    val startDateField: DateInputFieldData = DateInputFieldData(
        title = ResourcesUtils.getString(R.string.label_issue_date),
        value = ""
    ),
    val requisitesField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_requisites),
        description = ResourcesUtils.getString(R.string.description_requisites_hint),
        maxLength = 40
    ),
    val contractScanFilesError: String? = null,
    val paymentScanFilesError: String? = null,
    val contractScanFiles: List<UploadFileData> = emptyList(),
    val paymentScanFiles: List<UploadFileData> = emptyList(),
)
