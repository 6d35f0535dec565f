/*
 * Turns view binding into a plain function value that maps an inflated root view to its binding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.view.View

import su.galrivex.cargoes.hansolofranchise.databinding.CargoRequestFragmentBinding

internal object CargoRequestFragmentBinder : (View) -> CargoRequestFragmentBinding {
    /**
     * bind looks up the layout's child views by id and throws if the view lacks one.
     */
    override fun invoke(view: View): CargoRequestFragmentBinding {
        return CargoRequestFragmentBinding.bind(view)
    }
}
