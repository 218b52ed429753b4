/*
 * Mutable holder for one product: integer id and review count start at zero, texts start empty.
 */
package com.selvavio.chaozhi.api.bean

class ProductBean {
    var id: Int = 0
    var img: String = ""
    var price: String = ""
    var name: String = ""
    var sub_name: String = ""
    var review_num: Int = 0
}
