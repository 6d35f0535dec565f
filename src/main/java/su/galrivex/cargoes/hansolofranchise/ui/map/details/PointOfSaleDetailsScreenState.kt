/*
 * States of the point-of-sale details screen: loading, loaded data, or an error whose message may
 * be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

sealed class PointOfSaleDetailsScreenState {
    object Loading : PointOfSaleDetailsScreenState()
    data class Success(val data: PointOfSaleDetailsScreenData) : PointOfSaleDetailsScreenState()
    data class Error(val errorMessage: String?): PointOfSaleDetailsScreenState()
}
