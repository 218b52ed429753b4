/*
 * Mutable holder for one news item: an integer id that starts at zero and four text fields that
 * start empty.
 */
package com.selvavio.chaozhi.api.bean

class NewBean {
    var id: Int = 0
    var img: String = ""
    var ct: String = ""
    var title: String = ""
    var subtitle: String = ""
}
