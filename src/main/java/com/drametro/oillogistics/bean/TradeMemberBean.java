/*
 * Represents a member by name and invite code with a selected flag, and supplies the name as the
 * text a picker view shows through IPickerViewData.
 */
package com.drametro.oillogistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class TradeMemberBean implements IPickerViewData {
    private String member_name;
    private String member_invite_code;

    public boolean selected;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_invite_code() {
        return member_invite_code;
    }

    public void setMember_invite_code(String member_invite_code) {
        this.member_invite_code = member_invite_code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns member_name unchanged, so a null name reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return member_name;
    }
}
