/*
 * Gives each list-cell position a fixed integer code from 0 to 3.
 */
package app.renbevia.driver.base

/**
 * Position of a cell in a vertical list: alone, first, last or in between.
 */
enum class CellType(val value: Int) {
    SINGLE(0),
    TOP(1),
    BOTTOM(2),
    MIDDLE(3)
}
