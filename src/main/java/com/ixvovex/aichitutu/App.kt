/*
 * Application entry point that opens the shared match database and session through ThirdLibManager
 * before any activity is created.
 */
package com.ixvovex.aichitutu

import android.app.Application
import com.ixvovex.model.manager.ThirdLibManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ThirdLibManager.init(this)
    }
}
