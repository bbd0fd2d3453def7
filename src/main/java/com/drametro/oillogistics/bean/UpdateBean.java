/*
 * One boolean flag with a getter only; it reads false unless set reflectively.
 */
package com.drametro.oillogistics.bean;

public class UpdateBean {

    private boolean update;

    public boolean isUpdate() {
        return update;
    }
}
