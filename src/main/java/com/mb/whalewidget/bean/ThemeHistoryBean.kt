package com.mb.whalewidget.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recently viewed theme (Room table ThemeInfo); id 0 lets Room assign one. */
@Entity(tableName = "ThemeInfo")
data class ThemeHistoryBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val themeId: Int = 0,
    val heading: String = "",
    val topicImgUrl: String = "",
    val tag: String? = null,
    val vipTag: Int = 0,
)
