// Stand-in for the app's backend server, which cannot be had here: its hours-of-service
// arithmetic, kept plain. Duty status events become segments (each lasts until the next status or
// now); walking them gives the dashboard counters and the violations.
package backend

import java.time.LocalDate

object Hos {

  const val DRIVE_LIMIT = 11 * 3600
  const val SHIFT_LIMIT = 14 * 3600
  const val BREAK_LIMIT = 8 * 3600
  const val SHIFT_RESTART = 10 * 3600

  private val statusCodes = setOf("DS_OFF", "DS_SB", "DS_ON", "DS_D", "DR_IND_PC", "DR_IND_YM")
  private val restCodes = setOf("DS_OFF", "DS_SB", "DR_IND_PC")
  private val onDutyCodes = setOf("DS_ON", "DS_D", "DR_IND_YM")

  fun isStatus(code: String?) = code in statusCodes

  class Segment(val start: Long, val end: Long, val code: String) {
    val seconds: Int get() = ((end - start) / 1000).toInt()
  }

  /** The driver's duty statuses in time order, each lasting until the next one or until now. */
  fun segments(events: List<HosEvent>, now: Long): List<Segment> {
    val statuses = events.filter { isStatus(it.eventCode) && it.time <= now }.sortedBy { it.time }
    return statuses.mapIndexed { i, e ->
      Segment(e.time, statuses.getOrNull(i + 1)?.time ?: now, e.eventCode!!)
    }.filter { it.end > it.start }
  }

  class Walk(
    val restRun: Int,
    val nonDriveRun: Int,
    val shiftStart: Long?,
    val driveInShift: Int,
    val driveSinceBreak: Int,
    val cycleResetAt: Long?,
    val violations: List<Pair<String, Long>>
  )

  /**
   * One pass over the segments: a rest (OFF, SB, PC) of 10 h ends the shift and clears drive time,
   * a non-driving stretch of the company's break minutes clears the break counter, a rest of the
   * company's restart hours restarts the cycle. Crossing the 11 h drive, 8 h driving-without-break
   * or 14 h shift limit while driving records a violation at the moment of crossing.
   */
  fun walk(company: Company, segments: List<Segment>): Walk {
    val breakRestart = company.breakMinutes * 60
    val cycleRestart = company.restartHours * 3600
    var restRun = 0
    var nonDriveRun = 0
    var shiftStart: Long? = null
    var driveInShift = 0
    var driveSinceBreak = 0
    var shiftViolated = false
    var cycleResetAt: Long? = null
    val violations = ArrayList<Pair<String, Long>>()

    fun cross(before: Int, seconds: Int, limit: Int, start: Long, regulation: String) {
      if (before <= limit && before + seconds > limit) violations += regulation to start + (limit - before) * 1000L
    }

    for (s in segments) {
      val d = s.seconds
      if (s.code in restCodes) {
        restRun += d
        nonDriveRun += d
        if (restRun >= SHIFT_RESTART) {
          shiftStart = null
          driveInShift = 0
          shiftViolated = false
        }
        if (nonDriveRun >= breakRestart) driveSinceBreak = 0
        if (restRun >= cycleRestart) cycleResetAt = s.end
      } else {
        restRun = 0
        val shift = shiftStart ?: s.start
        shiftStart = shift
        if (s.code == "DS_D") {
          nonDriveRun = 0
          cross(driveInShift, d, DRIVE_LIMIT, s.start, "11H_DRIVE_LIMIT")
          driveInShift += d
          cross(driveSinceBreak, d, BREAK_LIMIT, s.start, "30M_REST_BREAK")
          driveSinceBreak += d
          val over = maxOf(shift + SHIFT_LIMIT * 1000L, s.start)
          if (!shiftViolated && over < s.end) {
            violations += "14H_SHIFT_LIMIT" to over
            shiftViolated = true
          }
        } else {
          nonDriveRun += d
          if (nonDriveRun >= breakRestart) driveSinceBreak = 0
        }
      }
    }
    return Walk(restRun, nonDriveRun, shiftStart, driveInShift, driveSinceBreak, cycleResetAt, violations)
  }

  /** Seconds of the given statuses between from and to. */
  fun seconds(segments: List<Segment>, codes: Set<String>, from: Long, to: Long): Long =
    segments.filter { it.code in codes }
      .sumOf { maxOf(0L, minOf(it.end, to) - maxOf(it.start, from)) } / 1000

  fun drivenSeconds(segments: List<Segment>, from: Long, to: Long) = seconds(segments, setOf("DS_D"), from, to)

  fun onDutySeconds(segments: List<Segment>, from: Long, to: Long) = seconds(segments, onDutyCodes, from, to)

  /**
   * The four counters at now: drive time in the shift, driving since the last break, time since the
   * shift began, and on-duty time over the cycle's days since the last restart; the restart counters
   * are the current rest (the current non-driving stretch for the break).
   */
  fun dashboard(company: Company, events: List<HosEvent>, now: Long): DashboardReply {
    val segments = segments(events, now)
    val walk = walk(company, segments)
    val last = events.filter { isStatus(it.eventCode) && it.time <= now }.maxByOrNull { it.time }
    val cycleFrom = maxOf(now - company.cycleDays * 86_400_000L, walk.cycleResetAt ?: Long.MIN_VALUE)
    return DashboardReply(
      currentStatus = last?.eventCode ?: "DS_OFF",
      updatedAt = last?.time?.let { Times.toText(it) },
      breakTime = DutyReply(walk.driveSinceBreak, walk.nonDriveRun, BREAK_LIMIT, company.breakMinutes * 60),
      driveTime = DutyReply(walk.driveInShift, walk.restRun, DRIVE_LIMIT, SHIFT_RESTART),
      shiftTime = DutyReply(walk.shiftStart?.let { ((now - it) / 1000).toInt() } ?: 0, walk.restRun, SHIFT_LIMIT, SHIFT_RESTART),
      cycleTime = DutyReply(onDutySeconds(segments, cycleFrom, now).toInt(), walk.restRun,
        company.cycleHours * 3600, company.restartHours * 3600)
    )
  }

  fun nextDay(day: String): String = LocalDate.parse(day).plusDays(1).toString()
}
