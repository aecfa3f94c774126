/*
 * Holds one share effect's mutable state: its id, name, target option, layout type, premium flag
 * and selection; defaults allow construction with no arguments.
 */
package com.zalrirel.facie.DataModels

import nk.Options
import app.share.ShareLayoutType

data class ShareEffectDM(var id: Int = 0,
                         var name: String = "",
                         var targetType: Options = Options.Both,
                         var type: ShareLayoutType = ShareLayoutType.No_Effect,
                         var isPremium: Boolean = false,
                         var isSelected: Boolean = false)
