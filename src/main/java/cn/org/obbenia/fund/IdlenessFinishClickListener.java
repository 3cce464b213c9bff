/*
 * Reads the chosen spinner title, maps it to the matching item's code in activity.statusCode, sets
 * submittingReason and then starts the activity's request.
 */
package cn.org.obbenia.fund;

import android.view.View;

/**
 * 确认完成按钮的点击事件监听器对象
 */
final class IdlenessFinishClickListener implements View.OnClickListener {
	private IdlenessFinishActivity activity;
	
	IdlenessFinishClickListener(IdlenessFinishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 获取用户选择的状态下拉框选项；选项未载入时无可提交
		if (activity.resultSpinner.getSelectedItem() == null) {
			return;
		}
		String result = activity.resultSpinner.getSelectedItem().toString();
		// The loop does not stop at a match, so the last item with that title wins; with no match,
		// statusCode keeps its previous value.
		for(int i=0; i<activity.items.size(); i++) {
			if(result.equals(((IdlenessItem) activity.items.get(i)).getTitle())) {
				// 找到选项的状态码
				activity.statusCode = ((IdlenessItem) activity.items.get(i)).getCode();
			}
		}
		System.out.println(activity.statusCode + "----" + result);
		activity.submittingReason = true;
		activity.startRequest();
	}
}
