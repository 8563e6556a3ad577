/*
 * Hands the three intro fragments to the pager by position; FragmentPagerAdapter creates each page
 * once and reuses it.
 */
package ru.talvomex.qar.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class IntroViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    // number of pages
    private val COUNT = 3

    override fun getItem(position: Int): Fragment {
        // Any position outside 0..2 falls back to the first page.
        return when (position) {
            0 -> IntroPage1Fragment()
            1 -> IntroPage2Fragment()
            2 -> IntroPage3Fragment()
            else -> IntroPage1Fragment()
        }
    }

    override fun getCount(): Int {
        return COUNT
    }

    /**
     * Null titles leave the linked tabs without text.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
