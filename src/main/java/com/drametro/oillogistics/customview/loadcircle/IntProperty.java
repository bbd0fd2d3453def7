package com.drametro.oillogistics.customview.loadcircle;

import android.util.Property;

/**
 * An abstract class to use for Int-valued Property instances.
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

  /**
   * @param name the name of the property.
   */
  public IntProperty(String name) {
    super(Integer.class, name);
  }

  /**
   * Set the value represented by the property.
   * @param object the object on which the property is set.
   * @param value the new value of the property.
   */
  @Override
  public final void set(T object, Integer value) {
    // A null value fails with NullPointerException when unboxed here, before setValue runs.
    setValue(object, value);
  }

  /**
   * Subclasses receive a primitive int and never deal with the boxed Integer.
   */
  public abstract void setValue(T object, int value);
}
