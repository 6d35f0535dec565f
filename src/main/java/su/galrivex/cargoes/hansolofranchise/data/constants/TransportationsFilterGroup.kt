/*
 * Lists the filter groups for transportation lists: active, completed, canceled, and a search
 * variant of each.
 */
package su.galrivex.cargoes.hansolofranchise.data.constants

enum class TransportationsFilterGroup { Active, Completed, Canceled, SearchActive, SearchCompleted, SearchCanceled }
