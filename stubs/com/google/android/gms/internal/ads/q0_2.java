// Stand-in for a Play-services ads internal proto enum, the event type of a blocked impression (not served).
package com.google.android.gms.internal.ads;

public enum q0_2 {
    EVENT_TYPE_UNKNOWN,
    BLOCKED_IMPRESSION
}
