/*
 * Groups the login, verification-code and password-reset POST calls. The logins return a Driver
 * list inside CommonRet, while the code and reset calls return a bare YanzhengmaBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.Driver;
import siji.daolema.cn.siji.bean.YanzhengmaBean;

public interface IUser {
    /**
     * The argument valiCode carries the verification code and is sent as vali_code. account
     * is sent as user_uname.
     */
    @Post("app$common/loginByValiCode")
    CommonRet<List<Driver>> loginByValiCode(@Param("user_uname") String account, @Param("vali_code") String valiCode, @Param("user_state") String user_state);

    /**
     * This is the password login, with the same reply shape as loginByValiCode but with user_pwd
     * in place of vali_code.
     */
    @Post("app$common/login")
    CommonRet<List<Driver>> loginForDriver(@Param("user_uname") String account, @Param("user_pwd") String password, @Param("user_state") String user_state);

    /**
     * Unlike the other calls, user_state is an int here, so the caller passes a number rather than
     * a String.
     */
    @Post("app$common/getLoginVeriCode")
    YanzhengmaBean loginVeriCode(@Param("user_phone") String user_phone, @Param("user_state") int user_state);

    @Post("app$common/resetPwd")
    YanzhengmaBean resetPwd(@Param("user_uname") String user_uname, @Param("user_state") String user_state, @Param("password") String password, @Param("vali_code") String vali_code);

    @Post("app$register/getVeriCode")
    YanzhengmaBean yanZhengMa(@Param("user_phone") String user_phone);

}
