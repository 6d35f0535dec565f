package su.galrivex.cargoes.hansolofranchise.core.enums

/**
 * Типы договоров обслуживания
 */
enum class ServiceContractType {

    /** Не установлено. */
    NotSet,

    /** Предоставление услуг ГРУЗОВ по РФ (organization) */
    Cargoes,

    /** Владелец груза (organization) */
    CargoOwner,

    /** ФРАНЧАЙЗИ (person) */
    FuelSeller,

    /** Автовладелец  (person) */
    FuelBuyer,
}
