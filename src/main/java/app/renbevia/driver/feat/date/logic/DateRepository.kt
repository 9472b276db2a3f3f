/*
 * Forwards each call unchanged to the DateDao. Reads come back as RxJava Singles from the DAO, and
 * writes run on the caller's thread.
 */
package app.renbevia.driver.feat.date.logic

import io.reactivex.rxjava3.core.Single

class DateRepository(private val dao: DateDao) {

    fun getUnCertified(): Single<List<DateEntity>> {
        return dao.getUnCertified()
    }

    fun setCertified(logDate: String, isCertified: Boolean) {
        dao.setCertify(logDate, isCertified)
    }
    fun setNumber(logDate: String, number: Int) {
        dao.setNumber(logDate, number)
    }

    /**
     * The log date is passed to getById as its key.
     */
    fun getByLogDate(logDate: String): Single<DateEntity> {
        return dao.getById(logDate)
    }

    fun getLogListData(): Single<List<DateEntity>> {
        return dao.getAll()
    }

    fun add(data: DateEntity) {
        dao.upsert(data)
    }

    fun clear() {
        dao.clear()
    }
}
