/*
 * Confirmation screen shown after a request is sent. The return button, the system back callback
 * and the onBackPressed override all navigate to cargo search. onViewCreated calls super first and
 * then wires up the action bar, the back callback and the button listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice.request_sent

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.MultiserviceRequestSentFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

class MultiserviceRequestSentFragment : BaseNavigationFragment(R.layout.multiservice_request_sent_fragment) {

    private val binding: MultiserviceRequestSentFragmentBinding by viewBinding(MultiserviceRequestSentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupOnBackPressedDispatcher()
        setupListeners()
    }

    /**
     * This override from BaseNavigationFragment takes the same route as the dispatcher callback,
     * so back navigation always leads to cargo search.
     */
    override fun onBackPressed() {
        navigateToCargosSearch()
    }

    private fun setupActionBar() {
        // Opting into the options menu lets this fragment take part in menu handling for the
        // action bar it shows.
        setHasOptionsMenu(true)
        showActionBar()
    }

    private fun setupOnBackPressedDispatcher() {
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // each new view registers exactly one callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToCargosSearch()
        }
    }

    private fun setupListeners() {
        binding.returnToSearchButton.setOnClickListener {
            navigateToCargosSearch()
        }
    }

    private fun navigateToCargosSearch() {
        navigate(MultiserviceRequestSentFragmentDirections.actionRequestSentToCargosSearch())
    }
}
