/*
 * Shows the result page of an unemployment-benefit application: onCreate sets the title and button
 * text, wires IdlenessApplyClickListener and starts IdlenessApplyTask to fill the page.
 * parseResult converts the JSON reply into an ApiResult, and loadingView is package-visible so the
 * task can reach it.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class IdlenessApplyActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessApplyTask loadTask;
	private View.OnClickListener clickListener=new IdlenessApplyClickListener(this);
	private Button submitButton;
	/**
	 * Null or empty input gives an ApiResult with nothing set. Absent "result"/"description"
	 * become "", and bean is set only when present. Malformed JSON is caught and also leaves the
	 * result unset.
	 */
	static ApiResult parseResult(String jsonString) {
		ApiResult result = new ApiResult();
		if (jsonString != null && !jsonString.equals("")) {
			try {
				JSONObject json = new JSONObject(jsonString);
				result.setResult(json.optString("result"));
				result.setDescription(json.optString("description"));
				if (json.has("bean")) {
					result.setBean(json.optString("bean"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout is shared with IdlenessInfoActivity, so the title and button text are set in
		// code below to tell the two screens apart.
		setContentView(R.layout.idleness_info);
		titleControl=(TitleControl)findViewById(R.id.tc);
		titleControl.setTitle("失业待遇申请结果");
		loadingView=findViewById(R.id.layoutLoading);
		submitButton=(Button)findViewById(R.id.btn_submit);
		submitButton.setText("立即进行本月失业金登记");
		submitButton.setOnClickListener(clickListener);
		titleControl.setRightVisibility(View.VISIBLE);
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        // The byte argument only picks the task's constructor; its value is not used here.
        loadTask = new IdlenessApplyTask(this, (byte) 0);
        loadTask.execute();
	}
}
