/*
 * RecyclerView holder keeping its RowItemBinding; the binding root must be a ConstraintLayout, or
 * construction throws.
 */
package viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ads.RowItemBinding

class RowItemViewHolder (val binding: RowItemBinding): RecyclerView.ViewHolder(binding.root as ConstraintLayout)
