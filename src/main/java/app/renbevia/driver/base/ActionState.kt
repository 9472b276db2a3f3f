/*
 * Defines the outcomes an action can report: loading, success, or one of several failure kinds
 * with details.
 */
package app.renbevia.driver.base

open class ActionState {
    object Loading : ActionState()
    object ConnectionError : ActionState()
    object TokenExpired : ActionState()
    class UnhandledError(val code: Int, val body: String) : ActionState()
    class UnknownError(message: String) : ActionState()
    object Success : ActionState()
}
