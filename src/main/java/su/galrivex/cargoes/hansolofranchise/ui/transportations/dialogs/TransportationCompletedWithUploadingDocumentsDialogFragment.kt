/*
 * Shows a dialog after a transportation is completed, with a description chosen by request type
 * and two buttons. Each button sends an analytics event and then posts an empty fragment result on
 * the parent fragment manager under its own key: "TRANSPORTATION_COMPLETED" for close and
 * "UPLOAD_DOCS" for upload. It then pops the back stack through the transportation data input
 * destination, so whoever listens for those keys decides what happens next.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.tds_documents.TsdDocumentsAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentTransportationCompletedWithUploadingDocumentsDialogBinding

class TransportationCompletedWithUploadingDocumentsDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentTransportationCompletedWithUploadingDocumentsDialogBinding

    private val args by navArgs<TransportationCompletedWithUploadingDocumentsDialogFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupBinding must run first, because setupListeners reads the lateinit binding, and
        // reading it unassigned throws UninitializedPropertyAccessException.
        setupBinding(inflater, container)
        setupListeners()

        // Turns off dismissal by back press or by touching outside, so the dialog closes only
        // through one of its two buttons.
        isCancelable = false

        return binding.root
    }

    private fun setupBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transportation_completed_with_uploading_documents_dialog,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        // The first access to args parses the fragment arguments through fromBundle, so a missing
        // or null argument makes this line throw.
        binding.transportationCompletedDescription.setText(
            ResourcesUtils.getString(getDescriptionRes(args.requestType))
        )
    }

    private fun setupListeners() = with(binding) {
        transportationCompletedCloseButton.setOnClickListener { handleCloseButtonClick() }
        transportationCompletedUploadDocumentsButton.setOnClickListener {
            TsdDocumentsAnalytics.sendUploadScanDocumentsBtnClickEvent()
            navigateToUploadDocuments()
        }
    }

    private fun handleCloseButtonClick() {
        TsdDocumentsAnalytics.sendCloseBtnClickEvent()
        navigateToCargosSearch()
    }

    /**
     * The when has no else branch, so a new RequestType value will not compile until it gets its
     * own description string here.
     */
    private fun getDescriptionRes(requestType: RequestType): Int = when (requestType) {
        RequestType.TRANSPORTATION -> R.string.description_upload_documents_to_speed_up_payment_dialog_career
        RequestType.TRIP -> R.string.description_upload_documents_to_speed_up_payment_dialog_driver
    }

    private fun navigateToCargosSearch() {
        parentFragmentManager.setFragmentResult("TRANSPORTATION_COMPLETED", bundleOf())
        // Passing true for inclusive also removes the input destination itself, along with
        // everything above it, including this dialog.
        findNavController().popBackStack(R.id.transportationOperationDataInputFragment, true)
    }
    private fun navigateToUploadDocuments() {
        parentFragmentManager.setFragmentResult("UPLOAD_DOCS", bundleOf())
        findNavController().popBackStack(R.id.transportationOperationDataInputFragment, true)
    }
}
