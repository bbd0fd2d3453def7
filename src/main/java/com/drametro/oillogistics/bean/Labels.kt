/*
 * Declares an empty class with no properties or members.
 */
package com.drametro.oillogistics.bean

class Labels
