/*
 * Two page sides, face and back, with no attached data.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

enum class PageType {
    Face,
    Back
}
