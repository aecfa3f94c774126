// Stand-in for io.realm.RealmConfiguration (see Realm.java). The in-memory Realm starts empty at the
// configured schema version, so the builder's settings (UI-thread rules, migration, version) change
// nothing here; a configuration only names its Realm.
package io.realm;

public final class RealmConfiguration {

    public static class Builder {

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder schemaVersion(long version) {
            return this;
        }

        /**
         * Each build gives a distinct key, whereas Realm Java's equal configurations compare
         * equal.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
