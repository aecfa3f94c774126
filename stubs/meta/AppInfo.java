// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the advertised app's details, of which the
// express ad's fallback view reads the rating.
package meta;

public class AppInfo {
    public int score;
}
