// Stand-in for a library handle one of the merged lambdas of app.internal.adapters holds (not served).
package common;

public class SharedHandle {
}
