/*
 * Loads the stored sub-effects from Realm, sorted ascending by their order field, maps each one to
 * SubEffects and shows them in a RecyclerView through EffectAdapter. When the user is neither
 * premium nor subscribed and the remote flag allows it, EffectAdapter is wrapped in
 * MoPubRecyclerAdapter, which mixes native ads from four renderers into the feed. The binding and
 * adapter exist from onCreateView and onViewCreated until onDestroyView. The Realm, opened on
 * first use, stays open until onDestroy. The click and toggle listeners each receive the fragment
 * itself.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import remoteconfig.FeatureFlagProvider
import androidx.fragment.app.Fragment

import ads.AdIds
import ads.AdLayouts
import app.adapters.EffectAdapter
import app.binding.FilterBinding
import app.clicks.FragmentNavClickListener
import app.faces.EffectMapper
import app.listeners.FilterButtonListener
import app.resources.BillingPreferences
import app.ui.OnboardingClickDispatcher

import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.PangleAdRenderer
import com.mopub.nativeads.PangleAdViewBinder
import com.mopub.nativeads.ViewBinder
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel

import io.realm.Realm
import io.realm.Sort

import java.util.ArrayList

class MainFragment:Fragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    @JvmField
    var adapter: EffectAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding!! calls below rely on
     * onViewCreated running between those two.
     */
    var binding: FilterBinding? = null
    /**
     * This list lives as long as the fragment, not the view, so it outlasts a recreated view.
     */
    val subEffectsList by lazy {
        ArrayList<SubEffects>()
    }


    /**
     * The Lazy object itself is kept so that onDestroy can check isInitialized and close the Realm
     * only if it was opened.
     */
    private val realmInstance = lazy {
        Realm.getInstance(RealmCreatorHelpers.theConfig)
    }
    val theRealm by realmInstance

    val effectMapper by lazy {
        EffectMapper()
    }

    /**
     * True for premium or subscribed users. Ads are offered only when this is false.
     */
    private val isAdsEligible by lazy {
        userHelper.isPremium() || userHelper.isSubscribed()
    }

    /**
     * Uses requireContext, so it must first be read while the fragment is attached. It is first
     * reached from onViewCreated through isAdsEligible.
     */
    private val userHelper by lazy {
        BillingPreferences(requireContext())
    }
    private val remoteConfig by lazy {
        FeatureFlagProvider.getInstance()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        binding = FilterBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed where the fragment ends, and only if it was opened.
        if (realmInstance.isInitialized()) theRealm.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // what EffectList comes
        val theRealmResultList = theRealm.where(SubEffectsRealmDataModel::class.java).sort("order", Sort.ASCENDING).findAll()

        // Without clearing, a view recreated from the back stack would append every effect a
        // second time.
        subEffectsList.clear()

        Log.d("MESAJLARIM", "SubEffectList is "+theRealmResultList.size)

        for (model in theRealmResultList) {

            if (model == null) {
                continue
            }

            // Null Realm rows are skipped above, but a null result from toSubEffects is not
            // skipped: !! throws instead.
            subEffectsList.add(effectMapper.toSubEffects(model)!!)
        }

        adapter = EffectAdapter(this, subEffectsList)


        // Show the progress container when no effects are stored
        if (theRealmResultList.size <= 0) {
            // The container is only ever made visible here. For example, zero stored rows shows
            // the container over an empty list.
            binding!!.container.visibility = View.VISIBLE
        }


        // Example: a free user with nativeAdsInFeedAvailable set to true gets the ad feed. A
        // subscribed user gets the plain adapter whatever the flag says.
        val isAdAvailable = !isAdsEligible && remoteConfig.getBoolean("nativeAdsInFeedAvailable")

        if(isAdAvailable){
            val recyclerView = binding!!.recyclerView
            // Wraps EffectAdapter so that ad rows are placed between effect rows, while
            // EffectAdapter still owns the effect items.
            val moPubRecyclerAdapter = MoPubRecyclerAdapter(requireActivity(), adapter!!).apply {
                val adViewBinder: ViewBinder = ViewBinder.Builder(AdLayouts.second_version_tw_ad_card_layout_feed_dark)
                    .iconImageId(AdIds.icon)
                    .titleId(AdIds.ad_card_head_line)
                    .textId(AdIds.ad_card_body_text)
                    .mainImageId(AdIds.ad_card_image)
                    .callToActionId(AdIds.ad_card_button)
                    .privacyInformationIconImageId(AdIds.privacy)
                    .build()
                val moPubAdRenderer = MoPubStaticNativeAdRenderer(adViewBinder)

                val adMobAdRenderer = GooglePlayServicesAdRenderer(
                    GooglePlayServicesViewBinder.Builder(AdLayouts.second_version_admob_ad_card_layout_feed_dark)
                            .iconImageId(AdIds.icon)
                            .mediaLayoutId(AdIds.ad_card_image)
                            .titleId(AdIds.ad_card_head_line)
                            .textId(AdIds.ad_card_body_text)
                            .callToActionId(AdIds.ad_card_button)
                            .privacyInformationIconImageId(AdIds.privacy)
                            .addExtra("ad_choices_container", AdIds.native_ad_choices_icon_container)
                            .build())

                val fbAdRenderer = FacebookAdRenderer(
                    FacebookAdRenderer.FacebookViewBinder.Builder(AdLayouts.second_version_fb_ad_card_layout_dark)
                        .titleId(AdIds.ad_card_head_line)
                        .textId(AdIds.ad_card_body_text)
                        .mediaViewId(AdIds.media_view)
                        .adChoicesRelativeLayoutId(AdIds.privacy)
                        .callToActionId(AdIds.ad_card_button)
                        .build())

                val pangleViewBinder = PangleAdViewBinder.Builder(AdLayouts.second_version_pangle_ad_card_layout_feed_dark)
                        .callToActionId(AdIds.ad_card_button)
                        .iconImageId(AdIds.icon)
                        .decriptionTextId(AdIds.ad_card_body_text)
                        .titleId(AdIds.ad_card_head_line)
                        .mediaViewIdId(AdIds.ad_card_image)
                        .build()

                val pangleAdRenderer = PangleAdRenderer(pangleViewBinder)
                // Each registered renderer binds one ad network's layout to the shared AdIds view
                // ids, so the four ad card layouts use the same id set.
                registerAdRenderer(adMobAdRenderer)
                registerAdRenderer(fbAdRenderer)
                registerAdRenderer(moPubAdRenderer)
                registerAdRenderer(pangleAdRenderer)
            }
            recyclerView.adapter = moPubRecyclerAdapter

            // Ads are requested after the wrapper is attached to the RecyclerView.
            moPubRecyclerAdapter.loadAds("YOUR_MOPUB_AD_UNIT_ID")
        }
        else{
            binding!!.recyclerView.adapter = adapter
        }


        binding!!.closeButton.setOnClickListener (OnboardingClickDispatcher(this))

        binding!!.actionButton.setOnClickListener(FragmentNavClickListener(this))

        //Button will be activated by clicking when it is first inflated
        binding!!.firstButton.performClick()

        // This listener is registered after the performClick above, so that initial click happens
        // before FilterButtonListener is attached.
        binding!!.toggleGroup.addOnButtonCheckedListener(FilterButtonListener(this))


    }
}
