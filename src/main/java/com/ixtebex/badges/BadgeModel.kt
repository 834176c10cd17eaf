/*
 * Holds one badge's saved progress and flags, read and written as JSON under snake_case keys.
 */
package com.ixtebex.badges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeModel(
    @Json(name = "type") val type: Badge,
    @Json(name = "progress") var progress: Int,
    @Json(name = "is_notified") var isNotified: Boolean = false,
    @Json(name = "is_seen") var isSeen: Boolean = false,
    @Json(name = "completed_time") var completedTime: Long = 0,
) {
  /**
   * Computed on each read; true once progress reaches or passes the badge type's target.
   */
  val isAchieved: Boolean
    get() = progress >= type.target
}
