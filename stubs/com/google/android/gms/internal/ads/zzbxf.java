// Stand-in for an obfuscated Play-services ads internal request parcel (not served).
package com.google.android.gms.internal.ads;

public class zzbxf {
    public Object B;
}
