// Stand-in for CityPickerView (com.lljjcoder), written from the app's calls.
package com.lljjcoder.citywheel;

/** What the city picker shows: its title, button colours ("#RRGGBB") and the names it opens on. */
public class CityConfig {

    /** Only the three-level wheel (province, city, district) is used. */
    public enum WheelType {
        /**
         * The library's WheelType also has province-only and province-city levels; this stub
         * declares only the three-level one.
         */
        PRO_CITY_DIS
    }

    public final String cancelTextColor;
    public final String confirmTextColor;
    public final String title;
    public final String province;
    public final String city;
    public final String district;

    private CityConfig(Builder b) {
        cancelTextColor = b.cancelTextColor;
        confirmTextColor = b.confirmTextColor;
        title = b.title;
        province = b.province;
        city = b.city;
        district = b.district;
    }

    public static class Builder {
        private String cancelTextColor;
        private String confirmTextColor;
        private String title;
        private String province;
        private String city;
        private String district;

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /**
         * The type is ignored here and the picker always shows three wheels, while the library's
         * Builder keeps it and shows fewer levels for the shorter types.
         */
        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
