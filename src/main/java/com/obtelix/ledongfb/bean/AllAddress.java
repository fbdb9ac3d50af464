/*
 * Holds province and city lists as two nested levels, each entry carrying a region code and a
 * name. There are no setters, so values are only read through getters.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//省市数据(assets中的city.json/citys.json)
public class AllAddress {

    /**
     * Stays null until filled from outside, since nothing in this class assigns it.
     */
    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

        private String regionCode;
        private String regionName;
        private List<CitysBean> citys;

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        /**
         * This province's cities, null when none were supplied.
         */
        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {

            private String regionCode;
            private String regionName;

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionName() {
                return regionName;
            }
        }
    }
}
