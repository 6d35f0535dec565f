/*
 * Pairs a title with a list of tag strings for display.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data

data class IndividualLimitTagsData(
    val title: String,
    val tags: List<String>,
)
