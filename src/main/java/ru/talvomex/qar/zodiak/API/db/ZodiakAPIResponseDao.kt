/*
 * Room data access for the zodiakApiResponses table: read every row, count rows, insert, delete
 * all, and fetch one row by date. All four date lookups run the identical query, so the day
 * returned depends only on the string the caller passes.
 */
package ru.talvomex.qar.zodiak.API.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.talvomex.qar.zodiak.API.ZodiakAPIResponse

@Dao
interface ZodiakAPIResponseDao {
    @Query("SELECT * FROM zodiakApiResponses")
    fun selectAll() : List<ZodiakAPIResponse>

    @Query("SELECT count(*) FROM zodiakApiResponses")
    fun coutAll() : Int

    /**
     * Default Room insert aborts on a primary-key conflict, so inserting a duplicate row throws.
     */
    @Insert
    fun insertAll(vararg results: ZodiakAPIResponse)

    @Query("DELETE FROM zodiakApiResponses")
    fun deleteAll()

    @Query("SELECT * FROM zodiakApiResponses WHERE date = :today")
    fun getRowToday(today: String) : ZodiakAPIResponse

    @Query("SELECT * FROM zodiakApiResponses WHERE date = :today")
    fun getRowTomorow(today: String) : ZodiakAPIResponse

    @Query("SELECT * FROM zodiakApiResponses WHERE date = :today")
    fun getRowTomorow02(today: String) : ZodiakAPIResponse

    @Query("SELECT * FROM zodiakApiResponses WHERE date = :today")
    fun getRowYesterday(today: String) : ZodiakAPIResponse
}
