package su.galrivex.cargoes.hansolofranchise.core.enums

/**
 * Типы рейтингов для отчёта по клиенту
 */
enum class ReportRatingType {

    /** Неизвестный рейтинг. */
    Unknown,

    /** Лучший клиент */
    ClientBest,

    /** Клиент */
    Client,

    /** ТОП5 общего оборота */
    Top5,
}
