/*
 * Marker event with no data; its type alone carries the signal.
 */
package com.drametro.oillogistics.event;

public class SelectAddressEvent {
}
