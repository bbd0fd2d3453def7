/*
 * Holds a push's extra data as parsed from JSON: an outer wrapper with one param object, whose
 * fields are filled by name through the setters.
 */
package com.drametro.oillogistics.event;

import com.drametro.oillogistics.bean.ParamsBean;
import java.util.List;

/**
 * Push extras, parsed with fastjson, which fills through the setters.
 */
public class JPushReceiverBean {

    /**
     * Null when the JSON has no param key, so readers must check before calling its getters.
     */
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Static, so it can be created without an enclosing JPushReceiverBean instance.
     */
    public static class ParamBean {

        private int type;
        private String id;
        private String title;
        private String content;
        private String time;
        /**
         * Underscore names keep the property names identical to the JSON keys, since the setter
         * name decides the key.
         */
        private String link_type;
        private String link;
        /**
         * Same key name as the outer param, but a list of ParamsBean one level deeper.
         */
        private List<ParamsBean> param;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<ParamsBean> getParam() {
            return param;
        }

        public void setParam(List<ParamsBean> param) {
            this.param = param;
        }
    }
}
