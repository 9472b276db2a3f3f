/*
 * One step of the refresh chain: it maps the settings HTTP response onto the previous
 * RefreshResponse according to the status code.
 */
package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.SettingData
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/**
 * The settings stage of RefreshUseCase.refresh: received settings are kept and added to the
 * previous stage's response; a 401 clears success and flag; other codes fall back to the kept
 * settings and clear success.
 */
class RefreshSettingsMapper(
  private val useCase: RefreshUseCase,
  private val response: RefreshResponse
) : Function<Response<BaseResponse<SettingData>>, RefreshResponse> {

  override fun apply(it: Response<BaseResponse<SettingData>>): RefreshResponse =
    when (it.code()) {
      200 -> {
        // A 200 reply with no data leaves the stored settings as they were, so the response still
        // carries the last saved settings.
        it.body()?.data?.let { settings -> useCase.userRepository.settings = settings }
        response.copy(settings = useCase.userRepository.settings)
      }
      // A 401 leaves the previous settings field untouched, so a response whose settings were null
      // still has null settings.
      401 -> response.copy(success = false, flag = false)
      else -> response.copy(success = false, settings = useCase.userRepository.settings)
    }
}
