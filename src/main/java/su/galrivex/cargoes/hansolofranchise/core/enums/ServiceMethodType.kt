package su.galrivex.cargoes.hansolofranchise.core.enums

/**
 * Способ обслуживания партнера.
 */
enum class ServiceMethodType {

    /** У колонки */
    AtPump,

    /** В кассе через Регистр ТС */
    AtCashDeskByRegistrTs,

    /** В кассе через мобильное приложение */
    AtCashDeskViaMobileApplication,

    /** В кассе через мобильное приложение или Регистр ТС */
    AtCashDeskViaMobileApplicationOrRegistrTs,
    ;

    companion object {
        /**
         * Matches the exact, case-sensitive entry name. A null or unknown name gives null.
         */
        fun getOrNull(name: String?) = ServiceMethodType.entries.firstOrNull { it.name == name }
    }
}
