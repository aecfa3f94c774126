/*
 * Bottom sheet that shows, in a recycler view, the sub-effects stored in Realm that require face
 * selection, sorted by ascending "order". onCreateView inflates the layout through a themed
 * inflater and, on API 26 and up, asks for a light navigation bar. onViewCreated then queries
 * Realm, refills the fragment's list through the mapper and attaches the adapter. The adapter is
 * created lazily over that same list instance, after the list has been filled. onDestroy closes
 * the Realm only if the query opened it.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.adapters.EffectAdapter
import common.EffectChooserBinding
import app.faces.EffectMapper
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import io.realm.Realm
import io.realm.Sort

class EffectChooserBottomSheetDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    private var _binding: EffectChooserBinding? = null
    private val binding get() = _binding!!

    private val adapter by lazy { EffectAdapter(this, getEffectList()) }
    private val subEffectMapper by lazy { EffectMapper() }
    /**
     * The Lazy object itself is kept so onDestroy can check isInitialized and not open a Realm
     * just to close it.
     */
    private val realmInstance = lazy { Realm.getInstance(RealmCreatorHelpers.theConfig) }
    private val theRealm by realmInstance

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val contextThemeWrapper = android.view.ContextThemeWrapper(requireContext(), R.style.AppBottomSheetDialogTheme)
        // Inflating through a clone bound to AppBottomSheetDialogTheme applies that style to the
        // sheet's views.
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)

        _binding = EffectChooserBinding.inflate(themedInflater, container, false)

        // The light navigation bar flag needs API 26. It is added to the system UI flags already
        // set on the activity's decor view; the bar-background flag is a window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            requireActivity().window.decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility  or  View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed where the fragment ends, and only if it was opened.
        if (realmInstance.isInitialized()) theRealm.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val theResults = theRealm
            .where(SubEffectsRealmDataModel::class.java)
            .sort("order", Sort.ASCENDING).equalTo("requires_face_selection", true).findAll()

        // The list lives as long as the fragment, not the view. Clearing it first stops a
        // recreated view from appending the same rows again.
        getEffectList().clear()

        Log.d("MESAJLARIM", "SubEffectList is " + theResults.size)
        for (subEffect in theResults ){
            subEffect?.let {
                // Each non-null Realm row is mapped to a SubEffects; the !! throws if the mapper
                // returns null for a row.
                getEffectList().add(subEffectMapper.toSubEffects(subEffect)!!)
            }
        }

        binding.galleryRv.adapter = adapter

    }

    private val subEffectsList: ArrayList<SubEffects> by lazy {

            ArrayList()
    }

    fun getEffectList(): ArrayList<SubEffects>{
        return subEffectsList
    }
}
