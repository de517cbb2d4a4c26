/*
 * Declares Room's access to the SmartPetInfo table, where pets are found by petId. Inserts replace
 * any row with the same key, so inserting a known pet overwrites it. Updates and deletes return
 * how many rows they touched, so a result of 0 means no pet matched.
 */
package app.ads

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mb.smart.bean.PetInfoBean

/**
 * The SmartPetInfo table (the island's pets); PetInfoDaoImpl carries the SQL.
 */
@Dao
interface PetInfoDao {
    /**
     * REPLACE deletes a row whose key conflicts and inserts the new one. The returned value is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(petInfoBean: PetInfoBean): Long

    /**
     * The ids come back in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllReturningIds(list: List<PetInfoBean>): List<Long>

    @Delete
    fun delete(petInfoBean: PetInfoBean): Int

    @Delete
    fun deleteMultiple(vararg list: PetInfoBean): Int

    @Delete
    fun deleteList(list: List<PetInfoBean>): Int

    @Update
    fun update(petInfoBean: PetInfoBean): Int

    @Update
    fun updateList(list: List<PetInfoBean>): Int

    @Query("select * from SmartPetInfo")
    fun getAllPets(): MutableList<PetInfoBean>

    @Query("select * from SmartPetInfo order by petId desc ")
    fun getAllPetsByIdDesc(): List<PetInfoBean>

    /**
     * Returns null when no pet has that id.
     */
    @Query("select * from SmartPetInfo where petId = :petId")
    fun getPetById(petId: Int): PetInfoBean?

    @Query("update SmartPetInfo set petName = :patName where petId =:petId ")
    fun updatePetNameById(patName: String, petId: Int): Int

    /**
     * Writes the creation time, a string, together with isHave in one statement for the given
     * petId.
     */
    @Query("update SmartPetInfo set createdTime = :createTime, isHave = :isHave where petId =:petId ")
    fun updateCreatedTimeAndHave(createTime: String, isHave: Boolean, petId: Int): Int

    @Query("update SmartPetInfo set  isDisplay = :isDisplay where petId =:petId ")
    fun updateDisplayById(isDisplay: Boolean, petId: Int): Int

    @Query("delete from SmartPetInfo")
    fun deleteAll(): Int

    @Query("delete from SmartPetInfo where petId = :petId")
    fun deleteById(petId: Int): Int
}
