/*
 * Holds two nullable lists of BannerBean, both null until assigned.
 */
package com.selvavio.chaozhi.api.response

import com.selvavio.chaozhi.api.bean.BannerBean

class HomeResponse {
    var banners: List<BannerBean>? = null
    var splashs: List<BannerBean>? = null
}
