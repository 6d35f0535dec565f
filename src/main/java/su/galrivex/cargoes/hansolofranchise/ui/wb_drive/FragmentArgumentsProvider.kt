/*
 * Supplies a fragment's arguments Bundle on demand and throws IllegalStateException instead of
 * returning null when none were set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
