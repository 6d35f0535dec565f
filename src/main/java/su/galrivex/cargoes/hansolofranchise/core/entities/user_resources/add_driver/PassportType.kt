/*
 * Passport kinds, each with a display label that is looked up once when the enum initializes and
 * then stays fixed.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class PassportType(val displayName: String) {
    Passport(ResourcesUtils.getString(R.string.russian_citizen)),
    InternationalPassport(ResourcesUtils.getString(R.string.foreign))
}
