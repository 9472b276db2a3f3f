/*
 * Thin layer over StoredDao and StoredApi. claim and reject wrap a single event the same way
 * claimAll wraps a list, converting each event with toNetwork.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Unidentified events: the local rows and the claim and reject calls. A claim or reject carries
 * the vehicle and ELD of the first event.
 */
class StoredRepository(
  private val api: StoredApi,
  private val dao: StoredDao
) {

  fun getAll(): Single<List<StoredModel>> = dao.getAll()

  fun getById(id: String): Single<StoredModel> = dao.getById(id)

  /**
   * Saving is an upsert, so an event with an existing id replaces the stored row.
   */
  fun saveToLocal(model: StoredModel) = dao.upsert(model)

  fun delete(model: StoredModel) = dao.delete(model)

  fun deleteAll() = dao.clear()

  fun claim(user: UserModel, model: StoredModel): Single<Response<BaseResponse<Any>>> =
    claimAll(user, listOf(model))

  fun claimAll(user: UserModel, list: List<StoredModel>): Single<Response<BaseResponse<Any>>> =
    api.claim(user.authToken, user.uniqueDeviceId, list.toWrapper())

  fun reject(user: UserModel, model: StoredModel): Single<Response<BaseResponse<Any>>> =
    api.reject(user.authToken, user.uniqueDeviceId, listOf(model).toWrapper())

  private fun List<StoredModel>.toWrapper() =
    StoredWrapper(firstOrNull()?.vehicleId, firstOrNull()?.eldId, map { it.toNetwork() })
}
