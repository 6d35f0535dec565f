/*
 * Service method values, with NotSet among them.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class MainServiceMethodType {
    NotSet,
    RegistrTs,
    BarCode,
    MobileApp,
    ExternalBarCode,
    PosUi,
    External,
    PinCode;

    companion object {
        /**
         * Returns null, not NotSet, when the name is null or matches no constant exactly.
         */
        fun getTypeByName(name: String?): MainServiceMethodType? {
            return MainServiceMethodType.entries.firstOrNull { it.name == name }
        }
    }
}
