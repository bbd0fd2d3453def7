/*
 * A friend row whose fields are read-only except is_agree. top and bottom are plain booleans,
 * false unless filled reflectively.
 */
package com.drametro.oillogistics.bean;

public class FriendBean {

    private int fid;
    private String face;
    private String nickname;
    private String relname;
    private int is_agree;
    private int new_friend;
    private boolean top;
    private boolean bottom;

    public int getFid() {
        return fid;
    }

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRelname() {
        return relname;
    }

    public int getIs_agree() {
        return is_agree;
    }

    /**
     * Writes only is_agree; no other field of the bean changes.
     */
    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public int getNew_friend() {
        return new_friend;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isBottom() {
        return bottom;
    }
}
