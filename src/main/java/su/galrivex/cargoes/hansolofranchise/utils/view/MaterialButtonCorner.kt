package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Toggle button of ButtonToggleGroup (the group accepts only MaterialButton children).
 */
class MaterialButtonCorner(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
