/*
 * Wraps the list of product groups, starting empty rather than null.
 */
package com.drametro.oillogistics.bean

class OilProductRootBean {
    var oil_product: MutableList<OilProductBean> = mutableListOf()
}
