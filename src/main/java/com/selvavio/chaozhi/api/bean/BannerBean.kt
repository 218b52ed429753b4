/*
 * Mutable holder for an image, a parameter and a title, each defaulting to an empty string.
 */
package com.selvavio.chaozhi.api.bean

class BannerBean {
    var img: String = ""
    var param: String = ""
    var title: String = ""
}
