// Stand-in for Veriff's Branding (com.veriff), not served by Maven Central: the colours and button
// radius handed to the identity check, kept as given.
package com.veriff;

/**
 * Nothing in the stub reads these values back, so they change nothing on screen; in Veriff's
 * library the branding styles the identity-check screens.
 */
public class Branding {
    private final int onBackground;
    private final int onBackgroundSecondary;
    private final int onBackgroundTertiary;
    private final int primary;
    private final int onPrimary;
    private final int secondary;
    private final int onSecondary;
    private final int error;
    private final float buttonRadius;

    private Branding(Builder builder) {
        onBackground = builder.onBackground;
        onBackgroundSecondary = builder.onBackgroundSecondary;
        onBackgroundTertiary = builder.onBackgroundTertiary;
        primary = builder.primary;
        onPrimary = builder.onPrimary;
        secondary = builder.secondary;
        onSecondary = builder.onSecondary;
        error = builder.error;
        buttonRadius = builder.buttonRadius;
    }

    public static class Builder {
        private int onBackground;
        private int onBackgroundSecondary;
        private int onBackgroundTertiary;
        private int primary;
        private int onPrimary;
        private int secondary;
        private int onSecondary;
        private int error;
        private float buttonRadius;

        public Builder onBackground(int color) {
            onBackground = color;
            return this;
        }

        public Builder onBackgroundSecondary(int color) {
            onBackgroundSecondary = color;
            return this;
        }

        public Builder onBackgroundTertiary(int color) {
            onBackgroundTertiary = color;
            return this;
        }

        public Builder primary(int color) {
            primary = color;
            return this;
        }

        public Builder onPrimary(int color) {
            onPrimary = color;
            return this;
        }

        public Builder secondary(int color) {
            secondary = color;
            return this;
        }

        public Builder onSecondary(int color) {
            onSecondary = color;
            return this;
        }

        public Builder error(int color) {
            error = color;
            return this;
        }

        public Builder buttonRadius(float radius) {
            buttonRadius = radius;
            return this;
        }

        public Branding build() {
            return new Branding(this);
        }
    }
}
