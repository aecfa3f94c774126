/*
 * Lets Java call the coroutine launch builder the way Kotlin's default arguments would: it fills
 * in any omitted context and start mode, then calls BuildersKt.launch.
 */
package app.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' {@code scope.launch { }} as Java calls it with Kotlin's default-argument form
 * (BuildersKt.launch$default): bit 1 of {@code defaults} leaves the context as it is, bit 2 the
 * start mode.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            int defaults, Object unused) {
        // With defaults 3 both values are replaced: the coroutine gets only the scope's own
        // context and starts with DEFAULT. With defaults 0 both arguments are used as given, and
        // with 1 only the context is replaced.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
