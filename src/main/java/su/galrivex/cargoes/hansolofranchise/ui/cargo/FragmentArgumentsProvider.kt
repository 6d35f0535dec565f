/*
 * Supplies the fragment's argument bundle on demand and throws IllegalStateException if the
 * fragment has no arguments when called.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
