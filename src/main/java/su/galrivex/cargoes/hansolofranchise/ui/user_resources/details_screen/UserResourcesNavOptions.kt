package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.navigation.NavOptionsBuilder

/**
 * Очищаем backstack вплоть до экрана ресурсов пользователя включительно
 */
val userResourcesNavOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(route = "USER_RESOURCES") {
        // Also removes the USER_RESOURCES entry itself, not just the screens above it.
        inclusive = true
    }
}
