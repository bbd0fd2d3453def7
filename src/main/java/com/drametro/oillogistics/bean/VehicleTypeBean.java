/*
 * A list of vehicle-type rows; each row's id and name are read-only, while select starts false and
 * is written only by setSelect.
 */
package com.drametro.oillogistics.bean;

import java.util.List;

public class VehicleTypeBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, null when unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
