/*
 * Checks whether a region id is one of four fixed ids, accepting the id either as an Int or as a
 * String.
 */
package com.drametro.oillogistics.utils

import kotlin.jvm.JvmStatic

class JudgeUtils {
    companion object {

        @JvmStatic
        fun isMunicipalityCity(id: Int): Boolean {
            // An Int is compared by its decimal string form, so 19 and "19" give the same answer.
            return isMunicipalityCity(id.toString())
        }

        @JvmStatic
        fun isMunicipalityCity(id: String = ""): Boolean {
            // 判断直辖市区
            return "1" == id || "19" == id || "793" == id || "2248" == id
        }
    }
}
