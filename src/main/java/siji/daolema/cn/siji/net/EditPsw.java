/*
 * Changes an account's password with one POST of the account, the old password and the new
 * password, and returns a bare EditpswBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.EditpswBean;

public interface EditPsw {
    @Post("app$account/updatePassword")
    EditpswBean editPsw(@Param("account") String account, @Param("old_password") String old_password, @Param("new_password") String new_password);
}
