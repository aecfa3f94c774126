// Stand-in for the decoder-query exception of the ExoPlayer copy inside Play-services ads (not served).
package com.google.android.gms.internal.ads;

public class zzxi extends Exception {
}
