/*
 * Room entity for a document entry keyed by eventTime, which can convert itself to its upload
 * form.
 */
package app.renbevia.driver.feat.doc.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel

@Entity(tableName = "doc")
data class DocModel(
  @PrimaryKey
  val eventTime: Long,
  val logDate: String? = null,
  val logId: String? = null,
  val trailers: List<String>? = null,
  val shippingDoc: List<String>? = null,
  val sync: Boolean? = false
): BaseModel() {

  /**
   * Only logId, trailers and shippingDoc are sent; eventTime, logDate and sync stay local.
   */
  fun toNetwork(): DocNetwork {
    return DocNetwork(
      logId = logId,
      trailers = trailers,
      shippingDoc = shippingDoc
    )
  }
}
