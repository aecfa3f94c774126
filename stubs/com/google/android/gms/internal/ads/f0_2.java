// Stand-in for an obfuscated Play-services ads internal holder of a remote ad listener (not served).
package com.google.android.gms.internal.ads;

public class f0_2 {
    public Object t;
}
