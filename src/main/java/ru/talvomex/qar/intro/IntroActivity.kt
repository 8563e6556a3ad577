/*
 * Runs a three-page intro in a ViewPager fed by IntroViewPagerAdapter, with a TabLayout of dots
 * linked to the same pager. The page-change listener shows the skip button only on the last page
 * and the next button on every other page. Skip and close both store the "complete" first-entry
 * flag in shared preferences and then start BurgerActivity with a caller extra. MyViewPagerAdapter
 * is a layout-based alternative that inflates views from the layouts array instead of fragments.
 */
package ru.talvomex.qar.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import ru.talvomex.qar.BurgerActivity
import ru.talvomex.qar.R

class IntroActivity : AppCompatActivity() {


    private var viewPager: ViewPager? = null

    private var btnSkip: Button? = null
    private var btnNext: Button? = null
    /**
     * Holds the activity so the click lambdas can pass it as the Intent context.
     */
    private var self: IntroActivity? = null



    /**
     * Layout ids that MyViewPagerAdapter inflates, one per page; its size is that adapter's page
     * count.
     */
    private var layouts: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before initUI so the listeners set up there have a context.
        self = this

        setContentView(R.layout.activity_intro)

        initUI()
    }

    fun initUI() {

        viewPager = findViewById(R.id.view_pager)

        // The listener must be attached so onPageSelected can swap the skip and next buttons.
        viewPager?.setAdapter(IntroViewPagerAdapter(supportFragmentManager))
        viewPager?.addOnPageChangeListener(viewPagerPageChangeListener)

        btnSkip = findViewById(R.id.completeBt)
        btnNext = findViewById(R.id.nextBt)

        var closeBt: View? = findViewById<View>(R.id.closeBtn)

        // mapping dots
        val dotsLayout: TabLayout = findViewById(R.id.introTabLayout)

        // Builds one tab per adapter page; as getPageTitle returns null the dots carry no text.
        dotsLayout.setupWithViewPager(viewPager)

        // Skip and close share the same steps: write the flag first, then open the next screen.
        btnSkip?.setOnClickListener({
            writeFirstEnterFlag(false)
            // The only payload is the extra "caller" set to "IntroActivity".
            var intent = Intent(self, BurgerActivity::class.java)
            intent.putExtra("caller","IntroActivity")
            startActivity(intent)
            Log.i("intro","skipBtn clicked")
        })

        closeBt?.setOnClickListener({
            Log.i("intro","closeBtn clicked")
            writeFirstEnterFlag(false)
            var intent = Intent(self, BurgerActivity::class.java)
            intent.putExtra("caller","IntroActivity")
            startActivity(intent)
            Log.i("intro","closeBtn clicked")
        })

        btnNext?.setOnClickListener({
            Log.i("intro","nextBtn clicked "+((viewPager?.currentItem?:0)+1))
            // Moves one page forward; on page 0 this selects 1, and ViewPager clamps any index
            // past the last page.
            viewPager?.let { it.setCurrentItem((viewPager?.currentItem ?: 0) +1) } })
    }


    private val viewPagerPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {

            Log.d(".qar", "position "+position.toString())

            // checking for last page
            val lastPage = (viewPager?.adapter?.count ?: 1) - 1
            if (position == lastPage) {
                btnSkip?.visibility = View.VISIBLE
                btnNext?.visibility = View.GONE
            } else {
                btnSkip?.visibility = View.GONE
                btnNext?.visibility = View.VISIBLE
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            System.out.print("onPageScrolled")
        }

        override fun onPageScrollStateChanged(state: Int) {


        }


    }

    /**
     * False stores "complete" under "firstEnter" in the "label" preferences; true removes the key;
     * commit() writes synchronously.
     */
    fun writeFirstEnterFlag(value:Boolean)
    {
            val labelPref = getSharedPreferences("label", MODE_PRIVATE)
            val editor = labelPref.edit()
            if (!value) {
                editor.putString("firstEnter", "complete").commit()
            }
            else
            {
                editor.remove("firstEnter").commit()
            }
    }

    /**
     * View Pager Adapter
     */
    inner class MyViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflated without attaching, then added by hand, so the view itself serves as the
            // page key.
            val view = layoutInflater!!.inflate(layouts!![position], container, false)
            container.addView(view)
            Log.i(".qar","MyViewPagerAdapter instantiateItem")
            return view
        }

        override fun getCount(): Int {
            return layouts!!.size
        }

        /**
         * Removes the view that instantiateItem returned for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            Log.i(".qar","MyViewPagerAdapter destroyItem")
            val view = obj as View
            container.removeView(view)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity holds because instantiateItem returns the inflated view as its key.
            return view === obj
        }
    }
}
