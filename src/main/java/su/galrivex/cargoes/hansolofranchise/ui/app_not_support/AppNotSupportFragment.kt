/*
 * Screen that hides the action bar once its view exists and wires an install button that opens the
 * app store through ExternalActions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.app_not_support

import android.os.Bundle
import android.view.View
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.AppNotSupportFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar

class AppNotSupportFragment: BaseNavigationFragment(R.layout.app_not_support_fragment) {
    private val binding by viewBinding(AppNotSupportFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideActionBar()
        // Listeners are set here because binding is built by bind on the fragment's view, which
        // exists only from now on.
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        installButton.setOnClickListener {
            // requireContext throws when detached, but clicks only arrive while the view is
            // attached.
            ExternalActions.openAppStore(requireContext())
        }
    }
}
