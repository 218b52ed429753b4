/*
 * Holds three integer counters, each starting at zero until assigned.
 */
package com.selvavio.chaozhi.api.bean

class NotifyBean {
    var teacher_unread: Int = 0
    var msg_unread: Int = 0
    var service_num: Int = 0
}
