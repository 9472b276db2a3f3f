/*
 * Builds two Retrofit clients over one OkHttp client, one for the main server and one for the
 * location endpoint, and creates typed API proxies from them. The base addresses are read only
 * once, when AppNetwork is constructed. The companion overrides must therefore be assigned before
 * that, and later assignments leave an existing instance unchanged. Every API uses the main client
 * except location().
 */
package app.renbevia.driver.app

import android.content.Context
import app.renbevia.driver.R
import app.renbevia.driver.feat.device.logic.DeviceApi
import app.renbevia.driver.feat.dot.logic.DotApi
import app.renbevia.driver.feat.driver.logic.DriverApi
import app.renbevia.driver.feat.eld.logic.EldApi
import app.renbevia.driver.feat.feedback.logic.FeedbackApi
import app.renbevia.driver.feat.location.logic.LocationApi
import app.renbevia.driver.feat.offline.logic.OfflineApi
import app.renbevia.driver.feat.refresh.logic.RefreshApi
import app.renbevia.driver.feat.stored.logic.StoredApi
import app.renbevia.driver.feat.user.logic.UserApi
import app.renbevia.driver.feat.vehicle.logic.VehicleApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The server APIs. The server's address is the setting R.string.base_url, the location endpoint's
 * the setting R.string.location_url; baseUrl and locationUrl, when set before AppNetwork is built,
 * take their place (tests and runs point them at the backend stand-in).
 */
class AppNetwork(context: Context) {

  companion object {
    var baseUrl: String? = null
    var locationUrl: String? = null
  }

  /**
   * client must be declared before retrofit and locationRetrofit. Properties initialise in order,
   * and build reads client, which would still be null if it were declared later.
   */
  private val client = OkHttpClient.Builder().build()

  private val retrofit = build(baseUrl ?: context.getString(R.string.base_url))

  private val locationRetrofit = build(locationUrl ?: context.getString(R.string.location_url))

  /**
   * Gson converts bodies to and from JSON, and the RxJava3 adapter lets API methods return Rx
   * types. Retrofit rejects a base URL that does not end in a slash.
   */
  private fun build(url: String): Retrofit = Retrofit.Builder()
    .baseUrl(url)
    .client(client)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    .build()

  /**
   * Each accessor calls create every time it runs, so callers keep the proxy, as AppDI's
   * singletons do.
   */
  fun user(): UserApi = retrofit.create(UserApi::class.java)

  fun refresh(): RefreshApi = retrofit.create(RefreshApi::class.java)

  fun vehicle(): VehicleApi = retrofit.create(VehicleApi::class.java)

  fun offline(): OfflineApi = retrofit.create(OfflineApi::class.java)

  fun driver(): DriverApi = retrofit.create(DriverApi::class.java)

  fun eld(): EldApi = retrofit.create(EldApi::class.java)

  fun stored(): StoredApi = retrofit.create(StoredApi::class.java)

  fun dot(): DotApi = retrofit.create(DotApi::class.java)

  fun feedback(): FeedbackApi = retrofit.create(FeedbackApi::class.java)

  fun device(): DeviceApi = retrofit.create(DeviceApi::class.java)

  /**
   * Only the location API goes through locationRetrofit and its separate base address.
   */
  fun location(): LocationApi = locationRetrofit.create(LocationApi::class.java)
}
