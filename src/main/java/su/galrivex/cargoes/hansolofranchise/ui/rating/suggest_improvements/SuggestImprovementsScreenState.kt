/*
 * Wrapper for the screen state; Success is its only variant and carries the screen data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

sealed interface SuggestImprovementsScreenState {

    data class Success(
        val data: SuggestImprovementsScreenData
    ) : SuggestImprovementsScreenState
}
