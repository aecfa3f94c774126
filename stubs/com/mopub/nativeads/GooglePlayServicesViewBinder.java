// Stands in for the view binder of MoPub's AdMob adapter (com.mopub.mediation:admob, not served): the
// layout of an AdMob native ad; the view ids MainFragment hands it are not used here.
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {
    final int layoutId;

    GooglePlayServicesViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
    }

    public static class Builder {
        final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        /**
         * The key and id are dropped here; the adapter's builder keeps extras by key.
         */
        public Builder addExtra(String key, int id) {
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(this);
        }
    }
}
