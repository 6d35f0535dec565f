/*
 * Shows a screen whose only button starts the app installed under PACKAGE_NAME, or opens that
 * package's Play Store page when no launch intent is found for it. onViewCreated shows the action
 * bar, finds the button, then attaches its click listener. The button reference is held only
 * between onViewCreated and onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.auth.user_not_supported

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

class UserNotSupportedFragment : Fragment(R.layout.user_not_supported_fragment) {

    private companion object {
        const val PACKAGE_NAME = "su.galrivex.cargoes.hansolofranchise"
    }

    /**
     * Set in setupViews and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view hierarchy.
     */
    private var navigateButton: ProgressingButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar()
        setupViews()
        // Must run after setupViews: with navigateButton still null, the safe call would skip the
        // listener without any error.
        setupListeners()
    }

    override fun onDestroyView() {
        navigateButton = null
        super.onDestroyView()
    }

    private fun setupViews() {
        navigateButton =
            requireView().findViewById<ProgressingButton>(R.id.navigate_button)
    }

    private fun setupListeners() {
        navigateButton?.setOnClickListener {
            openMonopolyBusiness()
        }
    }

    private fun openMonopolyBusiness() {
        val launchIntent =
            requireContext().packageManager.getLaunchIntentForPackage(
                PACKAGE_NAME
            )
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so the store page is shown instead.
        if (launchIntent == null) {
            openMonopolyBusinessInAppStore()
        } else {
            startActivity(launchIntent)
        }
    }

    private fun openMonopolyBusinessInAppStore() {
        val marketLink =
            Uri.parse("https://play.google.com/store/apps/details?id=$PACKAGE_NAME")
        val marketIntent = Intent(Intent.ACTION_VIEW, marketLink)
        // resolveActivity returns null when no installed app handles the view intent; the click
        // then does nothing rather than startActivity throwing ActivityNotFoundException.
        if (marketIntent.resolveActivity(
                requireContext().packageManager
            ) != null
        ) {
            startActivity(marketIntent)
        }
    }
}
