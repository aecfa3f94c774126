// Stands in for a library-internal task runner that EffectRequestHandler's (TaskRunner, Runnable) form keeps;
// no method uses that form.
package app.ads;

public interface TaskRunner {
}
