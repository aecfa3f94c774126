// Stand-in for a codec entry of the ExoPlayer copy inside Play-services ads (not served).
package app.ads;

import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.ads.zzxi;

public interface CodecEntry {
    boolean supports(zzjq format) throws zzxi;
}
