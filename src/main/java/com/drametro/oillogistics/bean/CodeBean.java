/*
 * Declares an empty class with no fields, methods or state.
 */
package com.drametro.oillogistics.bean;

public class CodeBean {
}
