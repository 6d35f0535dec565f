/*
 * Returns the fragment's arguments bundle when called, failing fast when none were set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class CargoRequestFragmentNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Read on each call, so arguments attached after construction are still seen.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
