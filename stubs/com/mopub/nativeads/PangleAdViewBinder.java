// Stands in for the view binder of MoPub's Pangle adapter (not served): the layout of a
// Pangle native ad; the view ids are taken under the adapter's own spellings (decriptionTextId and
// mediaViewIdId) and not used here.
package com.mopub.nativeads;

public class PangleAdViewBinder {
    final int layoutId;

    PangleAdViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
    }

    public static class Builder {
        final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder decriptionTextId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(this);
        }
    }
}
