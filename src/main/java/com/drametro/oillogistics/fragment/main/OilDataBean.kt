package com.drametro.oillogistics.fragment.main

import com.drametro.oillogistics.bean.YIndexBean

/**
 * An oil-price entry of the home page: the same record as YIndexBean.
 */
typealias OilDataBean = YIndexBean
