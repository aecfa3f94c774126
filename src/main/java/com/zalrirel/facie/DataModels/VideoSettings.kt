/*
 * Mutable video output options; defaults are MEDIUM speed, watermark not removed, boomerang off.
 */
package com.zalrirel.facie.DataModels

import nk.PlaybackSpeed

data class VideoSettings(var playBackSpeed: PlaybackSpeed = PlaybackSpeed.MEDIUM,
                         var removeWatermark: Boolean = false,
                         var isBoomerang: Boolean = false)
