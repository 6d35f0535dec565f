/*
 * Exposes a fragment's arguments Bundle as a no-argument function, throwing IllegalStateException
 * that names the fragment when the arguments are null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        checkNotNull(arguments) { "Fragment $fragment has null arguments" }
        return arguments
    }
}
