package ru.talvomex.qar.zodiak.API

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached zodiac API response: the day it is for, and the response as received.
 */
@Entity(tableName = "zodiakApiResponses")
data class ZodiakAPIResponse(@PrimaryKey val date: String, val response: String)
