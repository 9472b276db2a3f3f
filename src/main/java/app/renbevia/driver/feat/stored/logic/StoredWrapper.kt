package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel

/**
 * Unidentified events of one vehicle and ELD, as posted to the server.
 */
data class StoredWrapper(
  val vehicleId: String?,
  val eldId: String?,
  val events: List<StoredNetwork>
) : BaseModel()
