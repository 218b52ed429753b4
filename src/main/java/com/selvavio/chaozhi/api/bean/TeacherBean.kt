/*
 * Mutable holder for one teacher: an integer id that starts at zero and three text fields that
 * start empty.
 */
package com.selvavio.chaozhi.api.bean

class TeacherBean {
    var id: Int = 0
    var name: String = ""
    var info: String = ""
    var photo: String = ""
}
