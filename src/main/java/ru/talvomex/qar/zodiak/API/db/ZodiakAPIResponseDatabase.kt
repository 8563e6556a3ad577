/*
 * Room database with the single ZodiakAPIResponse table at schema version 1; getDao() exposes its
 * queries.
 */
package ru.talvomex.qar.zodiak.API.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.talvomex.qar.zodiak.API.ZodiakAPIResponse

@Database(entities = [ZodiakAPIResponse::class], version = 1, exportSchema = false)
abstract class ZodiakAPIResponseDatabase : RoomDatabase() {

    abstract fun getDao() : ZodiakAPIResponseDao

}
