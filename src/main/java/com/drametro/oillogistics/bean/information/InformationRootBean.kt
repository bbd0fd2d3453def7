/*
 * Groups two lists of InformationBean items, hot_module_list and web_list, under one root object.
 */
package com.drametro.oillogistics.bean.information

data class InformationRootBean(
    var hot_module_list: List<InformationBean>,
    var web_list: List<InformationBean>
)
