/*
 * Shows the main effect categories. The id and name of each item are used as resource names,
 * looked up at run time as a drawable and a string in the app's own package. Each row gets a
 * title, an image loaded with Glide that has an error fallback, a pro badge and a
 * MainEffectClickListener that carries the row position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainCategoryBinding
import com.bumptech.glide.Glide
import com.zalrirel.facie.DataModels.MainEffectDM
import com.zalrirel.facie.MainActivityFragments.ActionFragment
import app.resources.BillingPreferences
import viewholders.MainCategoryViewHolder as MainEffectViewHolder

class MainEffectAdapter(
    @JvmField val context: Context,
    @JvmField val fragment: ActionFragment,
    private val mainEffectsList: ArrayList<MainEffectDM>,
    dummy: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds the same list object as mainEffectsList, not a copy, so changes through either
     * name show up in both.
     */
    @JvmField val mainEffects = mainEffectsList

    private val billingManager: BillingPreferences by lazy {
        BillingPreferences(context)
    }
    /**
     * Read on the first bind and cached for the adapter's lifetime.
     */
    @JvmField val isProUser = lazy {
        billingManager.isSubscribed() || billingManager.isPremium()
    }

    override fun getItemCount(): Int {
        return mainEffectsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as MainEffectViewHolder).binding

        // getIdentifier returns 0 when no resource has that name.
        val drawableId = context.resources.getIdentifier(
            mainEffectsList[position].id, "drawable", context.packageName
        )

        val stringId = context.resources.getIdentifier(
            mainEffectsList[position].name, "string", context.packageName
        )

        // getString throws Resources.NotFoundException for id 0, so every name must match a string
        // resource.
        binder.titleText.text = context.getString(stringId)

        // The error drawable is shown in place of the image when the load fails.
        Glide.with(context).load(drawableId).error(2131231115).into(binder.categoryImage)

        binder.proBadge.isVisible = mainEffectsList[position].isPremium && !isProUser.value

        binder.root.setOnClickListener(MainEffectClickListener(this, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binder = MainCategoryBinding.inflate(LayoutInflater.from(context), parent, false)

        return MainEffectViewHolder(binder)
    }
}
