/*
 * Immutable snapshot of the typed feedback message and whether sending is in progress.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

data class SuggestImprovementsScreenData(
    val message: String? = null,
    val isMakingRequest: Boolean = false
)
