/*
 * Lets Moshi read and write ProposalCostStatusValue as a string: reading resolves the string
 * through getByCode, but writing emits the value's name rather than a code property, or null for
 * null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCostStatusValue

class ProposalCostStatusValueAdapter {

    @FromJson
    fun fromJson(code: String?): ProposalCostStatusValue? {
        return ProposalCostStatusValue.getByCode(code)
    }

    @ToJson
    fun toJson(proposalCostStatusValue: ProposalCostStatusValue?): String? {
        return proposalCostStatusValue?.name
    }
}
