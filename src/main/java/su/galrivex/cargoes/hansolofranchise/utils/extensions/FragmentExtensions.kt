package su.galrivex.cargoes.hansolofranchise.utils.extensions

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity

/**
 * Установить цвет статус-бара
 *
 * @param colorRes идентификатор ресурса цвета
 */
fun Fragment.setStatusBarColor(@ColorRes colorRes: Int) {
    (activity as? MainActivity)?.setTopEmptyViewColor(colorRes)
}
