package su.galrivex.cargoes.hansolofranchise.location.provider.entities

/**
 * Приоритет запроса локации.
 */
public enum class LocationRequestPriority(private val code: String) {
    /** Более медленное обновление. */
    LOW("LOW"),

    /** Оптимальный баланс между энергоэффективностью и определением точного местоположения. */
    MEDIUM("MEDIUM"),

    /** Точное определение местоположения ценой более быстрого потребления аккумулятора. */
    HIGH("HIGH");

    public companion object {
        /** Возвращает значение перечисления по коду. */
        public fun getLocationRequestPriorityByCode(code: String): LocationRequestPriority? {
            // Codes equal the constant names and match case-sensitively: "HIGH" finds HIGH, "high"
            // returns null.
            return values().firstOrNull { it.code == code }
        }
    }
}
