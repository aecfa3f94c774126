/*
 * RecyclerView holder keeping its CardItemBinding; the binding root must be a ConstraintLayout, or
 * construction throws.
 */
package viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ads.CardItemBinding

class CardItemViewHolder (val binding: CardItemBinding): RecyclerView.ViewHolder(binding.root as ConstraintLayout)
