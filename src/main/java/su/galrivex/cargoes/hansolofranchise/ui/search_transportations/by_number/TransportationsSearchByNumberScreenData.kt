package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number

/** DATA класс содержит в себе все данные, с помощью которых будет построен экран. */
data class TransportationsSearchByNumberScreenData(
    /** VisibilityRule "Обновить" Показывается только тогда, когда в поле "Номер транспорта"
     * есть текст. В противном случае он скрыт. */
    val isCanReset: Boolean = false,
    /** VisibilityRule "Неверный номер транспорта" Показывается только тогда, когда при поиске
     * введен пустой номер. В противном случае он скрыт. */
    val isWrongNumber: Boolean = false,
)
