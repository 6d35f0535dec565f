package su.galrivex.cargoes.hansolofranchise.ui.profile.management

/**
 * tag is an untyped String, so the sender and the implementation must agree on its values. An
 * unmatched tag reaches the implementation unchanged.
 */
interface UserProfileListener {
    /** Нажатие на один из элементов меню */
    fun onSectionItemClicked(tag: String)

    /** Нажатие на кнопку назад в [Toolbar] */
    fun onNavigationUp()
}
