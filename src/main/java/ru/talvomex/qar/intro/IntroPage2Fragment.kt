/*
 * Shows the second intro page by inflating its layout; attach and detach only call the superclass,
 * and onButtonPressed has an empty body.
 */
package ru.talvomex.qar.intro

import android.content.Context
import android.net.Uri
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
 */
class IntroPage2Fragment : Fragment() {

    /**
     * attachToRoot is false since the fragment manager places the returned view in the pager
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro_page2, container, false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onDetach() {
        super.onDetach()
    }


    fun onButtonPressed(uri: Uri) {

    }

}
