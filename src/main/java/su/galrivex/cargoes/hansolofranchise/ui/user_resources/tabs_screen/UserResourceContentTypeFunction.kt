package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource

// All items share the same (null) content type.
class UserResourceContentTypeFunction(private val items: List<UserResource>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This read makes an out-of-range index throw instead of silently returning null.
        items[index]
        return null
    }
}
