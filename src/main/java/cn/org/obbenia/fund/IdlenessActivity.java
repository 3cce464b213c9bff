/*
 * Shows a web-page screen whose content comes from IdlenessPlanTipsTask, started in onCreate, with
 * its submit button wired to IdlenessClickListener. parseResult turns the server's JSON text into
 * an ApiResult for the task to use, and loadingView is left package-visible so helper classes can
 * hide it.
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

public class IdlenessActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessPlanTipsTask loadTask;
	private View.OnClickListener clickListener=new IdlenessClickListener(this);
	private Button submitButton;
	/**
	 * Null or empty input returns an ApiResult with nothing set. Missing "result" or "description"
	 * keys become "" through optString, and bean is set only when the key exists. Malformed JSON
	 * is caught and also yields an unset result.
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
		setContentView(R.layout.idleness);
		titleControl=(TitleControl)findViewById(R.id.tc);
		loadingView=findViewById(R.id.layoutLoading);
		submitButton=(Button)findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(clickListener);
		titleControl.setRightVisibility(View.VISIBLE);
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        // A new task is created each time, since an AsyncTask instance can be executed only once.
        loadTask = new IdlenessPlanTipsTask(this);
        loadTask.execute();
	}
}
