/*
 * Declares Room's access to the PinnedWidget table, which ties a home-screen widget (appWidgetId)
 * to the saved widget and layout it shows. Writes that take a bean match on the entity's primary
 * key. The hand-written updates and deletes match on appWidgetId, and a row can also be looked up
 * by insertWidgetId.
 */
package app.ads

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mb.whalewidget.bean.PinnedWidgetBean

/**
 * The PinnedWidget table (home-screen widget id -> saved widget); PinnedWidgetDaoImpl carries the
 * SQL.
 */
@Dao
interface PinnedWidgetDao {
    /**
     * On a key conflict the existing row is replaced, so saving the same widget again overwrites
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: PinnedWidgetBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAndReturnIds(list: List<PinnedWidgetBean>): List<Long>

    @Delete
    fun delete(element: PinnedWidgetBean): Int

    @Update
    fun update(element: PinnedWidgetBean): Int

    @Delete
    fun deleteAllElements(vararg pinnedWidgets: PinnedWidgetBean): Int

    @Delete
    fun deleteList(list: List<PinnedWidgetBean>): Int

    @Update
    fun updateList(list: List<PinnedWidgetBean>): Int

    @Query("select * from PinnedWidget")
    fun getAll(): List<PinnedWidgetBean>

    /**
     * Changes which saved widget and layout an existing home-screen widget shows. Returns 0 and
     * inserts nothing when no row has that appWidgetId.
     */
    @Query("update PinnedWidget set myWidgetId = :myWidgetId,layoutId =:layoutId where appWidgetId =:appWidgetId ")
    fun updateLayout(myWidgetId: Int, layoutId: Int, appWidgetId: Int): Int

    /**
     * Returns null when no row matches. If several rows match, it returns the first row the query
     * yields.
     */
    @Query("select * from PinnedWidget where appWidgetId = :appWidgetId")
    fun getByWidgetId(appWidgetId: Int): PinnedWidgetBean?

    @Query("select * from PinnedWidget where insertWidgetId = :widgetId")
    fun getByInsertWidgetId(widgetId: Int): PinnedWidgetBean?

    @Query("select * from PinnedWidget order by appWidgetId desc ")
    fun getAllOrderedDesc(): List<PinnedWidgetBean>

    /**
     * Empties the table and returns the number of rows removed.
     */
    @Query("delete from PinnedWidget")
    fun deleteAll(): Int

    @Query("delete from PinnedWidget where appWidgetId = :appWidgetId")
    fun deleteById(appWidgetId: Int): Int
}
