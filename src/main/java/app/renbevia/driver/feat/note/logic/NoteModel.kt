package app.renbevia.driver.feat.note.logic

/**
 * A ready note the driver can pick for a duty status.
 */
data class NoteModel(
    val title: String,
    val isSelected: Boolean = false
)
