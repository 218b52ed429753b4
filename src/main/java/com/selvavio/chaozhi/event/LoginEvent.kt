/*
 * An event with no payload; receivers act on its type alone.
 */
package com.selvavio.chaozhi.event

class LoginEvent
