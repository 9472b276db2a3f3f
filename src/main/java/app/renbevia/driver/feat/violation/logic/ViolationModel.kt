package app.renbevia.driver.feat.violation.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel

/**
 * One HOS violation of the `violation` table, keyed by its start time.
 */
@Entity(tableName = "violation")
data class ViolationModel(
    @PrimaryKey
    val startTime: String? = null,
    val regulation: String? = null,
    val logDate: String? = null,
    val status: String? = null,
    val sync: Boolean? = false
) : BaseModel()
