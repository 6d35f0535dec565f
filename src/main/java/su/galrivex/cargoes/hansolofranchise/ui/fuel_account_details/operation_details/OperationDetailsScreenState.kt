/*
 * Models the three states of the operation details screen: loading, a load failure, and loaded
 * data as display-ready strings plus row items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

sealed class OperationDetailsScreenState {
    object Loading : OperationDetailsScreenState()
    object Error : OperationDetailsScreenState()
    data class Success(
        val categoryName: String,
        val creationDate: String,
        val totalCost: String,
        val operationRowItems: List<OperationRowItem>
        ) : OperationDetailsScreenState()
}
