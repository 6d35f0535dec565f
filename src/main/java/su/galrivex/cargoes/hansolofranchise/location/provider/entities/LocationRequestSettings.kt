package su.galrivex.cargoes.hansolofranchise.location.provider.entities

/** Настройки запроса местоположения.
 *
 * @param priority приоритет запроса
 * @param intervalInMilliseconds интервал запроса в милисекундах
 */
public data class LocationRequestSettings(
    val priority: LocationRequestPriority,
    val intervalInMilliseconds: Long
)
