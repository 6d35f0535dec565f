/*
 * Wraps the generated view-binding bind call in a named function object, so code can pass it
 * wherever a (View) -> binding function is expected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import android.view.View
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentFiltersBinding

/**
 * Binds a view to [FragmentFiltersBinding].
 */
internal object BindFragmentFiltersBinding : (View) -> FragmentFiltersBinding {

    override fun invoke(view: View) = FragmentFiltersBinding.bind(view)
}
