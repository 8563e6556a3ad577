package ru.talvomex.qar.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.talvomex.qar.R

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 *
 */
class IntroPage3Fragment : Fragment() {


    /**
     * Last page. Selecting it in IntroActivity shows the skip button and hides next.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro_page3, container, false)
    }

}// Required empty public constructor
