package cn.i5.bb.birthday.base.bean

/**
 * The empty payload ({}) of calls whose answer carries no data.
 */
class DataBase
