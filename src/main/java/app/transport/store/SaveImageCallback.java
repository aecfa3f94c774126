package app.transport.store;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import app.ads.pq1;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

import media.ImageSaver;
import s9.d1_2;

/** Shared callback; the type of its target decides which interface is in use. */
public final class SaveImageCallback
        implements pb.m_2.b_2, pb.e_2, com.google.android.exoplayer2.source.l_2.a_2, e.a_2 {
    /**
     * Set by exactly one constructor. Each method casts it or the listener to a fixed type, so a
     * mismatched call throws ClassCastException.
     */
    public final Object target;

    @Override
    public void f(Object listener, pb.h_2 flags) {
        ((d1_2.c_2) listener).q((d1_2) this.target, new d1_2.d_2(flags));
    }

    @Override
    public void a(Object listener) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) listener).e((Exception) this.target);
    }

    @Override
    public void b(Object obj) {
        try {
            SaveShareFragment saveShareFragment = (SaveShareFragment) this.target;
            Boolean bool = (Boolean) obj;
            if (bool.booleanValue()) {
                ImageSaver imageSaver = (ImageSaver) saveShareFragment.imageSaverLazy.getValue();
                Bitmap bitmap = saveShareFragment.resultBitmap;
                pq1.d(bitmap);
                Context context = saveShareFragment.z0();
                String string = saveShareFragment.getString(R.string.app_name);
                Objects.requireNonNull(imageSaver);
                // On API 29 and up, the image is written through MediaStore under relative_path.
                // Older versions write a file under external storage and register its path through
                // _data.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = imageSaver.createContentValues();
                    values.put("relative_path", pq1.k("Pictures/", string));
                    // is_pending keeps the entry hidden until the write finishes. It is cleared
                    // afterwards even if compress or close threw.
                    values.put("is_pending", Boolean.TRUE);
                    Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (insertUri != null) {
                        // If no stream can be opened, the entry is still marked not pending, with
                        // no image data.
                        OutputStream stream2 = context.getContentResolver().openOutputStream(insertUri);
                        if (stream2 != null) {
                            try {
                                // PNG is lossless, so the quality value 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                                stream2.close();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        values.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(insertUri, values, null, null);
                    }
                } else {
                    File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + string);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file name is the current time in milliseconds plus .png.
                    String stringConcat = System.currentTimeMillis() + ".png";
                    File file2 = new File(file, stringConcat);
                    OutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The file is registered in MediaStore even if writing it failed.
                    ContentValues values2 = imageSaver.createContentValues();
                    values2.put("_data", file2.getAbsolutePath());
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
                }
            } else {
                // On denial, only a short toast is shown and nothing is written.
                Toast.makeText(saveShareFragment.z0(), "Permission Denied. Can't Save", 0).show();
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions from the content resolver and FileOutputStream
            // unchanged, since b() cannot declare them.
            throw sneakyThrow(undeclared);
        }
    }

    public SaveImageCallback(SaveShareFragment target) {
        this.target = target;
    }

    public SaveImageCallback(d1_2 target) {
        this.target = target;
    }

    public SaveImageCallback(y9.l_2 target) {
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is. The return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
