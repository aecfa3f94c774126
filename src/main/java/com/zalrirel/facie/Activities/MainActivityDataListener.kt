/*
 * Updates MainActivity's screen from the results of the main data fetch. A fetched sub-effect list
 * is written to Realm, read back sorted by ascending "order" and loaded into the MainFragment
 * shown in the navigation host, and only then is the content revealed. A maintenance notice opens
 * a dialog with the server's title and description.
 */
package com.zalrirel.facie.Activities

import app.adapters.EffectAdapter
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.android.volley.NetworkError
import com.android.volley.VolleyError
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.MainActivityFragments.MainFragment
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import io.realm.Realm
import io.realm.Sort
import listeners.DataFetchListener
import transactions.SubEffectsTransaction

class MainActivityDataListener(private val activity: MainActivity) : DataFetchListener {

    /**
     * Only a NetworkError refreshes the effects visibility; any other error just resolves the lazy
     * navigation host and leaves the screen as it is.
     */
    override fun onFetchError(error: VolleyError) {
        // Remove Progress Bar
        activity.getBinding().progressIndicator.setVisibility(View.GONE)

        // Make Fragment Visible

        if (error is NetworkError){
            MainActivity.updateEffectsVisibility(activity)
        }else{
            // Only resolves the navigation controller
            activity.navHostLazy.value
        }

        Log.d("MESAJLARIM", "Data Fetch error ${error.message}")
    }

    override fun onSubEffectsFetched(list: ArrayList<SubEffects>) {

        // Opened before the early returns below, so it is obtained even when nothing is stored;
        // each path closes it.
        val realm = Realm.getInstance(RealmCreatorHelpers.theConfig)

        Log.d("MESAJLARIM", "The Sub Effects $list")

        //Add SubEffects to the realm memory
        val navHostFragment =
            activity.supportFragmentManager.primaryNavigationFragment ?: return realm.close()

        if (navHostFragment.isAdded) {
            //Get current fragment
            val currentFragment =
                navHostFragment.childFragmentManager.fragments[0]
            // Any fragment other than MainFragment ends the call here, so the list is neither
            // saved nor shown.
            if (currentFragment == null || currentFragment !is MainFragment) return realm.close()

            if (currentFragment.isAdded) {
                realm.executeTransaction(SubEffectsTransaction(list, realm))

                currentFragment.binding!!.container.setVisibility(View.GONE)

                //Lastly display the first page screen
                val sortedEffects =
                    currentFragment.theRealm.where(SubEffectsRealmDataModel::class.java)
                        .sort("order", Sort.ASCENDING).findAll()

                // The list is rebuilt from every stored row; null rows are skipped and each
                // remaining row is mapped back to SubEffects.
                currentFragment.subEffectsList.clear()

                Log.d("MESAJLARIM", "SubEffectList is ${sortedEffects.size}")

                for (subEffect in sortedEffects) {
                    if (subEffect != null) {
                        currentFragment.subEffectsList.add(currentFragment.effectMapper.toSubEffects(subEffect)!!)
                    }
                }

                currentFragment.binding!!.recyclerView.adapter?.notifyDataSetChanged()

                // Simulates a tap on the first button, then applies the "all" filter through the
                // adapter when one is set.
                currentFragment.binding!!.firstButton.performClick()

                currentFragment.adapter?.let { EffectAdapter.EffectFilter(it).filter("all") }

                // Remove Progress Bar
                activity.getBinding().progressIndicator.setVisibility(View.GONE)

                // Make Fragment Visible
                activity.getBinding().fragmentContainer.setVisibility(View.VISIBLE)

                MainActivity.updateEffectsVisibility(activity)
            }
        }
        // This line is also reached when the host or the fragment is not added, so the Realm
        // opened above is closed on every path.
        realm.close()


    }

    override fun onMaintenance(title: String, description: String) {
        // Remove Progress Bar
        activity.getBinding().progressIndicator.setVisibility(View.GONE)

        // The progress indicator is hidden before this check, so it disappears even when no dialog
        // can be shown.
        if (activity.isDestroyed){
            return
        }

        activity.findNavController(R.id.navHostFragment)
            .navigate(
                R.id.maintenanceDialog,
                bundleOf(
                    "serverMessageTitle" to title,
                    "serverMessageDescription" to description
                )
            )
    }
}
