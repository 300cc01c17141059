package cn.i5.bb.birthday.base

/**
 *  Description : 数据实体类封装
 */

class BaseRecordsBean<T>(val records: List<T>, val fonts: List<T>, val isLastPage: Boolean)
