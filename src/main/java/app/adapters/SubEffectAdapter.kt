/*
 * Binds each SubEffects item into a MainCategoryViewHolder and hands each click to
 * SubEffectItemClickListener, together with the adapter and the position. An item's lang field is
 * a JSON object keyed by language code. The pro state is read from BillingPreferences once, on the
 * first bind, and kept for the adapter's lifetime.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainCategoryBinding
import app.resources.BillingPreferences
import com.bumptech.glide.Glide
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment
import org.json.JSONObject
import viewholders.MainCategoryViewHolder
import java.util.Locale

/** The sub-effects of one main effect on the sub-effect screen: icon, name in the device language, PRO badge. */
class SubEffectAdapter(
    @JvmField val context: Context,
    @JvmField val fragment: SubEffectActionFragment,
    @JvmField val subEffects: List<SubEffects>
) : RecyclerView.Adapter<MainCategoryViewHolder>() {

    private val billingManager: BillingPreferences by lazy { BillingPreferences(context) }

    /**
     * Lazy and cached, so a purchase made while the list is shown does not hide the PRO badges
     * until a new adapter is created.
     */
    @JvmField val isProUser = lazy { billingManager.isSubscribed() || billingManager.isPremium() }

    override fun getItemCount(): Int = subEffects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryViewHolder =
        MainCategoryViewHolder(MainCategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MainCategoryViewHolder, position: Int) {
        val effect = subEffects[position]
        // Parsed again on every bind; a lang value that is not valid JSON throws JSONException
        // here.
        val names = JSONObject(effect.lang)
        // For example, with lang {"en":"Smile"} on a German device, optString("de") gives an empty
        // string and the English name is shown; if neither key exists, the title is empty.
        holder.binding.titleText.text = names.optString(Locale.getDefault().language).ifEmpty { names.optString("en") }
        // Glide cancels an earlier load into the same view, so a recycled holder does not show the
        // previous item's icon once this load finishes.
        Glide.with(context).load(effect.iconUrl).into(holder.binding.categoryImage)
        holder.binding.proBadge.isVisible = effect.isPremium && !isProUser.value
        holder.binding.root.setOnClickListener(SubEffectItemClickListener(this, position))
    }
}
