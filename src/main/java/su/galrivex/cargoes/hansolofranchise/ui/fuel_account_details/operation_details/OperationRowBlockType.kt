/*
 * Kinds of block that an operation row can be grouped under.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

enum class OperationRowBlockType {
    PointInfo, TruckInfo, ServiceInfo, DocumentInfo, ContractInfo, SummaryPriceInfo
}
