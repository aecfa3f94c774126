/*
 * Provides one shared, stateless ordering for c_3 values, with priority on b and ties settled by
 * the natural ordering of c and then d.
 */
package app.ui;

import java.util.Comparator;

public final class TrackRankComparator implements Comparator<com.google.android.exoplayer2.ui.c_2.c_3> {
     public static final TrackRankComparator INSTANCE = new TrackRankComparator();

    @Override
    public final int compare(com.google.android.exoplayer2.ui.c_2.c_3 o1, com.google.android.exoplayer2.ui.c_2.c_3 o2) {
        // Arguments are swapped: for o1.b = 3 and o2.b = 5, Integer.compare(5, 3) is positive, so
        // o1 sorts after o2.
        int result = Integer.compare(o2.b, o1.b); // descending by b, then ascending by c and d
        if (result == 0) {
            result = o1.c.compareTo(o2.c);
            if (result == 0) {
                result = o1.d.compareTo(o2.d);
            }
        }
        return result;
    }
}
