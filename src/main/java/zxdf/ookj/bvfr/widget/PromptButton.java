package zxdf.ookj.bvfr.widget;

/**
 *提示框按钮
 */
public class PromptButton {
}
