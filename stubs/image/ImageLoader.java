// Stand-in for the Pangle SDK's internal image loader (the Pangle SDK is not served): loads through Glide.
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context.getApplicationContext());
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
