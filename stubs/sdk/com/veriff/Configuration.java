// Stand-in for Veriff's Configuration (com.veriff), not served by Maven Central: branding and
// locale for the identity check, kept as given.
package com.veriff;

import java.util.Locale;

public class Configuration {
    private final Branding branding;
    private final Locale locale;

    private Configuration(Branding branding, Locale locale) {
        this.branding = branding;
        this.locale = locale;
    }

    public static class Builder {
        private Branding branding;
        private Locale locale;

        public Builder branding(Branding branding) {
            this.branding = branding;
            return this;
        }

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Configuration build() {
            return new Configuration(branding, locale);
        }
    }
}
