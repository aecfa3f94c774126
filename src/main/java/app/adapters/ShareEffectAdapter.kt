/*
 * Shows selectable share effects. Each row gets a drawable found by the name "share_effect_<id>",
 * a name, a border that marks selection, a pro badge and a ShareEffectClickListener on the wrapper
 * that carries the row position. The enabled flag is applied only while binding, so after changing
 * it the caller has to notify the adapter before rows already on screen change.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import binding.CategorySelectableBinding
import com.bumptech.glide.Glide
import com.zalrirel.facie.DataModels.ShareEffectDM
import app.resources.BillingPreferences
import viewholders.ShareEffectViewHolder

class ShareEffectAdapter(
    private val context: Context,
    private val shareEffectList: ArrayList<ShareEffectDM>,
    @JvmField val fragment: Fragment,
    var enabled: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val billingManager: BillingPreferences by lazy {
        BillingPreferences(context)
    }
    @JvmField val shareEffects = shareEffectList
    @JvmField val isProUser = lazy {
        billingManager.isSubscribed() || billingManager.isPremium()
    }

    override fun getItemCount(): Int {
        return shareEffectList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as ShareEffectViewHolder).binding

        // Example: id 3 looks up the drawable "share_effect_3". A name that does not exist gives
        // 0.
        val drawableId = context.resources.getIdentifier(
            "share_effect_${shareEffectList[position].id}",
            "drawable",
            context.packageName
        )

        // Both widths are set on every bind, so a recycled row never keeps a border from an item
        // bound to it earlier.
        binder.mainCategoryWrapper.strokeWidth = if (shareEffectList[position].isSelected) 2 else 0

        binder.textView.text = shareEffectList[position].name

        Glide.with(context).load(drawableId).into(binder.mainCategoryImage)
        binder.proImage.isVisible = shareEffectList[position].isPremium && !isProUser.value
        // Disabled views do not call their click listeners, so this also turns off the wrapper's
        // selection click.
        binder.root.setEnabledRecursive(enabled)
        binder.mainCategoryWrapper.setOnClickListener(ShareEffectClickListener(this, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binder =
            CategorySelectableBinding.inflate(LayoutInflater.from(context), parent, false)

        return ShareEffectViewHolder(binder)
    }

    /**
     * This extension is declared inside the adapter, so it can be used only here. It walks down
     * the tree and sets isEnabled on the view and every descendant.
     */
    fun View.setEnabledRecursive(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup) {
            children.forEach { it.setEnabledRecursive(enabled) }
        }
    }
}
