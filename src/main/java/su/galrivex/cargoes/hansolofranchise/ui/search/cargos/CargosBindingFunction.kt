/*
 * Exposes FragmentCargosBinding.bind as a singleton function value that turns an already inflated
 * View into its binding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import android.view.View
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentCargosBinding

internal object CargosBindingFunction : (@JvmSuppressWildcards View) -> FragmentCargosBinding {
    override fun invoke(view: View): FragmentCargosBinding =
        FragmentCargosBinding.bind(view)
}
