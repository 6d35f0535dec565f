/*
 * Callbacks for the details panel: availability and recommendation toggles, the great-choice
 * action, dismiss, share and copying coordinates.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

interface PointOfSaleDetailsContentListener {

    fun onAvailablePointChange(isAvailable: Boolean)

    fun onRecommendationPointChange(isRecommended: Boolean)

    fun onGreatChoiceClicked()

    fun onDismissClicked()

    fun onShareClicked()

    fun onCopyCoordinatesClicked(coordinates: String)
}
