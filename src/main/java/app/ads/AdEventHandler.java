/*
 * Receives ad events to handle; describe is deprecated.
 */
package app.ads;

public interface AdEventHandler {
    void handle(AdEvent event);

    @Deprecated
    String describe(AdEvent event);
}
