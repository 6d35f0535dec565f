/*
 * Controls a navigation binding with two containers, one that opens navigation and one that copies
 * coordinates. Each container can be shown, hidden or given a click action, and setting an action
 * again replaces the container's earlier click listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details

import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.databinding.NavigationViewBinding

internal class RoutePointView(private val binding: NavigationViewBinding) {

    fun showNavigatorButton() {
        binding.navigatorContainer.isVisible = true
    }

    fun hideNavigatorButton() {
        binding.navigatorContainer.isVisible = false
    }

    /**
     * Clicks on coorinatesContainer run the given function; the name stays as the binding declares
     * it.
     */
    fun onCopiedBtnClicked(function: () -> Unit) {
        binding.coorinatesContainer.setOnClickListener {
            function()
        }
    }

    fun onOpenNavigationClicked(function: () -> Unit) {
        binding.navigatorContainer.setOnClickListener {
            function()
        }
    }

    fun showCopyCoordinatesButton() {
        binding.coorinatesContainer.isVisible = true
    }

    fun hideCopyCoordinatesButton() {
        binding.coorinatesContainer.isVisible = false
    }
}
