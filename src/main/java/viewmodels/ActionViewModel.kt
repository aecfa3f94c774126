/*
 * Two plain mutable fields, neither observable nor persisted. Readers get an empty list until one
 * is assigned, and callback stays null until it is set.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import com.zalrirel.facie.DataModels.AppliedEffectsDM
import io.realm.Realm

/**
 * What the action screen hands the sub-effect screen (activity-scoped): the applied effects of its picture, and
 * the history transaction (ActionCallbacks) set when a main effect is picked, which drops the effects after the
 * one shown before the sub-effect screen builds on it.
 */
class ActionViewModel : ViewModel() {
    var appliedEffectsList: List<AppliedEffectsDM> = emptyList()
    var callback: Realm.Transaction? = null
}
