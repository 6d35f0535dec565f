/*
 * Implements BusinessAccountModel by passing every call to one of two repositories. Five methods
 * take an AccountType: they send AccountType.RepairAccount to RepairmentAccountRepository and
 * every other type to BusinessAccountRepository. The remaining methods go straight to
 * BusinessAccountRepository with their arguments unchanged. No state is kept between calls, and
 * each ExecutionResult, failures included, is returned exactly as the repository produced it.
 */
package su.galrivex.cargoes.hansolofranchise.model.single_account

import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletPaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse

/**
 * repairmentAccountRepository is used only in the RepairAccount branches; all other paths use
 * repository.
 */
class BusinessAccountModelProd(
    private val repository: BusinessAccountRepository,
    private val repairmentAccountRepository: RepairmentAccountRepository
) : BusinessAccountModel {

    override suspend fun getCurrentWallet(): ExecutionResult<Wallet> {
        return repository.getCurrentWallet()
    }

    /**
     * Ignores account kind entirely, so a repair account id passed here still goes to the business
     * repository. Use the two-argument overload when the kind matters.
     */
    override suspend fun getWalletById(id: String): ExecutionResult<Wallet> {
        return repository.getWalletById(id)
    }

    override suspend fun getWalletById(accountType: AccountType, id: String): ExecutionResult<Wallet> {
        // The else branch takes every AccountType other than RepairAccount, so any other kind,
        // including one added later, is routed to the business repository.
        return when (accountType) {
            AccountType.RepairAccount -> {
                repairmentAccountRepository.getRepairmentAccountById(id)
            }
            else -> {
                repository.getWalletById(id)
            }
        }
    }

    override suspend fun getTransactionDetail(
        accountType: AccountType,
        walletId: String,
        transactionId: String
    ): ExecutionResult<Transaction> {
        return when (accountType) {
            AccountType.RepairAccount -> {
                // The repair repository receives walletId as its first parameter, which it names
                // id.
                repairmentAccountRepository.getRepairmentAccountTransactionDetail(
                    walletId,
                    transactionId
                )
            }
            else -> {
                repository.getTransactionDetail(walletId, transactionId)
            }
        }
    }

    override suspend fun getTransactions(
        accountType: AccountType,
        id: String,
        body: GetTransactionBody
    ): ExecutionResult<TransactionsResponse> {
        // The request body is forwarded untouched to whichever repository is chosen.
        return when (accountType) {
            AccountType.RepairAccount -> {
                repairmentAccountRepository.getRepairmentAccountTransactions(id, body)
            }
            else -> {
                repository.getTransactions(id, body)
            }
        }
    }

    override suspend fun getTransactionsAvailableFilters(
        accountType: AccountType,
        id: String
    ): ExecutionResult<AvailableFilters> {
        // Filters come from the same branch as the transaction list for the same account kind, so
        // a repair account gets its filters from the repair repository.
        return when (accountType) {
            AccountType.RepairAccount -> {
                repairmentAccountRepository.getRepairmentAccountTransactionsAvailableFilters(id)
            }
            else -> {
                repository.getTransactionsAvailableFilters(id)
            }
        }
    }

    /**
     * No AccountType is taken here, so this always asks the business repository.
     */
    override suspend fun getAvailableWallets(): ExecutionResult<List<Wallet>> {
        return repository.getAvailableWallets()
    }

    override suspend fun getTransferAccounts(
        id: String,
        types: Array<String>
    ): ExecutionResult<List<RecipientWallet>> {
        // The types array is passed through without change.
        return repository.getTransferAccounts(id, types)
    }

    override suspend fun executeTransaction(
        fromId: String,
        transactionBody: TransactionBody
    ): ExecutionResult<TransactionResult> {
        // executeTransaction and calculateCommission take the same parameters, and both go only to
        // the business repository, with no repair-account path.
        return repository.executeTransaction(fromId, transactionBody)
    }

    override suspend fun calculateCommission(
        fromId: String,
        transactionBody: TransactionBody
    ): ExecutionResult<Withdrawal> {
        return repository.calculateCommission(fromId, transactionBody)
    }

    override suspend fun downloadTransactionDetails(
        accountType: AccountType,
        walletId: String,
        transactionId: String
    ): ExecutionResult<Response<ResponseBody>> {
        return when (accountType) {
            AccountType.RepairAccount -> {
                // The repair branch uses downloadRepairDetails, which returns the same
                // Response<ResponseBody> shape as the business download.
                repairmentAccountRepository.downloadRepairDetails(walletId, transactionId)
            }
            else -> {
                repository.downloadTransactionDetails(walletId, transactionId)
            }
        }
    }

    override suspend fun downloadElectronicPaymentOrder(
        walletId: String,
        transactionId: String
    ): ExecutionResult<Response<ResponseBody>> {
        // Electronic payment orders have no repair-account variant and always come from the
        // business repository.
        return repository.downloadElectronicPaymentOrder(walletId, transactionId)
    }

    override suspend fun getOtherAccounts(): ExecutionResult<List<Wallet>> {
        return repository.getOtherAccounts()
    }
    /**
     * Like getWalletPaymentSchedule below, this takes only a wallet id and always uses the
     * business repository.
     */
    override suspend fun getUpcomingPayments(walletId: String): ExecutionResult<PaymentGroupResponse> {
        return repository.getUpcomingPayments(walletId)
    }

    override suspend fun getWalletPaymentSchedule(walletId: String): ExecutionResult<WalletPaymentSchedule> {
        return repository.getWalletPaymentSchedule(walletId)
    }
}
