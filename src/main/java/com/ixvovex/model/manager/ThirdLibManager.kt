/*
 * Holds the Application and the one GreenDao session for the process. init must run first, because
 * reading either lateinit property earlier throws.
 */
package com.ixvovex.model.manager

import android.app.Application
import com.crush.greendao.DaoMaster
import com.crush.greendao.DaoSession

object ThirdLibManager {

    lateinit var app: Application
    private lateinit var daoSession: DaoSession

    /** Called once from the Application. */
    fun init(app: Application) {
        this.app = app
        // The database is opened writable on match.db, and OpenHelper.onCreate creates the table
        // the first time.
        daoSession = DaoMaster(DaoMaster.OpenHelper(app, "match.db").writableDb).newSession()
    }

    fun getGreenDaoSession(): DaoSession = daoSession
}
