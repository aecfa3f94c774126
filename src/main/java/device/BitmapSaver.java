/*
 * Saves and loads pictures in the app's private files directory, exposes them as content URIs
 * through the FileProvider authority, and publishes images and videos to the shared gallery.
 * saveToGallery and saveVideo share one writer path that takes the MIME type, collection, top
 * folder and a callback that writes the bytes. ensureFile runs before a file is written so its
 * folder exists.
 */
package device;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import processing.VideoEncoder;

/**
 * The app's pictures on disk: files under filesDir/<folder>/, handed to other apps through the
 * app's FileProvider, and copies added to the gallery.
 */
public final class BitmapSaver {
    public final Context context;

    public BitmapSaver(Context context) {
        this.context = context;
    }

    /** filesDir/<folder>/<name>, or null when there is no such picture. */
    public Bitmap loadBitmap(Context ctx, String folder, String name) {
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded,
        // rather than throwing.
        return BitmapFactory.decodeFile(new File(ctx.getFilesDir(), folder + "/" + name).getPath());
    }

    /** Writes the picture as filesDir/<folder>/<name>.jpg and returns its content URI. */
    public Uri saveBitmap(Bitmap bitmap, String folder, String name) {
        // The .jpg suffix is added here, so name must be given without an extension; an existing
        // file of that name is overwritten.
        File file = ensureFile(context, folder, name + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail; try-with-resources closes the stream whatever
            // compress returns, and an IOException is rethrown unchecked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The authority must name a FileProvider declared with a path covering files/<folder>,
        // otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.zalrirel.facie.fileprovider", file);
    }

    /** filesDir/<folder>/<name>, with its folder made. */
    public File ensureFile(Context ctx, String folder, String name) {
        File dir = new File(ctx.getFilesDir(), folder);
        // An existing folder is fine, as mkdirs then just returns false; a folder that can't be
        // made surfaces later as FileNotFoundException when the file is opened.
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Adds the picture to the gallery as a PNG, under Pictures/<app_name>. */
    public void saveToGallery(Bitmap bitmap) {
        // The lambda runs inside writeToGallery with the gallery entry's output stream and
        // compresses losslessly to PNG.
        writeToGallery(context, createContentValues("image/png", ".png"), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "Pictures/", ".png", stream -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
    }

    /** Adds the video file at path to the gallery, under Movies/<app_name>. */
    public void saveVideo(String path) {
        // Files.copy streams the whole video file into the entry; a missing path throws
        // NoSuchFileException, which writeToGallery catches and prints.
        writeToGallery(context, createContentValues(VideoEncoder.MIME_TYPE, VideoEncoder.SUFFIX),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", VideoEncoder.SUFFIX,
                stream -> Files.copy(new File(path).toPath(), stream));
    }

    private static ContentValues createContentValues(String mimeType, String suffix) {
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds followed by the suffix, so saves
        // made in the same millisecond share a name.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + suffix);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        return values;
    }

    /** Writes the new gallery entry's bytes. */
    interface GalleryWriter {
        void write(OutputStream stream) throws Exception;
    }

    /**
     * The app's gallery writer (moved here from SaveImageCallback.b, which saves through
     * saveToGallery): a new entry in the media collection, under folder/<app_name>, its bytes from
     * writer.
     */
    static void writeToGallery(Context context, ContentValues values, Uri collection, String folder,
            String suffix, GalleryWriter writer) {
        try {
            String string = context.getString(R.string.app_name);
            // On API 29 and up, the image is written through MediaStore under relative_path.
            // Older versions write a file under external storage and register its path through
            // _data.
            if (Build.VERSION.SDK_INT >= 29) {
                // stringPlus joins the two, so Movies/ plus the app name gives Movies/<app_name>
                // as the relative path.
                values.put("relative_path", Intrinsics.stringPlus(folder, string));
                // is_pending keeps the entry hidden until the write finishes. It is cleared
                // afterwards even if compress or close threw.
                values.put("is_pending", Boolean.TRUE);
                // insert returns null when the provider refuses the entry, and then nothing is
                // written and no error is raised.
                Uri insertUri = context.getContentResolver().insert(collection, values);
                if (insertUri != null) {
                    // If no stream can be opened, the entry is still marked not pending, with
                    // no image data.
                    OutputStream stream2 = context.getContentResolver().openOutputStream(insertUri);
                    if (stream2 != null) {
                        try {
                            writer.write(stream2);
                            stream2.close();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    values.put("is_pending", Boolean.FALSE);
                    context.getContentResolver().update(insertUri, values, null, null);
                }
            } else {
                // The folder is made directly under the external storage root, named after the
                // app, not under Pictures or Movies as on newer versions.
                File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + string);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the current time in milliseconds plus the suffix.
                String stringConcat = System.currentTimeMillis() + suffix;
                File file2 = new File(file, stringConcat);
                // Opening the stream can throw FileNotFoundException, which the outer catch turns
                // into UncheckedIOException before anything is registered.
                OutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    writer.write(fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file is registered in MediaStore even if writing it failed.
                ContentValues values2 = values;
                values2.put("_data", file2.getAbsolutePath());
                context.getContentResolver().insert(collection, values2);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
