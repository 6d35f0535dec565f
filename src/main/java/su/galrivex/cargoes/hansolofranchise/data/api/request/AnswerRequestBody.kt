/*
 * Immutable data class carrying one answer identifier as its only field.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class AnswerRequestBody(val answerId: String)
