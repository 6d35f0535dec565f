package su.galrivex.cargoes.hansolofranchise.ui.data.business_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilter

/**
 * Данные для Chips
 *
 * @param isSelected        выбрана или нет
 * @param value             выбранное значение
 * @param badgeCount        значение бейджа
 * @param id                id периода, для чипа периода (у него нет фильтра сервера)
 */
data class ChipsData(
    val isSelected: Boolean,
    val value: AvailableFilter = AvailableFilter("", ""),
    val badgeCount: Int? = null,
    val id: String? = null,
    val titleResId: Int? = null,
    val contentDescription: String? = null
)
