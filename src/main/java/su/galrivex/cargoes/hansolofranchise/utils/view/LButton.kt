package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Button of ProgressingButton: while loading it keeps its background but draws no text or icon,
 * so the progress bar on top stands alone.
 */
class LButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    private var isLoading = false

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!isLoading) super.onDraw(canvas)
    }
}
