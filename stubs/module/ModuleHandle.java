// Stand-in for a library handle one of the merged lambdas of app.internal.adapters holds (not served).
package module;

public class ModuleHandle {
}
