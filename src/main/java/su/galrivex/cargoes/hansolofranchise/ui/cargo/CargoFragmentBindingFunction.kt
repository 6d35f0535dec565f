/*
 * A stateless function object that wraps an already inflated fragment view in its generated view
 * binding; it does not inflate anything.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import android.view.View

import su.galrivex.cargoes.hansolofranchise.databinding.CargoFragmentBinding

internal object CargoFragmentBindingFunction : (View) -> CargoFragmentBinding {
    override fun invoke(view: View): CargoFragmentBinding {
        return CargoFragmentBinding.bind(view)
    }
}
