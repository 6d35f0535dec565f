package su.galrivex.cargoes.hansolofranchise.ui.repair_request.details

import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request.RepairRequestCommentData

/**
 * Arguments are positional, so they must follow the constructor's parameter order.
 */
private fun RepairRequestComment.toRepairCommentData() =
    RepairRequestCommentData(comment, author, direction, createdAt)
