package com.drametro.oillogistics.baiduface.utils;

import java.text.ParseException;

/**
 * The ID number check of the face flow; the same rules as utils.IDCardUtil, which does the work.
 */
public class IDCardUtil {

    /** "该身份证有效" for a valid number, otherwise the reason it fails. */
    public static String iDCardValidate(String idCard) throws ParseException {
        return com.drametro.oillogistics.utils.IDCardUtil.iDCardValidate(idCard);
    }
}
