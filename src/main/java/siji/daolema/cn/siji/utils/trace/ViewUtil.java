/*
 * An empty class with no members or behaviour.
 */
package siji.daolema.cn.siji.utils.trace;

public class ViewUtil {
}
