/*
 * Immutable snapshot of the screen, replaced through copy to update it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

/**
 * A default-built state starts loading, and isViewRepairRequests has no default, so every caller
 * must pass it.
 */
data class ScreenState(
    val isLoading: Boolean = true,
    val hasMore: Boolean = false,
    val isAnonymous: Boolean = false,
    val isViewRepairRequests: Boolean,
    val appointments: List<AppointmentState> = emptyList(),
    val totalCount: Int = 2,
)
