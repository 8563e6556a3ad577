/*
 * Decodes a business card from JSON. Given fields are expected to be taken as they are, including
 * explicit nulls inside the social and buttons lists. Absent fields keep their defaults.
 */
package ru.talvomex.qar

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VisitkaModelTest {
    @Test
    fun decodesGivenFieldsAndButtonsKeepsDefaultsTakesNulls() {
        val visitka = Json.decodeFromString<VisitkaModel>(
            """{"name":"Ivan","phone":"+7 900","avatarSize":2,"layout":null,"social":["vk",null],
               "buttons":[{"title":"Site","link":"https://example.org"},null]}""")
        assertEquals("Ivan", visitka.name)
        assertEquals("+7 900", visitka.phone)
        assertEquals(2, visitka.avatarSize)
        assertNull(visitka.layout)
        assertEquals(listOf("vk", null), visitka.social!!.toList())
        assertEquals("Site", visitka.buttons!![0]!!.title)
        assertEquals("https://example.org", visitka.buttons!![0]!!.link)
        assertNull(visitka.buttons!![1])
        // Email, videoLocation and display_mode are absent from the JSON. They are expected to
        // keep "", "on" and 0.
        assertEquals("", visitka.email)
        assertEquals("on", visitka.videoLocation)
        assertEquals(0, visitka.display_mode)
    }
}
