/*
 * Navigation option that pops the back stack up to startDestination, removing that entry too
 * through PopUpToInclusive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.navigation.NavOptionsBuilder

internal class PopUpToStartDestination(
    private val startDestination: String,
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(startDestination, PopUpToInclusive)
    }

}
