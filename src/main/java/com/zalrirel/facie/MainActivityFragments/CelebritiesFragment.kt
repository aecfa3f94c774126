/*
 * Shows the celebrities screen from a view binding and passes back-button clicks to a
 * ShareClickListener built around this fragment. The binding exists only between onCreateView and
 * onDestroyView, and the non-null binding getter throws if it is read outside that window.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks.ShareClickListener
import common.CelebritiesBinding

class CelebritiesFragment : Fragment() {

    private var _binding: CelebritiesBinding? = null
    private val binding get() = _binding!!

    companion object{
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        _binding = CelebritiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener (ShareClickListener(this))
    }

}
