/*
 * Returns the fragment's arguments at call time and throws IllegalStateException when the fragment
 * has none.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
