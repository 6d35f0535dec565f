package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number

/** События, происходящие после нажатия на кнопки. */
sealed interface TransportationsSearchByNumberScreenEvent {

    /** Перейти к перевозкам, отфильтрованным по номеру */
    data class NavigateToFilteredTransportations(
        /** Номер транспорта */
        val number: String
    ) : TransportationsSearchByNumberScreenEvent
}
