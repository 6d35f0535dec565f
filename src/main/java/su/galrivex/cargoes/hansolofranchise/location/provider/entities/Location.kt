package su.galrivex.cargoes.hansolofranchise.location.provider.entities

import org.joda.time.DateTime

/** Модель местоположения.
 *
 * @param latitude широта местоположения.
 * @param longitude долгота местоположения
 * @param latitudeAccuracy точность, в метрах
 * @param altitude Высота относительно уровня моря, в метрах
 * @param receiveDate время получения
 * @param provider название провайдера
 * @param speed скорость на момент определения местоположения
 */
public data class Location(
    val latitude: Double?,
    val longitude: Double?,
    val latitudeAccuracy: Double?,
    val altitude: Double?,
    val receiveDate: DateTime?,
    val provider: String?,
    val speed: Double?
)
