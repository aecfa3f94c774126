/*
 * Holds one recent-person cell's binding, whose root is the holder's view.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView
import binding.LastPersonLayoutBinding

class RecentImageViewHolder(val binding: LastPersonLayoutBinding) : RecyclerView.ViewHolder(binding.root)
