package com.drametro.oillogistics.ext

import com.tencent.mmkv.MMKV

/**
 * The MMKV store of that id; without one, the default store.
 */
fun openMmkv(id: String? = null): MMKV =
    if (id.isNullOrEmpty()) MMKV.defaultMMKV() else MMKV.mmkvWithID(id)

/**
 * The text kept under key, "" when there is none.
 */
fun MMKV.getValue(key: String): String? = decodeString(key, "")
