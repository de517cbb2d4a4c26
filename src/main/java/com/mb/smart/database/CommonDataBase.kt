/*
 * Room database holding the PetInfoBean table at schema version 1, reached only through
 * PetInfoDao.
 */
package com.mb.smart.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mb.smart.bean.PetInfoBean
import app.ads.PetInfoDao

@Database(
    entities = [PetInfoBean::class],
    version = 1,
    exportSchema = false
)
abstract class CommonDataBase : RoomDatabase() {

    abstract fun getPetInfoDao(): PetInfoDao

}
