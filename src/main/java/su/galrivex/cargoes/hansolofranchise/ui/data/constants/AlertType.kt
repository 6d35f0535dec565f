package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.ColorRes
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Тип оповещения
 *
 * @property backgroundResource ресурс иконки задника
 * @property iconResource ресурс иконки тикера
 * @property titleColor ресурс цвета текста
 */
enum class AlertType(val backgroundResource: Int, val iconResource: Int, @ColorRes val titleColor: Int) {
    /**
     * All three types share colorGrey for the title. Only the background and icon tell them apart.
     */
    INFO(R.drawable.ic_ticker_pastel_blue, R.drawable.ic_alert_triangle_accent_blue, R.color.colorGrey),
    WARNING(R.drawable.ic_ticker_pastel_yellow, R.drawable.ic_alert_triangle_base_black, R.color.colorGrey),
    ERROR(R.drawable.ic_ticker_pastel_red, R.drawable.ic_alert_triangle_accent_red, R.color.colorGrey)
}
