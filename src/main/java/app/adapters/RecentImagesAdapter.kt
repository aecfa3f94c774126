/*
 * Shows recent images, or four placeholder drawables when there are none. A real item is read from
 * a file named "<id>.jpg" in the "recent_images" folder through BitmapSaver.loadBitmap and gets a
 * RecentImageClickListener that carries its position. A placeholder gets a
 * DrawableItemClickListener that carries the drawable id it shows.
 */
package app.adapters

import analytics.AnalyticsLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.LastPersonLayoutBinding
import com.bumptech.glide.Glide
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog
import device.BitmapSaver
import app.faces.BitmapConverter
import java.io.File
import viewholders.RecentImageViewHolder

class RecentImagesAdapter(
    private val context: Context,
    @JvmField val fragment: ChooserBottomSheetDialog,
    val recentImagesList: ArrayList<RecentImagesDataModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on the first bind of a real image, so a list that only ever shows placeholders never
     * creates it.
     */
    val fileHelper: BitmapSaver by lazy { BitmapSaver(context) }
    val settingsHelper: BitmapConverter by lazy { BitmapConverter(context) }
    val recentStore by lazy { AnalyticsLogger(context) }

    override fun getItemCount(): Int {

        // Example: 0 recent images reports 4 rows of placeholders, and 2 recent images reports 2
        // rows.
        return if (recentImagesList.size > 0)
            recentImagesList.size
        else
            4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as RecentImageViewHolder).binding

        // This has to use the same size test as getItemCount. Otherwise a placeholder position
        // would index into the real list.
        if (recentImagesList.size == 0) {

            // Placeholder drawables shown while there are no recent images
            val imageId: Int =
                when (position) {
                    // Each of the four positions has its own drawable. The else branch repeats the
                    // first one, and getItemCount never asks for a position above 3 in this case.
                    0 -> 2131230880
                    1 -> 2131230881
                    2 -> 2131230882
                    3 -> 2131230883
                    else -> 2131230880
                }

            // The same resource id goes to Glide and to the listener, so a click reports the
            // drawable the user sees.
            Glide.with(context).load(imageId).into(binder.lastPersonImage)

            binder.root.setOnClickListener(DrawableItemClickListener(this, imageId))
        } else {

            val file = File(context.filesDir, "recent_images/${recentImagesList[position].id}.jpg")

            // The file is read and decoded synchronously inside onBindViewHolder, which
            // RecyclerView calls on the main thread.
            val loaded = fileHelper.loadBitmap(
                context,
                "recent_images",
                "${recentImagesList[position].id}.jpg"
            )

            binder.lastPersonImage.setImageBitmap(loaded)

            binder.root.setOnClickListener(RecentImageClickListener(this, position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binder = LastPersonLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        return RecentImageViewHolder(binder)
    }
}
