/*
 * Declares the single int constant _all, equal to 0.
 */
package com.drametro.oillogistics;

public class BR {
  public static final int _all = 0;
}
