/*
 * Holds a contour type code and its list of points, with a toString that prints both.
 */
package vision.face;

import android.graphics.PointF;

import androidx.annotation.RecentlyNonNull;

import helpers.DescriptionBuilder;

import java.util.List;

public class FaceContour
{
    public final int type;
    public final List<PointF> points;

    @Override
    @RecentlyNonNull
    public String toString() {
        final DescriptionBuilder stringHelper = new DescriptionBuilder("FaceContour");
        stringHelper.addInt("type", this.type);
        // The points go to the builder as an array made from the list.
        stringHelper.addValue("points", this.points.toArray());
        return stringHelper.toString();
    }

    public FaceContour(final int type, @RecentlyNonNull final List<PointF> points) {
        this.type = type;
        this.points = points;
    }
}
