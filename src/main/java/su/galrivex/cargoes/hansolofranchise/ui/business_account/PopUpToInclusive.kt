/*
 * Popup option that also removes the destination named in popUpTo itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

}
