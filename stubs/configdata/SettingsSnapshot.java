// Stand-in for Firebase Remote Config's ConfigContainer (not served): a stored set of config values; none are read.
package configdata;

public class SettingsSnapshot {
}
