package su.galrivex.cargoes.hansolofranchise.ui.data

import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

/**
 * Класс для работы с текстом
 * @param title Заголовок
 * @param helpHintData Данные для HelpDialog
 * @param icon Отображать ли иконку
 */
data class TextWithIconAndHintData(
    val title: String,
    val helpHintData: HelpHintData,
    val icon: Boolean
)
