/*
 * Screen state wrapper whose only case, Success, carries the current RateAppScreenData.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

sealed interface RateAppScreenState {
    data class Success(val data: RateAppScreenData): RateAppScreenState
}
