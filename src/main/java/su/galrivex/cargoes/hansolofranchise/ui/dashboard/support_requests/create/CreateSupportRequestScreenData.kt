/*
 * Holds the screen's progress flag, entered comment, and comment validation error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create

data class CreateSupportRequestScreenData(
    val isUpdatingProcess: Boolean = false,
    val comment: String? = null,
    val commentError: String? = null
)
