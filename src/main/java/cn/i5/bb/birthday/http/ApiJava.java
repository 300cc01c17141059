/*
 * Empty interface that declares no methods or constants.
 */
package cn.i5.bb.birthday.http;

public interface ApiJava {
}
