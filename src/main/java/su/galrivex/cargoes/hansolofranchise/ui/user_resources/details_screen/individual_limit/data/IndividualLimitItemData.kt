/*
 * One titled row for the limit details screen, with optional status and error text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data

data class IndividualLimitItemData(
    val title: String,
    val displayName: String,
    val statusName: String? = null,
    val isError: Boolean = false,
    val errorText: String? = null,
)
