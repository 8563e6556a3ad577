/*
 * Drives the launcher page and the intro under Robolectric, then checks what the user sees and
 * what gets started. The tests cover the launcher's version text and its next button, the intro
 * pager's next and complete buttons, and the first-enter flag. That flag is stored in shared
 * preferences before the burger screen opens.
 */
package ru.talvomex.qar

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talvomex.qar.intro.IntroActivity

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    private fun intro() = Robolectric.buildActivity(IntroActivity::class.java).setup().get()

    @Test
    fun launcherShowsVersionAndNextOpensIntro() {
        val activity = Robolectric.buildActivity(IntroPage1Activity::class.java).setup().get()
        assertEquals("v2.0b10", activity.findViewById<TextView>(R.id.version_text).text.toString())
        activity.findViewById<View>(R.id.next).performClick()
        assertEquals(IntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Portrait orientation and the immersive flag are expected only once focus arrives, so the
        // focus change is sent first.
        activity.onWindowFocusChanged(true)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE != 0)
    }

    @Test
    fun nextPagesToTheLastWhereCompleteShows() {
        val activity = intro()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val next = activity.findViewById<View>(R.id.nextBt)
        val complete = activity.findViewById<View>(R.id.completeBt)
        // The intro has three pages. Only the last page shows complete in place of next.
        assertEquals(3, activity.findViewById<TabLayout>(R.id.introTabLayout).tabCount)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(next.visibility, complete.visibility))
        next.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(next.visibility, complete.visibility))
        // Paging back by setting the item directly, not by clicking, must restore next. So the
        // buttons are expected to follow the current page.
        pager.currentItem = 1
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(next.visibility, complete.visibility))
    }

    @Test
    fun completeAndCloseStoreFlagAndOpenBurger() {
        // Both complete and close are expected to do the same thing: store the flag and open the
        // burger screen.
        for (button in listOf(R.id.completeBt, R.id.closeBtn)) {
            val activity = intro()
            val prefs = activity.getSharedPreferences("label", Context.MODE_PRIVATE)
            // Clearing first keeps a flag left by the previous loop pass from passing the check.
            // commit writes at once.
            prefs.edit().clear().commit()
            activity.findViewById<View>(button).performClick()
            assertEquals("complete", prefs.getString("firstEnter", null))
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BurgerActivity::class.java.name, started.component!!.className)
            assertEquals("IntroActivity", started.getStringExtra("caller"))
            // This checks that the burger screen starts from the intent the intro sent.
            Robolectric.buildActivity(BurgerActivity::class.java, started).setup()
            // Passing true is expected to remove the key rather than write a value.
            activity.writeFirstEnterFlag(true)
            assertFalse(prefs.contains("firstEnter"))
        }
    }

}
