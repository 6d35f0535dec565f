package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

/**
 * Основная информация о ресурсах (например, о водителе или транспортном средстве)
 */
interface Info
