/*
 * RecyclerView holder wrapping a v_2 binding whose s property must be a ConstraintLayout, or
 * construction throws.
 */
package viewholders

import androidx.appcompat.widget.v_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class SimpleItemViewHolder(val binding: v_2):RecyclerView.ViewHolder(binding.s as ConstraintLayout)
