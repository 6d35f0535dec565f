/*
 * Presents a bottom sheet for choosing between two regions and reports the choice to a listener
 * for the fragment result BOTTOM_SHEET_RESULT. The navigation arguments supply the region to
 * highlight and the bundle key under which the chosen Region is returned. setupViews looks the
 * views up and stores them in fields that setupListeners then wires. If those two calls ran in the
 * other order, every safe call would be skipped and no button would respond.
 */
package su.galrivex.cargoes.hansolofranchise.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class RegionSelectBottomSheetDialog : BottomSheetDialogFragment() {
    private val args: RegionSelectBottomSheetDialogArgs by navArgs()

    /**
     * Null until setupViews runs; a failed lookup leaves it null, and its listener is then
     * silently skipped.
     */
    private var closeButton: ShapeableImageView? = null
    private var russianRegionButton: LinearLayoutCompat? = null
    private var belarusRegionButton: LinearLayoutCompat? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.region_select_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    private fun setupListeners() {
        closeButton?.setOnClickListener {
            dismiss()
        }
        russianRegionButton?.setOnClickListener {
            // The request key is fixed, but the bundle key comes from args.resultKey, so a
            // listener reads result[resultKey] to get, for example, Region.Russian. dismiss runs
            // only after the result is posted.
            setFragmentResult(
                requestKey = "BOTTOM_SHEET_RESULT",
                result = bundleOf(
                    args.resultKey to Region.Russian
                )
            )
            dismiss()
        }
        belarusRegionButton?.setOnClickListener {
            setFragmentResult(
                requestKey = "BOTTOM_SHEET_RESULT",
                result = bundleOf(
                    args.resultKey to Region.Belarus
                )
            )
            dismiss()
        }
    }

    private fun setupViews() {
        closeButton = requireView().findViewById(R.id.close_button)
        russianRegionButton = requireView().findViewById(R.id.russianRegionBtn)
        belarusRegionButton = requireView().findViewById(R.id.belarusRegionBtn)
        // Greys the selected row and whitens the other one; any other Region value leaves both
        // backgrounds as the layout set them.
        when (args.region) {
            Region.Russian -> {
                russianRegionButton?.setBackgroundColor(
                    ResourcesUtils.getColor(R.color.colorGrey16)
                )
                belarusRegionButton?.setBackgroundColor(
                    ResourcesUtils.getColor(R.color.colorWhite)
                )
            }
            Region.Belarus -> {
                belarusRegionButton?.setBackgroundColor(
                    ResourcesUtils.getColor(R.color.colorGrey16)
                )
                russianRegionButton?.setBackgroundColor(
                    ResourcesUtils.getColor(R.color.colorWhite)
                )
            }
            else -> Unit
        }

    }
}
