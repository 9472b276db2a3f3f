package app.renbevia.driver.base

/**
 * The server's reply envelope: the payload under data, and at login a token at the root.
 */
data class BaseResponse<T>(
  val data: T? = null,
  val token: String? = null
)
