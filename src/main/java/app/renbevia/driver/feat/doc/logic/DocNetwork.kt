/*
 * Upload form of a document entry, built by DocModel.toNetwork.
 */
package app.renbevia.driver.feat.doc.logic

import app.renbevia.driver.base.BaseModel

data class DocNetwork(
  val logId: String? = null,
  val trailers: List<String>? = null,
  val shippingDoc: List<String>? = null,
): BaseModel()
