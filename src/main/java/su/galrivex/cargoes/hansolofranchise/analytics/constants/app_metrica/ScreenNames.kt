/*
 * Enumerates app screens, each pairing an identifier with a Russian display description. The
 * identifier comes from the enum constant's name, and the label comes from description.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica

/**
 * Descriptions are not unique. MyTransportations and MyCargoes share one, Review and WelcomeScreen
 * share one, and the three FeedbackForm_ entries share one, so a lookup by description can match
 * several constants.
 */
enum class ScreenNames(val description: String) {
    Authorization("Авторизация"),
    Dashboard("Дашборд"),
    SearchCargoes("Поиск грузов"),
    FuelMap("Карта сервисов"),
    MyTransportations("Мои перевозки"),
    MyTransports("Мой парк"),
    UserProfile("Профиль пользователя"),
    Notifications("Уведомления"),
    CargoSubscriptions("Отслеживание"),
    CargoPreview("Просмотр груза"),
    CargoReserve("Оформление заявки"),
    MyCargoes("Мои перевозки"),
    MyCargo("Просмотр исполняемого груза"),
    MyCargoEdit("Редактирование груза"),
    BusinessAccount("Бизнес счёт"),
    TsdDocuments("Подгрузка скан документов и заявки"),
    DashboardSettings("Настроить главный экран"),
    LoadMe("Загрузи меня"),
    Review("Оставьте отзыв"),
    WelcomeScreen("Оставьте отзыв"),
    Report("Отчёт"),
    MonoAccount("Моносчет"),
    FeedbackForm_Rating("Обратная связь"),
    FeedbackForm_Feedback("Обратная связь"),
    FeedbackForm_Successful("Обратная связь"),
    Operation("Маршрут"),
    MultiServiceMobileApp("Мультисервис"),
    NotificationCenter("Центр уведомлений"),
    ModalWindow("Модальное окно")
}
