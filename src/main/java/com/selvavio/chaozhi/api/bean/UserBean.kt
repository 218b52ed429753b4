/*
 * Holds a user with a nested purchase holder, which itself holds a list of chat entries. Every
 * field starts as an empty string, zero or an empty container, not null.
 */
package com.selvavio.chaozhi.api.bean

class UserBean {
    var head_img_url: String = ""
    var phone: String = ""
    var purchase: PurchaseBean = PurchaseBean()
}

class PurchaseBean {
    @get:JvmName("getIs_purchase")
    var is_purchase: Int = 0
    var chat: ArrayList<ChatBean> = ArrayList()

    class ChatBean {
        var chat_url: String = ""
    }
}
