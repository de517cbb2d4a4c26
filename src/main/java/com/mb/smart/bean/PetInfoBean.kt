package com.mb.smart.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A pet of the island, the row of table SmartPetInfo. The icon columns hold mipmap ids; createdTime
 * is the adoption date (yyyy-MM-dd), empty while the pet is not owned.
 */
@Entity(tableName = "SmartPetInfo")
data class PetInfoBean(
    @PrimaryKey var petId: Int,
    var petVariety: String,
    var petName: String,
    var petIcon: Int,
    var preViewIcon: Int,
    var petMediumIcon: Int,
    var petLargeIcon: Int,
    var petDefaultIcon: Int,
    var createdTime: String,
    var updatedTime: String,
    var petMsg: String,
    var isHave: Boolean,
    var isDisplay: Boolean,
    var isCK: Boolean,
    var loadType: Int
) : Serializable
