// Stand-in for the Play-services ads internal ad-error parcel (play-services-ads internals are not served).
package com.google.android.gms.internal.ads;

public class zzazm {
    /** The error code. */
    public int s;
}
