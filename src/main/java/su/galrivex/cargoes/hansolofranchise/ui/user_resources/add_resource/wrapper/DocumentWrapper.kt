/*
 * Maps a contract type to the localized labels, titles and descriptions shown when uploading
 * contract and payment scans, and builds the text that explains the contract type conditions.
 * Every function is stateless and reads its strings through ResourcesUtils. The type-based
 * functions return null for types that have no text. The two condition functions build a styled
 * paragraph and a list of requirement lines for each contract label.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.wrapper

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

import ui.theme.colors

object DocumentWrapper {
    /**
     * Returns null for NotSet, Unknown and a null argument, which all fall to else. The same label
     * strings also serve as map keys in getDescriptionConditionsTypesOfContracts.
     */
    fun getContractTypeName(contractTypeStatus: ContractTypeStatus?): String? {
        return when (contractTypeStatus) {
            ContractTypeStatus.Rent -> ResourcesUtils.getString(resId = R.string.label_contract_rent)
            ContractTypeStatus.Loan -> ResourcesUtils.getString(resId = R.string.label_contract_loan)
            ContractTypeStatus.Leasing -> ResourcesUtils.getString(resId = R.string.label_contract_leasing)
            else -> null
        }
    }

    /**
     * Rent, Loan and Leasing each get their own title. Any other value goes through else and
     * yields null, including a constant added to ContractTypeStatus later.
     */
    fun getTitleUploadMultipleContractScans(contractType: ContractTypeStatus?): String? {
        return when (contractType) {
            ContractTypeStatus.Rent ->
                ResourcesUtils.getString(
                    resId = R.string.title_contract_rent_for_contract_scans,
                )

            ContractTypeStatus.Loan ->
                ResourcesUtils.getString(
                    resId = R.string.title_contract_loan_for_contract_scans,
                )

            ContractTypeStatus.Leasing ->
                ResourcesUtils.getString(
                    resId = R.string.title_contract_leasing_for_contract_scans,
                )

            else -> null
        }
    }

    /**
     * Only Rent has a description. The branches list every remaining case instead of using else,
     * and this when is an expression. So a new ContractTypeStatus constant stops compilation here
     * until it gets a branch.
     */
    fun getDescriptionUploadMultipleContractScans(contractType: ContractTypeStatus?): String? {
        return when (contractType) {
            ContractTypeStatus.Rent ->
                ResourcesUtils.getString(
                    resId = R.string.description_upload_contract_scans_rent,
                )

            ContractTypeStatus.Loan,
            ContractTypeStatus.Leasing,
            ContractTypeStatus.NotSet, ContractTypeStatus.Unknown,
            null,
            -> null
        }
    }

    /**
     * Follows the contract scan titles, but uses the payment scan resources; values without a
     * branch fall to else and give null.
     */
    fun getTitleUploadMultiplePaymentScans(contractType: ContractTypeStatus?): String? {
        return when (contractType) {
            ContractTypeStatus.Rent ->
                ResourcesUtils.getString(
                    resId = R.string.title_contract_rent_for_payment_scans,
                )

            ContractTypeStatus.Loan ->
                ResourcesUtils.getString(
                    resId = R.string.title_contract_loan_for_payment_scans,
                )

            ContractTypeStatus.Leasing ->
                ResourcesUtils.getString(
                    resId = R.string.title_contract_leasing_for_payment_scans,
                )

            else -> null
        }
    }

    fun getDescriptionUploadMultiplePaymentScans(contractType: ContractTypeStatus?): String? {
        return when (contractType) {
            // Rent and Leasing share one text, while Loan has its own. As in the contract scan
            // description there is no else, so every constant must be handled explicitly.
            ContractTypeStatus.Rent,
            ContractTypeStatus.Leasing,
            ->
                ResourcesUtils.getString(
                    resId = R.string.description_upload_payment_scans_all,
                )

            ContractTypeStatus.Loan ->
                ResourcesUtils.getString(
                    resId = R.string.description_upload_payment_scans_loan,
                )

            ContractTypeStatus.NotSet, ContractTypeStatus.Unknown, null -> null
        }
    }

    fun getConditionsTypesOfContracts(): AnnotatedString {
        val string = ResourcesUtils.getString(
            resId = R.string.description_conditions_types_of_contracts,
        )
        return buildAnnotatedString {
            append(string)

            // The styled range is found by searching the resource text for this literal phrase, so
            // the resource must contain it. Only its first occurrence is styled.
            val linkText = "по ссылке"
            val startLink = string.indexOf(linkText)
            // The end index is exclusive. For example, if the phrase starts at index 40, its 9
            // characters give end 49, and the style covers indices 40 through 48.
            val endLink = startLink + linkText.length

            addStyle(
                style = SpanStyle(
                    color = colors.semantic.blue,
                    fontWeight = FontWeight.Bold,
                ),
                start = startLink,
                end = endLink,
            )
        }
    }

    /**
     * mapOf keeps insertion order, so the keys come out as the localized Rent, Leasing and Loan
     * labels. Rent maps to an empty list, Leasing to one line and Loan to four. If two labels
     * resolved to the same text, the later entry would replace the earlier one.
     */
    fun getDescriptionConditionsTypesOfContracts(): Map<String, List<String>> {
        val labelContractRent = ResourcesUtils.getString(
            resId = R.string.label_contract_rent,
        )
        val labelContractLeasing = ResourcesUtils.getString(
            resId = R.string.label_contract_leasing,
        )
        val labelContractLoan = ResourcesUtils.getString(
            resId = R.string.label_contract_loan,
        )
        return mapOf(
            labelContractRent to emptyList(),
            labelContractLeasing to listOf(
                ResourcesUtils.getString(
                    resId = R.string.description_contract_leasing_need,
                ),
            ),
            labelContractLoan to listOf(
                ResourcesUtils.getString(
                    resId = R.string.description_contract_loan_need,
                ),
                ResourcesUtils.getString(
                    resId = R.string.description_contract_loan_need_1,
                ),
                ResourcesUtils.getString(
                    resId = R.string.description_contract_loan_need_2,
                ),
                ResourcesUtils.getString(
                    resId = R.string.description_contract_loan_need_3,
                ),
            ),
        )
    }
}
