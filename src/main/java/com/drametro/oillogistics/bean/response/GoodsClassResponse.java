/*
 * Empty response type with no fields or methods of its own.
 */
package com.drametro.oillogistics.bean.response;

public class GoodsClassResponse {
}
