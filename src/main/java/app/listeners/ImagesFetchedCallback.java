/*
 * Observes the fetched gallery image list, replaces the photo selection fragment's gallery
 * contents with it, and redraws the whole adapter if one exists.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

import java.util.ArrayList;

public final class ImagesFetchedCallback implements Observer<Object> {
    public final PhotoSelectionFragment fragment;

    public ImagesFetchedCallback(PhotoSelectionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object rawResult) {
        // The value must be an ArrayList; a null would fail at result.size().
        ArrayList result = (ArrayList) rawResult;
        Log.d("Images", "All Images Fetched : " + result.size());
        // Clear followed by addAll changes the list returned by getGalleryImages() in place
        // instead of replacing it. An empty result empties the gallery.
        fragment.getGalleryImages().clear();
        fragment.getGalleryImages().addAll(result);
        RecyclerView.Adapter<?> adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
