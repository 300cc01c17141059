package cn.i5.bb.birthday.base.bean

/**
 * A located place as posted on the "get_location" bus; provide is the province.
 */
class Lcation(
    var provide: String? = null,
    var city: String? = null
)
