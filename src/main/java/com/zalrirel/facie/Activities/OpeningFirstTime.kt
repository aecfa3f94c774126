/*
 * Hosts the onboarding navigation. It inflates the onboarding graph, picks its start destination
 * from the "newDesignActive" remote flag, and only then installs the graph on the controller. The
 * lazy controller, inflater and graph resolve on first use, which must come after setContentView
 * so that the host fragment exists.
 */
package com.zalrirel.facie.Activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zalrirel.facie.R
import remoteconfig.FeatureFlagProvider as RemoteConfigHandler
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsLogger

class OpeningFirstTime : AppCompatActivity() {

    //Lazy Loading
    private val analyticsLogger = lazy { AnalyticsLogger(this) }

    private val navController = lazy {
        NavHostFragment.findNavController(
            supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        )
    }

    private val navInflater = lazy {
        navController.value.navInflater
    }

    private val navGraph = lazy {
        navInflater.value.inflate(R.navigation.onboarding_fragment)
    }

    fun getNavGraph(): androidx.navigation.NavGraph {
        return navGraph.value
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opening_first_time)

        if (!RemoteConfigHandler().getRemoteConfig().getBoolean("newDesignActive")) {
            getNavGraph().setStartDestination(R.id.getStarted)
        } else {
            getNavGraph().setStartDestination(R.id.getStartedNew)
        }

        //Finally start the navigation
        navController.value.setGraph(getNavGraph(), null)

    }

}
