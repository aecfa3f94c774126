// Stand-in for ML Kit's face detector (not served): a plain pixel rule, described on the class below.
package vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import imaging.VisionImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for ML Kit's face detector (FaceDetection.getClient(); com.google.mlkit:face-detection is
 * not served). It finds faces by a plain, deterministic rule on the pixels, made for pictures of
 * drawn faces (skin-coloured ovals with two dark eye dots on a plain background):
 * <ul>
 * <li>a pixel is skin when R &gt; 95, G &gt; 40, B &gt; 20, R &gt; G, R &gt; B, R - min(G, B) &gt; 15
 * and |R - G| &gt; 15; it is dark when R + G + B &lt; 240;</li>
 * <li>a face is a 4-connected region of at least {@link #MIN_FACE_PIXELS} skin pixels whose bounding
 * box holds at least two dark 4-connected blobs of at least {@link #MIN_EYE_PIXELS} pixels that do
 * not touch the box's edge; the region's bounding box is the face's;</li>
 * <li>the two largest such blobs are the eyes, each landmark at its blob's centre: the one further
 * right in the picture is the person's LEFT_EYE (4), the other the RIGHT_EYE (10), as ML Kit names
 * them for a face looking at the camera.</li>
 * </ul>
 * Faces come back ordered by their boxes' left, then top edge, in a completed Task whose listeners
 * run on the main thread, as ML Kit's do.
 */
public final class PixelFaceDetector implements FaceDetector {
    static final int MIN_FACE_PIXELS = 400;
    static final int MIN_EYE_PIXELS = 4;
    private static final int LEFT_EYE = 4;
    private static final int RIGHT_EYE = 10;

    @Override
    public Task<List<DetectedFace>> detectFaces(VisionImage image) {
        try {
            // Tasks.forResult gives a Task that is already complete, with detection run on the
            // calling thread, whereas ML Kit's detector works in the background and completes its
            // Task later.
            return Tasks.forResult(find(image.bitmap));
        } catch (RuntimeException e) {
            // A RuntimeException from the pixel scan comes back as a failed Task instead of being
            // thrown to the caller.
            return Tasks.forException(e);
        }
    }

    /**
     * This does nothing here, unlike ML Kit's detector, whose close releases its resources; this
     * detector stays usable after it.
     */
    @Override
    public void close() {
    }

    private static List<DetectedFace> find(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] visited = new boolean[w * h];
        int[] queue = new int[w * h];
        List<DetectedFace> faces = new ArrayList<>();
        for (int start = 0; start < pixels.length; start++) {
            if (visited[start] || !isSkin(pixels[start])) {
                continue;
            }
            visited[start] = true;
            queue[0] = start;
            int head = 0;
            int tail = 1;
            int minX = w;
            int minY = h;
            int maxX = 0;
            int maxY = 0;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w;
                int y = p / w;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
                for (int n : neighbours(x, y, w, h)) {
                    if (n >= 0 && !visited[n] && isSkin(pixels[n])) {
                        visited[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            if (tail < MIN_FACE_PIXELS) {
                continue;
            }
            Rect box = new Rect(minX, minY, maxX + 1, maxY + 1);
            List<FaceLandmark> eyes = eyesIn(pixels, w, box);
            if (eyes != null) {
                faces.add(new DetectedFace(box, eyes));
            }
        }
        faces.sort((a, b) -> a.getBoundingBox().left != b.getBoundingBox().left
                ? a.getBoundingBox().left - b.getBoundingBox().left
                : a.getBoundingBox().top - b.getBoundingBox().top);
        return faces;
    }

    /** The two largest dark blobs inside the box, away from its edge, as eye landmarks; else null. */
    private static List<FaceLandmark> eyesIn(int[] pixels, int w, Rect box) {
        int bw = box.width();
        int bh = box.height();
        boolean[] visited = new boolean[bw * bh];
        int[] queue = new int[bw * bh];
        List<float[]> blobs = new ArrayList<>(); // {pixel count, centre x, centre y}
        for (int start = 0; start < visited.length; start++) {
            if (visited[start] || !isDark(pixels[(box.top + start / bw) * w + box.left + start % bw])) {
                continue;
            }
            visited[start] = true;
            queue[0] = start;
            int head = 0;
            int tail = 1;
            long sumX = 0;
            long sumY = 0;
            boolean touchesEdge = false;
            while (head < tail) {
                int p = queue[head++];
                int x = p % bw;
                int y = p / bw;
                sumX += x;
                sumY += y;
                touchesEdge |= x == 0 || y == 0 || x == bw - 1 || y == bh - 1;
                for (int n : neighbours(x, y, bw, bh)) {
                    if (n >= 0 && !visited[n] && isDark(pixels[(box.top + n / bw) * w + box.left + n % bw])) {
                        visited[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            if (!touchesEdge && tail >= MIN_EYE_PIXELS) {
                blobs.add(new float[] {tail, box.left + sumX / (float) tail + 0.5f, box.top + sumY / (float) tail + 0.5f});
            }
        }
        if (blobs.size() < 2) {
            return null;
        }
        blobs.sort((a, b) -> Float.compare(b[0], a[0]));
        float[] first = blobs.get(0);
        float[] second = blobs.get(1);
        float[] right = first[1] > second[1] ? first : second;
        float[] left = right == first ? second : first;
        return Arrays.asList(new FaceLandmark(LEFT_EYE, new PointF(right[1], right[2])),
                new FaceLandmark(RIGHT_EYE, new PointF(left[1], left[2])));
    }

    /** Indices of the 4 neighbours of (x, y) in a w x h grid, -1 where outside. */
    private static int[] neighbours(int x, int y, int w, int h) {
        return new int[] {x > 0 ? y * w + x - 1 : -1, x < w - 1 ? y * w + x + 1 : -1,
                y > 0 ? (y - 1) * w + x : -1, y < h - 1 ? (y + 1) * w + x : -1};
    }

    private static boolean isSkin(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && Math.abs(r - g) > 15;
    }

    private static boolean isDark(int color) {
        return Color.red(color) + Color.green(color) + Color.blue(color) < 240;
    }
}
