/*
 * Lifecycle pair: initialize sets up, release tears down.
 */
package zxdf.ookj.bvfr.widget;

/**
 *管理接口
 */

public interface ManagerInterface {
    public void initialize();
    public void release();
}
