package org.readium.r2.testapp

import com.google.firebase.analytics.FirebaseAnalytics

class Application : android.app.Application() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }
}
