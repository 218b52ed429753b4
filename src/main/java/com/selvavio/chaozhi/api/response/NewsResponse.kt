/*
 * Holds one page of news rows as a nullable list, and a total count that starts at zero.
 */
package com.selvavio.chaozhi.api.response

import com.selvavio.chaozhi.api.bean.NewBean

class NewsResponse {
    var rows: ArrayList<NewBean>? = null
    var total: Int = 0
}
