/*
 * Holds a response with an int status, a message, an int time and a DataBean, all as public fields
 * read and written directly. DataBean's all list holds ThreeCityBean nodes and its second list
 * holds TwoCityBean nodes, and each node lists children of its own type. getPickerViewText returns
 * a node's name as its display text. toString on each level calls toString on its children, so
 * printing the outer object prints every node in both trees.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class AllCityBean implements Serializable {

    public int status;
    public String msg;
    /**
     * data is null until assigned, and toString then prints null for it.
     */
    public DataBean data;
    public int time;

    @Override
    public String toString() {
        return "AllCityBean{" +
            "status=" + status +
            ", msg='" + msg + '\'' +
            ", data=" + data +
            ", time=" + time +
            '}';
    }

    public static class DataBean implements Serializable {
        public List<ThreeCityBean> all;
        public List<TwoCityBean> second;

        @Override
        public String toString() {
            return "DataBean{" +
                "all=" + all +
                ", second=" + second +
                '}';
        }

        /**
         * children holds nodes of the same type, so the tree can nest to any depth. upid is
         * stored, but nothing here links it to a parent's id.
         */
        public static class ThreeCityBean implements MultiTextEntity, Serializable {

            public int id;
            public int upid;
            public String code;
            public String name;
            public List<ThreeCityBean> children;
            public boolean selected;
            public String latitude;
            public String longitude;

            /**
             * toString leaves out latitude and longitude, so two nodes that differ only in
             * coordinates print the same.
             */
            @Override
            public String toString() {
                return "ThreeCityBean{" +
                    "id=" + id +
                    ", upid=" + upid +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", children=" + children +
                    ", selected=" + selected +
                    '}';
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }

        /**
         * Same fields and behaviour as ThreeCityBean but a separate type, so a list of one cannot
         * hold the other.
         */
        public static class TwoCityBean implements MultiTextEntity, Serializable {

            public int id;
            public int upid;
            public String code;
            public String name;
            public List<TwoCityBean> children;
            public boolean selected;
            public String latitude;
            public String longitude;

            @Override
            public String toString() {
                return "TwoCityBean{" +
                    "id=" + id +
                    ", upid=" + upid +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", children=" + children +
                    ", selected=" + selected +
                    '}';
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
