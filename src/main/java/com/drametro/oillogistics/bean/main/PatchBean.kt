/*
 * Both fields are mutable and start as empty strings, so the bean can be built without arguments.
 */
package com.drametro.oillogistics.bean.main

/**
 * 修复包bean
 */
class PatchBean {
    var apply_patch_version: String = ""
    var apply_patch_patch_link: String = ""
}
