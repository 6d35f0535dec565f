package su.galrivex.cargoes.hansolofranchise.ui.map.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.yandex.runtime.image.ImageProvider

/**
 * Map image drawn from a drawable resource (vector or bitmap) at its intrinsic size, once, on
 * first use.
 */
class VectorImageProvider(
    private val context: Context,
    @DrawableRes private val drawableRes: Int,
) : ImageProvider() {
    override val image: Bitmap by lazy {
        checkNotNull(AppCompatResources.getDrawable(context, drawableRes)).toBitmap()
    }
}
