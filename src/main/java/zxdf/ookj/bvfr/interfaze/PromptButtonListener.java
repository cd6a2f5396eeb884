/*
 * Receives the PromptButton a user clicked in a prompt dialog.
 */
package zxdf.ookj.bvfr.interfaze;

import zxdf.ookj.bvfr.widget.PromptButton;

/**
 *提示框按钮的点击监听
 */
public interface PromptButtonListener {
	public void onClick(PromptButton button);
}
