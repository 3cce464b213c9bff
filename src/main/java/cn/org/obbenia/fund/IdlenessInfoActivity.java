/*
 * Shows the applicant's details for the phone number passed in by ConfirmClickListener. onCreate
 * reads that number into mobile, wires IdlenessInfoClickListener to submit and starts
 * IdlenessInfoTask to fill the page. parseResult converts the JSON reply into an ApiResult.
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

public class IdlenessInfoActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessInfoTask loadTask;
	private View.OnClickListener clickListener=new IdlenessInfoClickListener(this);
	private Button submitButton;
	String mobile;
	/**
	 * Null or empty input returns an ApiResult with nothing set. Absent "result"/"description"
	 * become "", and bean is set only if present. A JSONException is caught, leaving the result
	 * unset.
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
		setContentView(R.layout.idleness_info);
		// Precondition: the starting Intent must carry extras, because getExtras() is null
		// otherwise and this line throws. Without a "mobile" key, mobile is null.
		mobile=getIntent().getExtras().getString("mobile");
		titleControl=(TitleControl)findViewById(R.id.tc);
		loadingView=findViewById(R.id.layoutLoading);
		submitButton=(Button)findViewById(R.id.btn_submit);
        // This layout is shared with IdlenessApplyActivity, so the button text is set in code.
        submitButton.setText("以上信息无误，确认申请");
		submitButton.setOnClickListener(clickListener);
		titleControl.setRightVisibility(View.VISIBLE);
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        loadTask = new IdlenessInfoTask(this, (byte) 0);
        loadTask.execute();
	}
}
