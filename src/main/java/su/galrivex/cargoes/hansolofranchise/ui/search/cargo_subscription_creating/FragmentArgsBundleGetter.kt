/*
 * Supplies a fragment's arguments Bundle when it is asked for.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import android.os.Bundle
import androidx.fragment.app.Fragment

public class FragmentArgsBundleGetter(
    private val fragment: Fragment,
) : () -> Bundle {
    /**
     * Reads the arguments at call time, and if they are null, checkNotNull throws
     * IllegalStateException naming the fragment.
     */
    public override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }
}
