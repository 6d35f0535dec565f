package su.galrivex.cargoes.hansolofranchise.core.utils

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationResources

/**
 * Resources of the application context, for code that has no Context of its own.
 */
object ResourcesUtils {

    /**
     * Without arguments the text is returned as written, not run through String.format.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) provideApplicationResources().getString(resId)
        else provideApplicationResources().getString(resId, *formatArgs)

    /**
     * Without arguments the quantity itself fills the text's placeholder, as callers pass only the count.
     */
    fun getQuantityString(@PluralsRes resourceId: Int, quantity: Int, vararg args: Any?): String =
        if (args.isEmpty()) provideApplicationResources().getQuantityString(resourceId, quantity, quantity)
        else provideApplicationResources().getQuantityString(resourceId, quantity, *args)

    fun getColor(@ColorRes resId: Int): Int =
        ContextCompat.getColor(provideApplicationContext(), resId)

    fun getDrawable(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(provideApplicationContext(), resId)

    fun getPxByDp(dpValue: Number): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            provideApplicationResources().displayMetrics
        ).toInt()

    fun getScreenHeightInPixels(): Int = provideApplicationResources().displayMetrics.heightPixels
}
