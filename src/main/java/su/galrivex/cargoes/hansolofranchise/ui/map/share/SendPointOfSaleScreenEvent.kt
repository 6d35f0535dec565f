/*
 * One-shot results telling whether the point was sent or not.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

sealed class SendPointOfSaleScreenEvent {
    object PointHasBeenSent : SendPointOfSaleScreenEvent()
    object PointHasNotBeenSent : SendPointOfSaleScreenEvent()
}
