/*
 * Passes reads by day and single upserts through to ViolationDao unchanged.
 */
package app.renbevia.driver.feat.violation.logic

import io.reactivex.rxjava3.core.Single

class ViolationRepository(private val dao: ViolationDao) {

  fun getViolationByDate(logDate: String): Single<List<ViolationModel>> = dao.getByDate(logDate)

  fun saveToLocal(model: ViolationModel) = dao.upsert(model)
}
