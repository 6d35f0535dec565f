/*
 * Holds the about-application screen's state, which starts loading, not updating, and with no
 * string pairs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

import kotlin.Pair

data class ScreenState(
    val isLoading: Boolean = true,
    val isUpdating: Boolean = false,
    val applicationInfoList: List<Pair<String, String>> = emptyList(),
)
