package com.drametro.oillogistics.customview.loadcircle;

import android.util.Property;

/**
 * An abstract class to use for Float-valued Property instances.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

  /**
   * @param name the name of the property.
   */
  public FloatProperty(String name) {
    super(Float.class, name);
  }

  /**
   * Set the value represented by the property.
   * @param object the object on which the property is set.
   * @param value the new value of the property.
   */
  @Override
  public final void set(T object, Float value) {
    // A null value fails with NullPointerException when unboxed here, before setValue runs.
    setValue(object, value);
  }

  /**
   * Subclasses receive a primitive float and never deal with the boxed Float.
   */
  public abstract void setValue(T object, float value);
}
