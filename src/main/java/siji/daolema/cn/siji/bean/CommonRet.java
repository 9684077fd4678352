/*
 * Public-field wrapper: payload of type T, count, text and success flag.
 */
package siji.daolema.cn.siji.bean;

public class CommonRet<T> {
    public T data;
    public int count;
    public String text;
    public boolean success;
}
