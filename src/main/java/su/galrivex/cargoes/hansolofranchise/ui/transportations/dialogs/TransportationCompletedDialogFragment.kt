/*
 * Shows a dialog that cannot be cancelled, with text chosen by the request type from the
 * navigation arguments. On every resume it asks the arrival controller to mark the given
 * transportation as outdated, and then all transportations, in one coroutine tied to the
 * fragment's lifecycle. The close button posts an empty "TRANSPORTATION_COMPLETED" fragment result
 * and then pops the back stack. onCreateView must create the binding first, because setupTitle and
 * setupListeners both read it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentTransportationCompletedDialogBinding
import su.galrivex.cargoes.hansolofranchise.depart_arrival.di.ArrivalTransportationController
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class TransportationCompletedDialogFragment : DialogFragment() {
    private val args: TransportationCompletedDialogFragmentArgs by navArgs()

    private lateinit var binding: FragmentTransportationCompletedDialogBinding

    private val arrivalController: ArrivalTransportationController by provideDependency()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupBinding(inflater, container)
        setupTitle()
        setupListeners()
        // With this set, the back button and taps outside the dialog do not dismiss it, so the
        // close button is the only way out.
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the dialog repeats both calls. They run one
        // after the other in a single coroutine, so the call for args.id finishes before the call
        // for all transportations starts.
        lifecycleScope.launch {
            arrivalController.markTransportrionOutdated(args.id)
            arrivalController.markTransportrionsOutdated()
        }
    }

    private fun setupBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transportation_completed_dialog,
            container,
            false
        )
        // Ties the binding's lifecycle to the view, so layout observers stop when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun setupTitle() {
        binding.transportationCompletedDescription.text = getRequestCompetedTitle(args.requestType)
    }

    private fun setupListeners() {
        binding.transportationCompletedCloseButton.setOnClickListener {
            // The result is set before the pop, so listeners registered for this key get the empty
            // bundle once their fragment is started again.
            setFragmentResult("TRANSPORTATION_COMPLETED", bundleOf())
            // inclusive = true removes transportationOperationDataInputFragment itself as well as
            // every destination above it, including this dialog.
            findNavController().popBackStack(R.id.transportationOperationDataInputFragment, true)
        }
    }

    /**
     * Because this when is used as an expression, it must cover every RequestType case, so any new
     * case needs its own description string here.
     */
    private fun getRequestCompetedTitle(requestType: RequestType) = when (requestType) {
        RequestType.TRANSPORTATION -> ResourcesUtils.getString(R.string.description_request_completed_entrepreneur)
        RequestType.TRIP -> ResourcesUtils.getString(R.string.description_request_completed_driver)
    }
}
