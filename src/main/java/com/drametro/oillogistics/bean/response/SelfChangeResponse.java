/*
 * Empty response type that declares no fields or methods.
 */
package com.drametro.oillogistics.bean.response;

public class SelfChangeResponse {
}
