/*
 * A category row with child rows, both implementing MultiTextEntity through getPickerViewText,
 * which returns name and so gives null when name is unset.
 */
package com.drametro.oillogistics.bean;

import java.util.List;

/**
 * Product class with its children; selected marks the picked row.
 */
public class ProductClassFSResponsse implements MultiTextEntity {

    private int id;
    private int pid;
    private String name;
    private List<ChildBean> child;
    /**
     * selected is a public field with no accessor, so it can be changed directly; the parent's
     * flag is independent of each child's.
     */
    public boolean selected;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean implements MultiTextEntity {

        private int id;
        private String name;
        /**
         * Each child holds its own selected flag; setting one does not clear the others.
         */
        public boolean selected;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
