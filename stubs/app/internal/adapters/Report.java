// Stand-in for the report writer the merged library lambdas of app.internal.adapters write to (not served).
package app.internal.adapters;

public interface Report {
    interface Writer {
        void writeValue(Object value);

        void writeField(Object value);

        void writePair(Object name, Object value);
    }
}
