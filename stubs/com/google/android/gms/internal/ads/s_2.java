// Stand-in for the obfuscated class behind this name (not served). The first commit uses it twice: as a Play-services
// ads future whose t counts its state (app.internal.adapters), and as the app's face-upload request whose t is the
// response listener and s the context (ActionCallbacks, player.CallbackAdapter).
package com.google.android.gms.internal.ads;

public class s_2 {
    public Object s;
    public Object t;
}
