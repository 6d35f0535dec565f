/*
 * Returns the fragment's arguments bundle each time it is called. Throws IllegalStateException if
 * the fragment has no arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
): () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
