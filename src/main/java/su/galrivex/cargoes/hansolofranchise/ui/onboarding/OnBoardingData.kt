/*
 * One onboarding page: title, description, image id and a button direction that defaults to
 * Dashboard.
 */
package su.galrivex.cargoes.hansolofranchise.ui.onboarding

internal data class OnBoardingData(
    val title: String,
    val description: String,
    val image: Int,
    val direction: OnBoardingDirections = OnBoardingDirections.Dashboard,
)
