package zxdf.ookj.bvfr.utils.permission;

/**
 *
 *权限系统设置回调接口
 */

public interface PermissionSystemSettingCallback {

    /**
     * 从系统设置权限成功
     */
    void onSuccess();

    /**
     * 从系统设置权限失败
     */
    void onFail();
}
