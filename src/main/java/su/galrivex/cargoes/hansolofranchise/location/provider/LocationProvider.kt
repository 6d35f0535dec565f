package su.galrivex.cargoes.hansolofranchise.location.provider

import kotlinx.coroutines.flow.Flow

import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestPriority
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

/**
 * Поставщик доступа к геолокации.
 */
public interface LocationProvider : ApplicationSingleton.IDependency {

    /**
     * Запросить максимально быстро определить текущее местоположение.
     *
     * @param priority приоритет запроса
     * @return модель местоположения или null, если определить не удалось
     */
    public suspend fun requestCurrentLocation(priority: LocationRequestPriority): Location?

    /**
     * Подписка на обновления координат.
     *
     * @param settings настройки запроса местоположения
     * @return сток с обновлением данных координат
     */
    public fun subscribeToLocationUpdates(settings: LocationRequestSettings): Flow<Location>
}
