package com.drametro.oillogistics.other.map

/**
 * data of the /api/index/track reply (the saved track record); NaviMapActivity only waits for it.
 */
class TrackIdBean
