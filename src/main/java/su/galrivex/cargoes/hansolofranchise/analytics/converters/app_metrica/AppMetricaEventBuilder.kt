/*
 * Collects optional analytics attributes into one immutable record and sends that record as a JSON
 * string under an event name the caller picks. Each add method swaps the held record for a copy
 * with one field changed and returns the same builder, so calls can be chained. send serializes
 * whatever has been set so far and passes it to AppMetricaManager.sendEvent. send does not reset
 * the builder, so a second send on the same instance repeats earlier values unless they are
 * overwritten.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.converters.app_metrica

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import su.galrivex.cargoes.hansolofranchise.analytics.managers.AppMetricaManager
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

open class AppMetricaEventBuilder {

    /**
     * Starts with every field null. Because EntityEvent has only val properties, this reference is
     * replaced rather than mutated, and the replacement happens on each add call.
     */
    private var entityEvent = EntityEvent()

    fun send(eventName: String) {
        // The anonymous TypeToken subclass records EntityEvent as the declared type, so Gson
        // serializes by that class's properties.
        val type = object : TypeToken<EntityEvent>() {}.type
        // A default Gson() leaves null properties out of its output. For example,
        // addIndex(3).addFrom(0) followed by send yields {"index":3,"from":0}, and a builder with
        // nothing set yields {}.
        val entity = Gson().toJson(entityEvent, type)
        // The event name passes through unchanged, and the serialized record travels as a single
        // string argument.
        AppMetricaManager.sendEvent(eventName, entity)
    }

    /**
     * This pattern holds for every add method: the last call for a field wins. Passing null clears
     * a value set earlier, which drops that key from the next send.
     */
    fun addUserId(userId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(userId = userId)
        return this
    }

    fun addUserSessionId(userSessionId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(userSessionId = userSessionId)
        return this
    }

    fun addUserRole(userRole: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(userRole = userRole)
        return this
    }

    fun addDescription(description: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(description = description)
        return this
    }

    fun addDeviceId(deviceId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(deviceId = deviceId)
        return this
    }

    fun addOperationResult(result: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(result = result)
        return this
    }

    fun addItemId(itemId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(itemId = itemId)
        return this
    }

    /**
     * index, from and to are Int?, so they serialize as JSON numbers, not quoted strings.
     */
    fun addIndex(index: Int?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(index = index)
        return this
    }

    fun addFrom(from: Int?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(from = from)
        return this
    }

    fun addTo(to: Int?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(to = to)
        return this
    }

    fun addSearchQuery(searchQuery: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(searchQuery = searchQuery)
        return this
    }

    fun addValue(value: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(value = value)
        return this
    }

    fun addProposalCostId(proposalCostId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(proposalCostId = proposalCostId)
        return this
    }

    fun addContractId(contractId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(contractId = contractId)
        return this
    }

    fun addPaymentType(paymentType: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(paymentType = paymentType)
        return this
    }

    fun addOperationId(operationId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(operationId = operationId)
        return this
    }

    fun addFilterType(filterType: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(filterType = filterType)
        return this
    }

    fun addName(name: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(name = name)
        return this
    }

    fun addReviewType(reviewType: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(reviewType = reviewType)
        return this
    }

    fun addReviewAuthor(reviewAuthor: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(reviewAuthor = reviewAuthor)
        return this
    }

    fun addReviewTemplate(reviewTemplate: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(reviewTemplate = reviewTemplate)
        return this
    }

    fun addReplenishmentType(replenishmentType: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(replenishmentType = replenishmentType)
        return this
    }

    fun addState(state: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(state = state)
        return this
    }

    /**
     * The value is stored in formType, so its JSON key is "formType" and not one derived from the
     * method name.
     */
    fun addRatingFormType(ratingType: RatingType?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(formType = ratingType)
        return this
    }

    /**
     * The value is stored under the key "searchSessionTime". The argument is a String, so any
     * formatting of the period is up to the caller.
     */
    fun addSearchSessionTime(period: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(searchSessionTime = period)
        return this
    }

    fun addInsuranceType(insuranceType: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(insuranceType = insuranceType)
        return this
    }

    fun addGroupId(groupId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(groupId = groupId)
        return this
    }

    /**
     * The argument named groupId is written to chatId only. The separate groupId field, set by
     * addGroupId, is left as it was.
     */
    fun addChatId(groupId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(chatId = groupId)
        return this
    }

    /**
     * The value goes into the generic id property, so it appears under the JSON key "id".
     */
    fun addNotificationId(notificationId: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(id = notificationId)
        return this
    }

    fun addItemType(itemType: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(itemType = itemType)
        return this
    }

    /**
     * loadingSites, unloadingSites and placementTypes each take one String, so any list must be
     * joined by the caller before it is passed in.
     */
    fun addLoadingSites(value: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(loadingSites = value)
        return this
    }

    fun addUnloadingSites(value: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(unloadingSites = value)
        return this
    }

    fun addPlacementTypes(value: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(placementTypes = value)
        return this
    }

    fun addOrderId(value: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(orderId = value)
        return this
    }

    fun addModalType(value: String?): AppMetricaEventBuilder {
        entityEvent = entityEvent.copy(modalType = value)
        return this
    }

    /**
     * Because there are no serialization annotations, each property name is used as its JSON key.
     * Adding or renaming a property changes the keys in the sent events. The data-class copy
     * function is what every add method relies on, and the null defaults let a fresh instance
     * start empty.
     */
    private data class EntityEvent(
        val userId: String? = null,
        val userSessionId: String? = null,
        val userRole: String? = null,
        val description: String? = null,
        val deviceId: String? = null,
        val result: String? = null,
        val itemId: String? = null,
        val index: Int? = null,
        val from: Int? = null,
        val to: Int? = null,
        val searchQuery: String? = null,
        val value: String? = null,
        val proposalCostId: String? = null,
        val contractId: String? = null,
        val paymentType: String? = null,
        val operationId: String? = null,
        val filterType: String? = null,
        val name: String? = null,
        val reviewType: String? = null,
        val reviewAuthor: String? = null,
        val reviewTemplate: String? = null,
        val replenishmentType: String? = null,
        val state: String? = null,
        val formType: RatingType? = null,
        val searchSessionTime: String? = null,
        val insuranceType: String? = null,
        val groupId: String? = null,
        val chatId: String? = null,
        val id: String? = null,
        val itemType: String? = null,
        val placementTypes: String? = null,
        val unloadingSites: String? = null,
        val loadingSites: String? = null,
        val orderId: String? = null,
        val modalType: String? = null
    )
}
