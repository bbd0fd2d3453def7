/*
 * Two-level name tree: each DataBean has a name and a list of ChildBean entries, each with its own
 * name, and values are only read through getters.
 */
package com.drametro.oillogistics.bean.response;

import java.util.List;

public class ProductClassResponsse {

    public static class DataBean {

        private String name;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
