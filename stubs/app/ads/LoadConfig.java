// Stand-in for a Play-services ads internal configuration value (not served).
package app.ads;

public class LoadConfig {
}
