/*
 * Carries one shortcut tile's name, two image fields and its target data, all read-only; being
 * Serializable, it can be written out whole only if ParamsBean is serializable too.
 */
package com.drametro.oillogistics.bean.main;

import com.drametro.oillogistics.bean.ParamsBean;
import java.io.Serializable;
import java.util.List;

/**
 * A home shortcut tile; link_type, link and param say where a tap goes.
 */
public class QuickLink implements Serializable {

    private String name;
    private String image;
    private String icon_image;
    private String link_type;
    private String link;
    /**
     * The getter hands back this same list, not a copy.
     */
    private List<ParamsBean> param;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink() {
        return link;
    }

    public List<ParamsBean> getParam() {
        return param;
    }
}
