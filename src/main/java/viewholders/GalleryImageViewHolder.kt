/*
 * Holds one gallery cell's binding; the cell's view is the binding's root.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView
import binding.GalleryImageBinding

class GalleryImageViewHolder(val binding: GalleryImageBinding) : RecyclerView.ViewHolder(binding.root)
