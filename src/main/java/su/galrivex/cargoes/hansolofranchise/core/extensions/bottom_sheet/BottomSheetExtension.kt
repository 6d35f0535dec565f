package su.galrivex.cargoes.hansolofranchise.core.extensions.bottom_sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExtension(private val sheetBehavior: BottomSheetBehavior<*>) {

    fun addCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        sheetBehavior.addBottomSheetCallback(callback)
    }

    /**
     * Opens the sheet fully, without stopping at the peek height.
     */
    fun expandView() {
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
