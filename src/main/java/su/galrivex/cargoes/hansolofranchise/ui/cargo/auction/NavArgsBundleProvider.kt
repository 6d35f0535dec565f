/*
 * Supplies a fragment's arguments Bundle as a function value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle {
        // Read on each call, and throws IllegalStateException when the fragment has no arguments.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
