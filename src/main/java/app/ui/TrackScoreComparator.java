/*
 * Provides one shared, stateless ordering for c_3 values, with priority on a and ties settled by c
 * and then d.
 */
package app.ui;

import java.util.Comparator;

public final class TrackScoreComparator implements Comparator<com.google.android.exoplayer2.ui.c_2.c_3> {
     public static final TrackScoreComparator INSTANCE = new TrackScoreComparator();
    @Override
    public final int compare(com.google.android.exoplayer2.ui.c_2.c_3 o1, com.google.android.exoplayer2.ui.c_2.c_3 o2) {
        int result = Integer.compare(o2.a, o1.a); // descending by a, then by c and d
        if (result == 0) {
            // Operands stay reversed for c and d, so ties break in descending order, the opposite
            // of TrackRankComparator.
            result = o2.c.compareTo(o1.c);
            if (result == 0) {
                result = o2.d.compareTo(o1.d);
            }
        }
        return result;
    }
}
