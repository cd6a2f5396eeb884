package zxdf.ookj.bvfr.utils.permission;

import java.io.Serializable;

/**
 *权限请求回调接口
 */

public interface PermissionCallback extends Serializable {
    /**
     * 用户完成选择
     */
    void onFinish(boolean isAllDeny);

    /**
     * 用户取消授权
     */
    void onDeny(String permission, int position);

    /**
     * 用户授权
     */
    void onGuarantee(String permission, int position, boolean isRational);

    /**
     * 用户关闭请求框
     */
    void onClose();
}
