// Stand-in for the Play-services ads internal future callback (not served): j on success, s on failure.
package com.google.android.gms.internal.ads;

public interface p3_2 {
    void j(Object result);

    void s(Throwable thrown);
}
