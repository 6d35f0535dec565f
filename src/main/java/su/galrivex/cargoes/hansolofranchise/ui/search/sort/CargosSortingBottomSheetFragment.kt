/*
 * Shows cargo sorting options and VAT rates in a bottom sheet and returns the chosen display
 * settings to the caller. The view model is seeded from the navigation argument, and row taps are
 * forwarded to it. Each screen state is turned into adapter rows by the generator. Pressing apply
 * does not close the sheet directly: the view model emits an apply event, and the event collector
 * then posts a fragment result and dismisses.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet.BottomSheetExtension
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.databinding.CargosSortingBottomSheetFargmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CargosSortingAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CargosSortingGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.VatRatesViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.select_bottom_sheet.SelectBottomSheetViewHolder

/**
 * The fragment itself is the listener for both row types, so it is passed twice to the adapter.
 */
class CargosSortingBottomSheetFragment : BottomSheetDialogFragment(),
    SelectBottomSheetViewHolder.SelectBottomSheetViewHolderListener,
    VatRatesViewHolder.VatRatesViewHolderListener {

    private val args: CargosSortingBottomSheetFragmentArgs by navArgs()
    /**
     * Lazy, so the settings argument is read only when the view model is first accessed.
     */
    private val viewModel: CargosSortingViewModel by viewModels {
        CargosSortingViewModelFactory(args.cargosDisplaySettings)
    }

    /**
     * Both binding and adapter are nulled in onDestroyView, so the fragment keeps no views after
     * they are destroyed.
     */
    private var binding: CargosSortingBottomSheetFargmentBinding? = null
    private var adapter: CargosSortingAdapter? = null
    private val generator = CargosSortingGenerator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CargosSortingBottomSheetFargmentBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Order matters: the adapter must exist before observeState starts collecting, or early states
     * are dropped by the adapter?. call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setupAdapter()
        observeState()
        setupListeners()
    }

    override fun onDestroyView() {
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersBottomSheetDialog
    }

    override fun onSelectClicked(item: SelectBottomSheetItem) {
        viewModel.onSortingMethodChanged(item.id)
    }

    override fun onSelectedVatRate(data: VatRate) {
        viewModel.onSelectedVatRate(data)
    }

    private fun setupBottomSheet() {
        val callback = RoundedShapeBottomSheetCallback()
        // The cast relies on the dialog being a BottomSheetDialog, which is what the default
        // dialog of BottomSheetDialogFragment is.
        val behavior = (dialog as BottomSheetDialog).behavior
        val extension = BottomSheetExtension(behavior)
        extension.addCallback(callback)

        dialog?.setOnShowListener {
            extension.expandView()
        }
    }

    private fun setupAdapter() {
        adapter = CargosSortingAdapter(layoutInflater, this, this)
        // The !! is safe here because the adapter was assigned on the line above.
        ListExtension(binding?.list).setAdapter(adapter!!)
    }


    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched on
            // return, each in its own child so they run concurrently.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeScreenState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeScreenState() {
        viewModel.screenStateFlow.collect {
            // Each state rebuilds the whole list of rows rather than changing only the touched
            // ones.
            val items = generator.createListItems(it)
            adapter?.updateItems(items)
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect {
            when (it) {
                is CargosSortingScreenEvent.SortingApplyEvent -> {
                    // The result is set before dismiss so that a listener registered for this key
                    // receives the settings carried by the event.
                    setFragmentResult(
                        BOTTOM_SHEET_RESULT,
                        createResultBundle(it)
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * run returns the Bundle itself through the trailing this.
     */
    private fun createResultBundle(event: CargosSortingScreenEvent.SortingApplyEvent) = Bundle().run {
        putParcelable(
            CARGOS_SORTING_SETTINGS_KEY,
            event.cargosDisplaySettings
        )
        this
    }

    private fun setupListeners() {
        binding?.applyButton?.setOnClickListener {
            // Applying goes through the view model, which answers with SortingApplyEvent. The
            // close button dismisses without setting any result.
            viewModel.onApplyButtonClicked()
        }
        binding?.closeButton?.setOnClickListener { dismiss() }
    }

    /**
     * The constants are private, so a listener elsewhere must use identical string values.
     */
    private companion object {
        const val BOTTOM_SHEET_RESULT = "BOTTOM_SHEET_RESULT"
        const val CARGOS_SORTING_SETTINGS_KEY = "CARGOS_SORTING"
    }
}
