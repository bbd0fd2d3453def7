/*
 * Holds one slide's id, image, link and link type, all as strings.
 */
package com.drametro.oillogistics.bean.gasstationbean

class SlideBean (
     var id: String,
     var image: String,
     var link: String,
     var link_type: String
)
