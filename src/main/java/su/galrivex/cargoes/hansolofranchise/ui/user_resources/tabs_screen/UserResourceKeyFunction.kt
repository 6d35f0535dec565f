/*
 * Turns a key function of index and resource into an index-only one by looking up the resource in
 * items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource

class UserResourceKeyFunction(
    private val key: (Int, UserResource) -> Any,
    private val items: List<UserResource>,
) : (Int) -> Any {

    override fun invoke(index: Int) = key(index, items[index])
}
