package su.galrivex.cargoes.hansolofranchise.location.provider.entities

/**
 * Типы показа окна при выключении геолокаци.
 */
public enum class LocationDisableNotificationShowingType(val code: String) {
    /** Дефолтное поведение пока нет окна для показа при выключении геолокаци. */
    DEFAULT("default"),

    /** Не даем выйти из заказа или продолжить работу пока геолокация не включена. */
    DISABLE("disable");

    public companion object {
        /** Возвращает значение перечисления по коду. */
        public fun getTypeByCode(code: String): LocationDisableNotificationShowingType? {
            // Case-sensitive match on code; unknown or differently cased codes give null, so
            // callers choose the fallback.
            return values().firstOrNull { it.code == code }
        }
    }
}
