/*
 * Holds a single token string, which is empty when the constructor argument is omitted.
 */
package com.selvavio.chaozhi.api.response

class LoginResponse(var token: String = "")
