/*
 * Checks that SPUtils.put with a double stores a value getString reads back as its decimal text,
 * and that getString returns null for a key that was never stored.
 */
package siji.daolema.cn.siji.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredDoubleReadsBackAsText() {
        SPUtils.put(context, "LATITUDE", 26.58);
        assertEquals("26.58", SPUtils.getString(context, "LATITUDE"));
        assertNull(SPUtils.getString(context, "LONGITUDE"));
    }
}
