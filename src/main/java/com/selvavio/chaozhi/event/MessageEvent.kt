/*
 * An event carrying the two counts msgUnread and serviceNum, fixed when it is constructed.
 */
package com.selvavio.chaozhi.event

class MessageEvent(val msgUnread: Int, val serviceNum: Int)
