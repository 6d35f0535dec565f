/*
 * Exposes the binding's static bind as a one-argument function that maps a root View to
 * CargoSubscriptionCreatingFragmentBinding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSubscriptionCreatingFragmentBinding

internal object CargoSubscriptionCreatingBinder : FunctionReferenceImpl(
    1,
    CargoSubscriptionCreatingFragmentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lsu/galrivex/cargoes/hansolofranchise/databinding/CargoSubscriptionCreatingFragmentBinding;",
    0,
), Function1<View, Any?> {
    /**
     * No receiver is stored, so this calls the static bind directly.
     */
    override fun invoke(view: View) = CargoSubscriptionCreatingFragmentBinding.bind(view)
}
