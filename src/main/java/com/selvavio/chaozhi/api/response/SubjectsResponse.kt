/*
 * Holds an integer id and a name, starting at zero and empty.
 */
package com.selvavio.chaozhi.api.response

class SubjectsResponse {
    var id: Int = 0
    var name: String = ""
}
