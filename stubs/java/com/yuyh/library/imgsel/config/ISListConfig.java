// Stand-in for ImageSelector (com.yuyh.library.imgsel), written from the app's calls.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * Looks of the picker screen. Only single selection without camera or crop exists here, so the
 * camera, crop, multi-select, remember, max-count and button-colour settings are accepted and
 * have no effect.
 */
public class ISListConfig implements Serializable {

    public final String title;
    public final int titleColor;
    public final int titleBgColor;
    public final int statusBarColor;
    public final int backResId;

    private ISListConfig(Builder b) {
        title = b.title;
        titleColor = b.titleColor;
        titleBgColor = b.titleBgColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
    }

    public static class Builder {
        private String title = "图片";
        private int titleColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFF3F51B5;
        private int statusBarColor = 0xFF3F51B5;
        private int backResId;

        /**
         * The library's picker shows a camera entry when this is true; this stub ignores the
         * value, as it does the crop, multi-select, remember, max-count and button-colour
         * settings.
         */
        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            backResId = resId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
