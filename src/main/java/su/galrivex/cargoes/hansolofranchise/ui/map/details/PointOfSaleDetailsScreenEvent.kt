/*
 * Events for the point-of-sale details screen: a failed settings update, coordinates for the
 * camera, and new availability or recommendation flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates

sealed class PointOfSaleDetailsScreenEvent {
    /**
     * A singleton object, so it carries no details about the failure.
     */
    object ErrorUpdatingSettings : PointOfSaleDetailsScreenEvent()
    data class SendCoordinatesForCamera(val coordinates: Coordinates) :
        PointOfSaleDetailsScreenEvent()

    data class UpdateAvailablePoint(val isAvailable: Boolean) : PointOfSaleDetailsScreenEvent()
    data class UpdateRecommendationPoint(val isRecommended: Boolean) :
        PointOfSaleDetailsScreenEvent()
}
