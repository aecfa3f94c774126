// Stand-in for the writer interface of the library lambdas R8 merged into the app.internal.adapters classes (not served).
package app.internal.adapters;

public interface Serialization {
    interface Writable {
        void writeTo(Report.Writer visitor);
    }
}
