/*
 * Tags each LazyListItem with the kind of content its data holds.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.lazy

enum class LazyContentType {
    Contract,
    ContractPriceHeader,
    ContractPrice,
    Undefined,
    Header,
    Limit,
    Item,
    Tags,
    TitledText,
    Switch,
    GreatChoice
}
