/*
 * Holds transportation status codes as string constants and groups them into lists that classify a
 * transportation as active, completed, canceled, executing or needing a check. The lists overlap:
 * EXECUTION is in both the active and executing groups, and DOCUMENTS_REQUIRED and
 * DOCUMENTS_PROBLEM are in both the completed and to-check groups. Several constants, such as NEW,
 * FINISHED and OBLIGATORY, belong to no group.
 */
package su.galrivex.cargoes.hansolofranchise.data.constants

object TransportationStatuses {
    const val PAID = "Paid"
    const val FINISHED = "Finished"
    const val WAITING_FOR_DOCUMENTS = "WaitingForDocuments"
    const val DOCUMENTS_PROCESSING = "DocumentsProcessing"
    const val DOCUMENTS_REQUIRED = "DocumentsRequired"
    const val NEW = "New"
    const val CANCELED = "Canceled"
    const val CONFIRMATION = "Confirmation"
    const val HAS_REMARKS = "HasRemarks"
    const val EXECUTION = "Execution"
    /**
     * The four transit, loading and unloading stages appear only in the executing group, not in
     * the active one.
     */
    const val IN_TRANSIT_TO_LOADING = "InTransitToLoading"
    const val ON_LOADING = "OnLoading"
    const val IN_TRANSIT_TO_UNLOADING = "InTransitToUnloading"
    const val ON_UNLOADING = "OnUnloading"
    const val PAYMENT_TO = "PaymentTo" // Ожидает оплаты
    const val RESIGNING = "Resigning"
    const val DOCUMENTS_PROBLEM = "DocumentsProblem"
    const val OBLIGATORY = "Obligatory"
    const val BUSINESS_ACCOUNT_REPLENISHMENT = "BusinessAccountReplenishment"
    // исправленные замечания
    const val FIXED_REMARKS = "FixedRemarks"

    // Активные перевозки
    fun getActiveStatuses() = listOf(CONFIRMATION, EXECUTION, HAS_REMARKS, RESIGNING)

    // Завершенные перевозки
    fun getCompletedStatuses() = listOf(
        WAITING_FOR_DOCUMENTS,
        DOCUMENTS_PROCESSING,
        DOCUMENTS_REQUIRED,
        DOCUMENTS_PROBLEM,
        PAYMENT_TO,
        PAID
    )

    // Отмененные перевозки
    fun getCanceledStatuses() = listOf(CANCELED)

    // Завершенные статусы, требующие проверки
    fun getCompletedStatusesToCheck() = listOf(
        DOCUMENTS_REQUIRED,
        DOCUMENTS_PROBLEM
    )

    // Статусы перевозок, исполняемых перевозчиком
    fun getExecutingStatuses() = listOf(
        EXECUTION,
        ON_LOADING,
        ON_UNLOADING,
        IN_TRANSIT_TO_LOADING,
        IN_TRANSIT_TO_UNLOADING,
    )
}
