/*
 * Declares an empty public class with no fields or methods.
 */
package com.drametro.oillogistics;

public class DataBindingTriggerClass {
}
