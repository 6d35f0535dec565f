/*
 * Returns the fragment's arguments bundle on each call, and throws IllegalStateException when the
 * fragment has none set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
