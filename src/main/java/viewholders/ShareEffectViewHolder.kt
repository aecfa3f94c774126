package viewholders

import androidx.recyclerview.widget.RecyclerView
import binding.CategorySelectableBinding

/** A share layout's row in ShareEffectAdapter. */
class ShareEffectViewHolder(val binding: CategorySelectableBinding) : RecyclerView.ViewHolder(binding.root)
