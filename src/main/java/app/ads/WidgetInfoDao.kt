/*
 * The WidgetInfo table's operations over DataSoureBean rows. Room matches update and delete rows
 * by primary key. Calls return affected-row counts or inserted row ids.
 */
package app.ads

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mb.whalewidget.bean.DataSoureBean

/**
 * The WidgetInfo table (the user's saved widgets); WidgetInfoDaoImpl carries the SQL.
 */
@Dao
interface WidgetInfoDao {
    /**
     * A row that conflicts on a key is replaced rather than rejected. The returned value is the
     * stored rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DataSoureBean): Long

    /**
     * The returned ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllReturnIds(data: List<DataSoureBean>): List<Long>

    @Update
    fun update(data: DataSoureBean): Int

    @Update
    fun updateList(data: List<DataSoureBean>): Int

    /**
     * Only the primary key is compared. A bean with no stored row deletes nothing and returns 0.
     */
    @Delete
    fun delete(data: DataSoureBean): Int

    @Delete
    fun deleteList(data: List<DataSoureBean>): Int

    @Delete
    fun deleteMultiple(vararg data: DataSoureBean): Int

    @Query("delete from WidgetInfo")
    fun deleteAll(): Int

    @Query("delete from WidgetInfo where widgetId = :widgetId")
    fun deleteByWidgetId(widgetId: Int): Int

    @Query("select * from WidgetInfo")
    fun getAll(): List<DataSoureBean>

    /**
     * Returns null when no row has that widgetId. If several rows share it, Room returns the first
     * row the query yields.
     */
    @Query("select * from WidgetInfo where widgetId = :widgetId")
    fun getByWidgetId(widgetId: Int): DataSoureBean?

    @Query("select * from WidgetInfo order by id desc ")
    fun getAllByIdDesc(): List<DataSoureBean>
}
