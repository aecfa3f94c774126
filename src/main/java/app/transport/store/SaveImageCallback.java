/*
 * Bundles listener events, an extractor factory and a permission-result callback around one
 * target, and each method casts that target to the type it needs. The permission callback either
 * saves the fragment's result bitmap to the gallery or shows a denial toast, and it rethrows any
 * failure unchecked.
 */
package app.transport.store;

import android.graphics.Bitmap;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

import device.BitmapSaver;

/** Shared callback; the type of its target decides which interface is in use. */
public final class SaveImageCallback
        implements ListenerSet.IterationFinishedEvent<Object>, ListenerSet.Event<Object>, ProgressiveMediaExtractor.Factory, e.a_2 {
    public final Object target;

    /**
     * Wraps the raw flags in Player.Events and reports them with the target as the player.
     */
    @Override
    public void invoke(Object listener, ExoFlags flags) {
        ((Player.EventListener) listener).onEvents((Player) this.target, new Player.Events(flags));
    }

    @Override
    public void invoke(Object listener) {
        ((DrmSessionEventListener.EventDispatcher) listener).drmSessionManagerError((Exception) this.target);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Each call builds a new adapter over the target's extractor factory.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    @Override
    public void b(Object obj) {
        try {
            SaveShareFragment saveShareFragment = (SaveShareFragment) this.target;
            Boolean bool = (Boolean) obj;
            // True saves the bitmap. checkNotNull throws if resultBitmap is still null, so the
            // fragment must set it before permission is granted.
            if (bool.booleanValue()) {
                BitmapSaver imageSaver = saveShareFragment.getBitmapSaver();
                Bitmap bitmap = saveShareFragment.resultBitmap;
                Intrinsics.checkNotNull(bitmap);
                imageSaver.saveToGallery(bitmap);
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(saveShareFragment.requireContext(), "Permission Denied. Can't Save", 0).show();
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked exception escape this method, which declares none,
            // without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    public SaveImageCallback(SaveShareFragment target) {
        this.target = target;
    }

    public SaveImageCallback(Player target) {
        this.target = target;
    }

    public SaveImageCallback(y9.l_2 target) {
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
