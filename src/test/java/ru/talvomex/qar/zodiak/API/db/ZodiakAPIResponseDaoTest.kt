/*
 * Runs the zodiac response DAO against an in-memory Room database. It inserts two days, counts and
 * lists them, and looks them up by date. It checks that a second insert for a stored date is
 * refused. It then deletes all rows.
 */
package ru.talvomex.qar.zodiak.API.db

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talvomex.qar.zodiak.API.ZodiakAPIResponse

@RunWith(RobolectricTestRunner::class)
class ZodiakAPIResponseDaoTest {
    @Test
    fun cachesResponsesByDate() {
        // allowMainThreadQueries lets the test call the DAO directly on its own thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZodiakAPIResponseDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.getDao()
        val today = ZodiakAPIResponse("2026-12-17", """{"sign":"sagittarius"}""")
        val tomorrow = ZodiakAPIResponse("2026-12-18", """{"sign":"capricorn"}""")
        dao.insertAll(today, tomorrow)
        assertEquals(2, dao.coutAll())
        assertEquals(listOf(today, tomorrow), dao.selectAll())
        assertEquals(tomorrow, dao.getRowTomorow("2026-12-18"))
        // The cast makes the nullable result explicit for assertNull. No row exists for that date.
        assertNull(dao.getRowYesterday("2026-12-16") as ZodiakAPIResponse?)
        // Date is the primary key, so a second response for a stored day throws. The next line
        // checks that the stored row is left unchanged.
        assertThrows(SQLiteConstraintException::class.java) { dao.insertAll(ZodiakAPIResponse("2026-12-17", "again")) }
        assertEquals(today, dao.getRowToday("2026-12-17"))
        dao.deleteAll()
        assertEquals(0, dao.coutAll())
        database.close()
    }
}
