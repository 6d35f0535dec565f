/*
 * Replaces a bottom sheet's background on every state change with a MaterialShapeDrawable whose
 * shape comes from the core bottom-sheet style. The fill, tint, elevation and stroke are copied
 * from the current background, so only the outline changes.
 */
package su.galrivex.cargoes.hansolofranchise.core.views

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import su.galrivex.cargoes.hansolofranchise.core.R

class RoundedShapeBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // No-op.
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Each state change builds a fresh drawable. From the second change on, "existing" is the
        // drawable set here last time, so its copied attributes carry forward.
        bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
    }

    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val context = bottomSheet.context

        // The style resource is passed with a default style attribute of 0, so the corner shape
        // comes from R.style.AppThemeCore_BottomSheetShape.
        val rounded: ShapeAppearanceModel =
            ShapeAppearanceModel.builder(
                context, /* bottomSheet's shapeAppearance attribute */
                0, /* bottomSheet's shapeAppearanceOverlay attribute */
                R.style.AppThemeCore_BottomSheetShape
            ).build()

        // The cast needs the current background to be a MaterialShapeDrawable, otherwise it throws
        // ClassCastException.
        val existing = bottomSheet.background as MaterialShapeDrawable
        val newDrawable = MaterialShapeDrawable(rounded)

        // Initialize the elevation overlay and copy the existing drawable's appearance.
        newDrawable.initializeElevationOverlay(context)
        newDrawable.fillColor = existing.fillColor
        newDrawable.tintList = existing.tintList
        newDrawable.elevation = existing.elevation
        newDrawable.strokeWidth = existing.strokeWidth
        newDrawable.strokeColor = existing.strokeColor

        return newDrawable
    }
}
