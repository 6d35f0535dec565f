/*
 * Top-level list builder for the fuel account details screen, combining the header generator's
 * rows with transaction history rows. Without an account balance it returns an empty list, so
 * nothing is shown, not even the history. The header always comes first, and the history is
 * appended only when screenData.isViewTransactions is true.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.FuelAccountDetailsScreenData

class FuelAccountDetailsListItemsGenerator {

    private val headerGenerator = FuelAccountDetailsHeaderListItemsGenerator()
    private val transactionsHistoryGenerator = TransactionsHistoryListItemsGenerator()

    fun createDetailsListItems(screenData: FuelAccountDetailsScreenData): List<ListItem> {
        val accountBalance = screenData.accountBalance ?: return emptyList()
        val listItems: MutableList<ListItem> = mutableListOf()
        // The replenish button needs both the FUEL_BUYER role and the isCreatePaymentInvoice flag;
        // for example, a FUEL_BUYER with the flag false gets no button.
        listItems.addAll(createHeaderListItems(
            accountBalance = accountBalance,
            isCreatePaymentInvoice = screenData.userRoles.contains(UserRole.FUEL_BUYER) && screenData.isCreatePaymentInvoice
        ))
        if (screenData.isViewTransactions) {
            listItems.addAll(createTransactionsHistoryListItems(screenData))
        }
        return listItems
    }

    private fun createHeaderListItems(
        accountBalance: AccountBalance,
        isCreatePaymentInvoice: Boolean
    ): List<ListItem> = headerGenerator.createHeaderListItems(
        accountBalance = accountBalance,
        isCreatePaymentInvoice = isCreatePaymentInvoice
    )

    private fun createTransactionsHistoryListItems(screenData: FuelAccountDetailsScreenData): List<ListItem> = transactionsHistoryGenerator.createTransactionsHistoryListItems(screenData)
}
