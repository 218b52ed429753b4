/*
 * Holds two nullable lists, products and teachers, both null until assigned, so readers must check
 * for null.
 */
package com.selvavio.chaozhi.api.response

import com.selvavio.chaozhi.api.bean.ProductBean
import com.selvavio.chaozhi.api.bean.TeacherBean

class HomeCategoryResponse {
    var products: ArrayList<ProductBean>? = null
    var teachers: List<TeacherBean>? = null
}
