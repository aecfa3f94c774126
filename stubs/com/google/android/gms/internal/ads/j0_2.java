// Stand-in for an obfuscated Play-services ads internal enum of load stages (not served).
package com.google.android.gms.internal.ads;

public enum j0_2 {
    SIGNALS,
    RENDERER
}
