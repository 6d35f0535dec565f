/*
 * Wraps one string-to-string map, so each key carries exactly one value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class HistoryEventDetailsData(val strings: Map<String, String>)
