/*
 * Wraps the list of DocNetwork entries as one model object.
 */
package app.renbevia.driver.feat.doc.logic

import app.renbevia.driver.base.BaseModel

data class DocListModel(
  val docs: List<DocNetwork>
) : BaseModel()
