/*
 * Saves a line with one POST of eleven String fields and returns an EditDeleteComBean inside
 * CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.EditDeleteComBean;

public interface BianjiLineNet {
    /**
     * All eleven values are Strings, including numeric ones such as line_km, line_price, min_day
     * and max_day, so callers format the numbers before calling.
     */
    @Post("app$line/save")
    CommonRet<EditDeleteComBean> bianJi(@Param("line_name") String line_name, @Param("begin_area_id") String begin_area_id, @Param("end_area_id") String end_area_id,
                                        @Param("line_km") String line_km, @Param("line_price") String line_price, @Param("min_day") String min_day, @Param("max_day") String max_day,
                                        @Param("remark") String remark, @Param("carrier_id") String carrier_id, @Param("driver_id") String driver_id, @Param("is_current") String is_current);
}
