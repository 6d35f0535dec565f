/*
 * Shows a screen inflated through data binding and titled from its navigation arguments. Each time
 * it resumes, a coroutine asks the arrival controller to mark first the transportation with the
 * argument id and then the transportations as a whole as outdated. The continue button hands the
 * same id to navigateToTransportationFragment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentTransportationErrorDataAlreadyInputtedBinding
import su.galrivex.cargoes.hansolofranchise.depart_arrival.di.ArrivalTransportationController
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

internal class TransportationErrorDataAlreadyInputtedFragment : Fragment() {

    private val args: TransportationErrorDataAlreadyInputtedFragmentArgs by navArgs()
    /**
     * Resolved through provideDependency rather than constructed here.
     */
    private val arrivalTransportationController by provideDependency<ArrivalTransportationController>()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTransportationErrorDataAlreadyInputtedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentTransportationErrorDataAlreadyInputtedBinding>(
        inflater,
        R.layout.fragment_transportation_error_data_already_inputted,
        container,
        false,
    )
        .apply {
            binding = this
            // Ties binding observation to the view lifecycle, so updates stop once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner

            continueWorkButton.setOnClickListener { navigateToTransportationFragment(args.id) }
        }
        .apply { setActionBarTitle(title = args.title) }.root

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so both marks repeat each time the screen returns to the
        // foreground; lifecycleScope cancels the coroutine when the fragment is destroyed.
        lifecycleScope.launch {
            arrivalTransportationController.markTransportrionOutdated(
                args.id
            )

            // Called only after the per-id call returns, since both run in order inside one
            // coroutine.
            arrivalTransportationController.markTransportrionsOutdated()
        }
    }

    private fun navigateToTransportationFragment(id: String) {
    }
}
