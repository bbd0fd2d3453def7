package com.drametro.oillogistics.bean.cardriverbean;

/**
 * A vehicle type tag. Types 1 to 9 carry a built-in name; equality is by type so that lists of tags
 * made apart still match.
 */
public class CarTypeBean {

    private int type;
    private String typename;
    private boolean select;

    private static final String[] NAMES = {"常温罐车", "保温罐车", "不锈钢罐车", "铝合金罐车", "碳钢罐车",
            "危化品罐车", "沥青罐车", "粉罐车", "其他"};

    /**
     * Type 0 has no name; callers set one (the load tag).
     */
    public CarTypeBean(int type) {
        this.type = type;
        if (type >= 1 && type <= NAMES.length) {
            typename = NAMES[type - 1];
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CarTypeBean && ((CarTypeBean) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }

    public int getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
