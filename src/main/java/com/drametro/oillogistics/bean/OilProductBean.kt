/*
 * Groups oil products of one type, each with its own child entries.
 */
package com.drametro.oillogistics.bean

class OilProductBean(var type: String, var name: String, var children: List<OilProductInfoBean>)
