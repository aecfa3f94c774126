// Stand-in for an obfuscated Play-services ads internal type (not served).
package com.google.android.gms.internal.ads;

public class f_2 {
}
