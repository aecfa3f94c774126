// Stand-in for the Play-services ads internal task an AdTaskGroup holds (not served).
package app.ads;

public interface AdTask {
}
