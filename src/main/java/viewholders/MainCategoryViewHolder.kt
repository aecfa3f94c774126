/*
 * RecyclerView holder keeping its MainCategoryBinding, with the binding root as the item view.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.binding.MainCategoryBinding

class MainCategoryViewHolder (val binding: MainCategoryBinding): RecyclerView.ViewHolder(binding.root)
