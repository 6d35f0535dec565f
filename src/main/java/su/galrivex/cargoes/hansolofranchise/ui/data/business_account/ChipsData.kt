package su.galrivex.cargoes.hansolofranchise.ui.data.business_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilter

/**
 * Данные для Chips
 *
 * @param isSelected        выбрана или нет
 * @param value             выбранное значение
 * @param badgeCount        значение бейджа
 */
data class ChipsData(
    val isSelected: Boolean,
    val value: AvailableFilter,
    val badgeCount: Int? = null
)
