package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number

/** Состояния экрана */
sealed interface TransportationsSearchByNumberScreenState {

    /** Поиск по номеру */
    data class Number(
        /** Данные экрана [TransportationsSearchByNumberScreenData] */
        val screenData: TransportationsSearchByNumberScreenData
    ) : TransportationsSearchByNumberScreenState
}
