/*
 * Holds a live id, an access token and a boolean flag, all starting empty, zero or false.
 */
package com.selvavio.chaozhi.api.bean

class VideoBean {
    var live_id: Int = 0
    var access_token: String = ""
    var isMt: Boolean = false
}
