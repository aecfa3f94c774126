/*
 * Holds one face landmark: an integer type code and its position as a PointF.
 */
package vision.face;

import android.graphics.PointF;

import androidx.annotation.RecentlyNonNull;

import helpers.DescriptionBuilder;

public class FaceLandmark
{
    public final int type;
    public final PointF position;

    @Override
    @RecentlyNonNull
    public String toString() {
        // toString labels the output FaceLandmark and lists the type and position fields.
        final DescriptionBuilder stringHelper = new DescriptionBuilder("FaceLandmark");
        stringHelper.addInt("type", this.type);
        stringHelper.addValue("position", this.position);
        return stringHelper.toString();
    }

    public FaceLandmark(final int type, final PointF position) {
        this.type = type;
        this.position = position;
    }
}
