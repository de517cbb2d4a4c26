package app.ads

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mb.whalewidget.bean.ThemeHistoryBean

/**
 * The ThemeInfo table (recently viewed themes); ThemeHistoryDaoImpl carries the SQL.
 */
@Dao
interface ThemeHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: ThemeHistoryBean): Long

    @Query("select * from ThemeInfo")
    fun getAll(): List<ThemeHistoryBean>

    @Query("select * from ThemeInfo where id = :id")
    fun getById(id: Int): ThemeHistoryBean?

    @Query("delete from ThemeInfo where id = :id")
    fun delete(id: Int): Int

    /** Keeps the 9 newest rows, so that one insert after it leaves at most 10. */
    @Query("delete from ThemeInfo where id not in (select id from ThemeInfo order by id desc limit 9)")
    fun deleteOverflow(): Int
}
