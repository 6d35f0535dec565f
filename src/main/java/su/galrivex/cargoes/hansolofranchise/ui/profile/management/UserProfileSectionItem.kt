/*
 * Defines the entries of the profile management menu as an enum. Each entry pairs a string
 * resource for its label with a drawable resource for its icon.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Both constructor values are Android resource ids, checked by the annotations. The declaration
 * order sets each constant's ordinal and the order that values() returns.
 */
enum class UserProfileSectionItem(@StringRes val stringResId: Int, @DrawableRes val iconResId: Int) {
    // Список контактов.
    CONTACTS(R.string.label_contacts, R.drawable.ic_ringing_phone),

    // Список договоров.
    CONTRACTS(R.string.label_contracts, R.drawable.ic_clipboard),

    // Реквизиты юр. лица.
    COMPANY(R.string.label_company, R.drawable.ic_company),

    // Настройки push-уведомлений.
    PUSH_SETTINGS(R.string.label_push_settings, R.drawable.ic_bell_gray),

    // Отчеты.
    REPORTS(R.string.label_reports, R.drawable.ic_reports),

    // Подписки и уведомления.
    SUBSCRIPTIONS(R.string.label_subscriptions_and_notifications, R.drawable.ic_rss),

    // Соглашения.
    DOCUMENTS(R.string.label_agree_documents, R.drawable.ic_text),

    // Страница информации о приложении.
    ABOUT_APPLICATION(R.string.label_about_application, R.drawable.ic_mobile_app),

    /**
     * Last constant: the app rating label with a bold star icon. Constants added after it leave
     * the existing ordinals unchanged.
     */
    RATE_APP(R.string.label_app_rating, R.drawable.ic_star_bold)
}
