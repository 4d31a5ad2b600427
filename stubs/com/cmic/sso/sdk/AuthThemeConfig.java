// Stand-in for the China Mobile one-key login SDK (not on any registry): the look of its sign-in page. The stand-in
// shows no page, so it keeps the options only.
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.LoginClickListener;

public class AuthThemeConfig {
    private final Builder builder;

    AuthThemeConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private int navTextColor, numberColor, numberSize, numFieldOffsetY, numFieldOffsetYB;
        private String logBtnText;
        private int logBtnOffsetY, logBtnOffsetYB, logBtnTextColor, privacyOffsetY, privacyOffsetYB;
        private boolean privacyState;
        private LoginClickListener logBtnClickListener;
        private int clauseBaseColor, clauseColor;

        public Builder setNavTextColor(int color) {
            navTextColor = color;
            return this;
        }

        public Builder setNumberColor(int color) {
            numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            numberSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            numFieldOffsetY = offset;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            numFieldOffsetYB = offset;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            logBtnOffsetY = offset;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            logBtnOffsetYB = offset;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            logBtnTextColor = color;
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            privacyOffsetY = offset;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            privacyOffsetYB = offset;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        /**
         * Never called here; the real SDK calls it around a tap on its login button.
         */
        public Builder setLogBtnClickListener(LoginClickListener listener) {
            logBtnClickListener = listener;
            return this;
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            clauseBaseColor = baseColor;
            this.clauseColor = clauseColor;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
