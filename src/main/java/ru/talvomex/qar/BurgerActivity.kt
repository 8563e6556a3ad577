package ru.talvomex.qar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The main screen that finishing the intro opens.
 */
class BurgerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_burger)
    }
}
