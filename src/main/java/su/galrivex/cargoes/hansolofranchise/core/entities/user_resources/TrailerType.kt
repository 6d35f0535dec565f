/*
 * Lists the trailer kinds, and each kind carries a display label taken from string resources.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Each displayName is looked up through ResourcesUtils once, when the enum class is first
 * initialized, and then stays fixed for the life of the constant.
 */
enum class TrailerType(val displayName: String) {
    Tent(ResourcesUtils.getString(R.string.label_tent)),
    Refrigerator(ResourcesUtils.getString(R.string.label_refrigerator)),
    ContainerPlatform(ResourcesUtils.getString(R.string.label_container_platform)),
    Termos(ResourcesUtils.getString(R.string.label_termos));
}
