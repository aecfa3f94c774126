// Stand-in for Firebase Performance Monitoring's AndroidLogger (the artifact is not served here); only
// getInstance() is called by this repo.
package logging;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }
}
