/*
 * Holds an id and a display name; equality and hashing compare both.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.data

data class DataForSelection(val id: String, val displayName: String)
