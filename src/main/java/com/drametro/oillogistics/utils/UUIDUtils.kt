/*
 * Returns the stored UUID from MMKVUtils after copying it into the "UUID" store.
 */
package com.drametro.oillogistics.utils

import com.drametro.oillogistics.ext.openMmkv

object UUIDUtils {

    @JvmStatic
    fun getUUID(): String {

        val uuid = MMKVUtils.getUuid()!!

        openMmkv("UUID").putString("uuid", uuid)

        return uuid
    }


}
