/*
 * Combines a station with its gun list and two service fee records.
 */
package com.drametro.oillogistics.bean

data class OilStationDetailsBean(var station: OilStationBean, var gun: MutableList<OilGunBean>,
                                 var carrier: ServiceFee,var platform: ServiceFee)
