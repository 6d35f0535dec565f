package su.galrivex.cargoes.hansolofranchise.ui.business_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavArgsLazy
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

/**
 * Hosts the business or repair account screens; their own nav graph lives in SingleAccountFragmentContent.
 */
class SingleAccountFragment : BaseNavigationFragment(R.layout.compose_item) {

    val args by NavArgsLazy(SingleAccountFragmentArgs::class, NavArgsBundleProvider(this)::invoke)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { FuelTheme { SingleAccountFragmentContent(this@SingleAccountFragment)() } }
        }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }
}
