package com.mb.smart.database

import androidx.room.Room
import com.blankj.utilcode.util.Utils

/**
 * Holds the smart module's one database, built on first use. The module reads it on the caller's
 * thread, so main-thread queries are allowed.
 */
object AppDatabase {
    private const val DATABASE_NAME = "smartPetInfo.db"

    val instance: CommonDataBase by lazy {
        Room.databaseBuilder(Utils.getApp(), CommonDataBase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
    }
}
