package app.renbevia.driver.base

/**
 * Base of the home shell: a session screen.
 */
open class MainActivity : SessionActivity()
