package su.galrivex.cargoes.hansolofranchise.core.enums

/**
 * Тип подозрительной активности пользователя.
 */
enum class SuspiciousType {

    /** Не является подозрительной. */
    NotSuspicious,

    /**
     * Подозрительное местоположение пользователя (возможно спуфинг).
     */
    SuspiciousLocation,
}
