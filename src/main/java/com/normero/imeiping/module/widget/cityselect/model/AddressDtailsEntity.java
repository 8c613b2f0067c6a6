package com.normero.imeiping.module.widget.cityselect.model;

import java.io.Serializable;
import java.util.List;

/**
 * The Result of address.txt: the provinces, each with its cities. Field names are the JSON keys.
 */
public class AddressDtailsEntity implements Serializable {
    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity implements Serializable {
        public List<ProvinceEntity> Province;
    }

    public static class NameId implements Serializable {
        public String name;
        public String id;
    }

    public static class ProvinceEntity implements Serializable {
        public NameId province;
        public List<CityEntity> citys;

        public static class CityEntity implements Serializable {
            public NameId city;
        }
    }
}
