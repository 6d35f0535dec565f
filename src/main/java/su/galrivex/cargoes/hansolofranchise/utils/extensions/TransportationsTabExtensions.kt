/*
 * Chooses the empty-list illustration and the tab title for each transportation tab.
 */
package su.galrivex.cargoes.hansolofranchise.utils.extensions

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

/**
 * Получить иконку
 *
 * @receiver [TransportationsType] тип вкладки списка перевозок с данными
 *
 * @return иконка
 */
@DrawableRes
fun TransportationsType.toEmptyListImage(): Int = when (this) {
    // The when lists every constant with no else, so a new TransportationsType constant fails to
    // compile until it is handled here and in toTabTitle.
    TransportationsType.ACTIVE -> R.drawable.ic_no_routes
    TransportationsType.COMPLETED -> R.drawable.ic_no_payments
    TransportationsType.CANCELED -> R.drawable.ic_no_archives
}

fun TransportationsType.toTabTitle(): String = ResourcesUtils.getString(
    when (this) {
        TransportationsType.ACTIVE -> R.string.title_active
        TransportationsType.COMPLETED -> R.string.title_completed
        // CANCELED takes its title from title_rejected.
        TransportationsType.CANCELED -> R.string.title_rejected
    }
)
