/*
 * Each onboarding button target carries the string resource used as that button's label.
 */
package su.galrivex.cargoes.hansolofranchise.ui.onboarding

import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

internal enum class OnBoardingDirections(
    @StringRes val buttonTitleRes: Int
) {
    Dashboard(R.string.button_great),
    SearchScreen(R.string.button_to_cargo_search)
}
