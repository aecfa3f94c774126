// Stand-in for the settings record the merged library lambdas of app.internal.adapters write out (not served).
package app.internal.adapters;

public class Settings {
    public static class Config {
        public Object payload;
        public Source source;
        public Object extra;
    }

    public static class Source {
        public Object name;
        public Object details;
    }
}
