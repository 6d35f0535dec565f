/*
 * A title and value row, with an optional block tag and a row type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

data class OperationRowItem(
    val title: String = "",
    val value: String = "",
    val blockType: OperationRowBlockType? = null,
    val type: OperationRowType = OperationRowType.Unknown
) {
    /**
     * The type is ignored here, so a row with only its type set still counts as empty.
     */
    val isEmpty: Boolean
        get() = title.isEmpty() && value.isEmpty() && blockType == null
}
