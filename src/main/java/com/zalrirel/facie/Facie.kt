package com.zalrirel.facie

import android.app.Application

class Facie : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: Facie
    }
}
