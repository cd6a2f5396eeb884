/*
 * Single no-argument callback for a prompt dialog's dismissal.
 */
package zxdf.ookj.bvfr.interfaze;

/**
 *提示框Dismiss状态的监听
 */
public interface PromptDialogDismissListener {
	public void onDismiss();
}
