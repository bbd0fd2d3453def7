/*
 * Holds a count and a list of TruckInfoBean tracks; counts is not derived from the size of tracks.
 */
package com.drametro.oillogistics.bean

import java.util.ArrayList

class TruckMapShowValueBean {
    var counts = 0
    var tracks: List<TruckInfoBean> = ArrayList<TruckInfoBean>()
}
