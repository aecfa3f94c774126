package com.google.android.gms.common.api;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Not Play services code: kotlinx.coroutines' CoroutineScope(context) factory
 * (kotlinx.coroutines.CoroutineScopeKt) under an obfuscated name.
 */
public final class d_2 {
    private d_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
