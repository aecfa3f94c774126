/*
 * Binds gallery images to rows, loading each uri as a bitmap with Glide. A click on a row goes to
 * ChooserItemClickListener, which receives this adapter and the row's position. imageList and
 * chooserFragment are public JVM fields.
 */
package app.adapters

import analytics.AnalyticsLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import binding.GalleryImageBinding
import com.bumptech.glide.Glide
import com.zalrirel.facie.DataModels.GalleryImageDataModel
import viewholders.GalleryImageViewHolder

class GalleryAdapter(
    private val context: Context,
    @JvmField val imageList: ArrayList<GalleryImageDataModel>,
    @JvmField val chooserFragment: Fragment,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val storage by lazy { AnalyticsLogger(context) }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as GalleryImageViewHolder).binding

        // The position is fixed when the row is bound. Moving, inserting or removing items without
        // notifying the adapter leaves listeners holding old indexes.
        binder.root.setOnClickListener(ChooserItemClickListener(this, position))

        Glide.with(context).asBitmap().load(imageList[position].uri).into(binder.galleryImage)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binder = GalleryImageBinding.inflate(LayoutInflater.from(context), parent, false)

        return GalleryImageViewHolder(binder)
    }
}
