/*
 * Shows a list of effects in a RecyclerView, keeping the full list and a filtered copy that is the
 * one actually rendered. Each row gets a name picked from a per-language JSON object, an icon
 * loaded with Glide, a pro badge and a click listener. Searching goes through EffectFilter:
 * performFiltering builds a new list of effects whose JSON tag array holds an exact match for the
 * lowercased query, and publishResults copies that list into filteredEffects and redraws every
 * row.
 */
package app.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentNewHomeBinding
import com.bumptech.glide.Glide
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.MainActivityFragments.EffectChooserBottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject
import app.resources.BillingPreferences
import java.util.Locale

class EffectAdapter(
    @JvmField val mainFragment: Fragment,
    private val effectList: ArrayList<SubEffects>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * requireContext throws when the fragment is not attached, so the lazy delegate puts off that
     * call until the first bind.
     */
    private val billingManager: BillingPreferences by lazy {
        BillingPreferences(mainFragment.requireContext())
    }
    /**
     * Worked out once, on the first bind that reads it, then cached, so a later change in
     * subscription state does not show up in this adapter instance.
     */
    @JvmField val isProUser: Lazy<Boolean> = lazy {
        billingManager.isSubscribed() || billingManager.isPremium()
    }

    /**
     * getItemCount and onBindViewHolder read only this list. It starts as a copy of effectList so
     * that everything shows before any filter runs, and filtering only rewrites its contents,
     * never effectList.
     */
    val filteredEffects = ArrayList<SubEffects>()

    init {
        filteredEffects.clear()
        filteredEffects.addAll(effectList)
    }

    override fun getFilter(): Filter {
        return EffectFilter(this)
    }

    override fun getItemCount(): Int {
        return filteredEffects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as EffectViewHolder).binding

        val effects = filteredEffects[position]

        // Example: with lang {"en":"Blur","de":"Unschärfe"}, a device language of "de" shows the
        // German value and "fr" falls back to "en". When neither the locale nor "en" is a key,
        // getString throws JSONException.
        binder.effectName.text = JSONObject(effects.lang).let {
            it.keys().asSequence().find { key ->
                key == Locale.getDefault().language // Return the current locale if present
            }?.let { key ->
                it.getString(key) // Get the current locale's value
            } ?: it.getString("en") // Fallback to English if no matching locale
        }

        // The EffectChooserBottomSheetDialog host gets iconDualUrl, and any other fragment gets
        // iconUrl.
        Glide.with(mainFragment.requireContext())
            .load(if (mainFragment is EffectChooserBottomSheetDialog) effects.iconDualUrl else effects.iconUrl)
            .into(binder.effectImage)

        // The badge shows only for premium effects while the user is neither subscribed nor
        // premium.
        binder.proImage.isVisible = effects.isPremium && !isProUser.value

        binder.root.setOnClickListener(SubEffectClickListener(effects, this))
    }

    private class EffectViewHolder(val binding: FragmentNewHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binder =
            FragmentNewHomeBinding.inflate(LayoutInflater.from(mainFragment.requireContext()), parent, false)

        return EffectViewHolder(binder)
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and then publishResults on the
     * main thread, so the adapter's lists change only in the second step.
     */
    class EffectFilter(private val adapter: EffectAdapter) : Filter() {
        private val effectList get() = adapter.effectList
        private val filteredEffects get() = adapter.filteredEffects
        private fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            Log.d("MESAJLARIM", "Performing filtering")
            val filteredList = ArrayList<SubEffects>()

            // A null or empty query puts every effect back.
            if (constraint.isNullOrEmpty()) {
                Log.d("MESAJLARIM", "Constraint is empty")
                filteredList.addAll(effectList)
            } else {

                // Only the query is lowercased. Tags are compared as stored, so a tag containing
                // capitals never matches.
                val filterPattern = constraint.toString().lowercase(Locale.ROOT)

                Log.d("MESAJLARIM", "The effect list size is ${effectList.size}")

                for (effects in effectList) {
                    Log.d("MESAJLARIM", "The effect is $effects")
                    val tagArray = JSONArray(effects.tags)

                    Log.d("MESAJLARIM", "The tag array is $tagArray")

                    tagArray.length().let {
                        for (i in 0 until it) {
                            Log.d(
                                "MESAJLARIM",
                                "filter Pattern $filterPattern and the tag array ${tagArray[i]}"
                            )
                            // This is an exact equality test, not a substring search: "blu" does
                            // not match the tag "blur". The break keeps each effect to one entry
                            // even if its tag array repeats the query.
                            if (tagArray[i] == filterPattern) {
                                filteredList.add(effects)
                                break
                            }
                        }
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList

            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            Log.d("MESAJLARIM", "Results : ${results?.values}")
            filteredEffects.clear()
            // The values are the ArrayList built in performFiltering, which is why the cast holds.
            // Null results leave the list empty.
            results?.values?.let { filteredEffects.addAll(it as MutableList<SubEffects>) }
            notifyDataSetChanged()
        }
    }

}
