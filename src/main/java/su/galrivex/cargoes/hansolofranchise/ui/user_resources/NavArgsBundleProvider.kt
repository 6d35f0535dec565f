/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
