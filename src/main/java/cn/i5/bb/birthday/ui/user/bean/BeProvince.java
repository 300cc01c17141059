/*
 * Holds a province name and its list of cities; each CityBean holds only a name. Both are
 * Serializable, so a whole province can be passed as one value.
 */
package cn.i5.bb.birthday.ui.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One province of assets/province.json with its cities.
 */
public class BeProvince implements Serializable {

    private String name;

    /**
     * Stays null until set; no empty list is made.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
