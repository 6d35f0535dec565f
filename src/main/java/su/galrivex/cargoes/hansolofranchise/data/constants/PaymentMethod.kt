/*
 * Lists the three payment methods: standard, express and after loading.
 */
package su.galrivex.cargoes.hansolofranchise.data.constants

enum class PaymentMethod {
    STANDARD,
    EXPRESS,
    AFTER_LOADING
}
