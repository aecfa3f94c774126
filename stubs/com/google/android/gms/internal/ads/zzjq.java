// Stand-in for the media format of the ExoPlayer copy inside Play-services ads (not served).
package com.google.android.gms.internal.ads;

public class zzjq {
}
