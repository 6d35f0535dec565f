/*
 * Marks a row as plain (Unknown) or as ViewPointOfSaleOnMap.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

enum class OperationRowType {
    Unknown, ViewPointOfSaleOnMap
}
