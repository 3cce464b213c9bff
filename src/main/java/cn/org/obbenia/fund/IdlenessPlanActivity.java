/*
 * Shows the unemployment plan lookup page: onCreate sets the title and starts
 * IdlenessPlanLoadTask, which fills the page. parseResult turns the server's JSON text into an
 * ApiResult, and loadingView is package-visible so the task can hide it.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class IdlenessPlanActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessPlanLoadTask loadTask;
	/**
	 * Null or empty input gives an ApiResult with nothing set. Absent "result"/"description"
	 * become "" via optString, and bean is copied only when the key exists. Malformed JSON is
	 * caught and leaves the result unset.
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
		setContentView(R.layout.quwai);
		loadingView=findViewById(R.id.layoutLoading);
		titleControl=(TitleControl)findViewById(R.id.tc);
        titleControl.setTitle("失业计划查询");
		titleControl.setRightVisibility(View.VISIBLE);
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        // A new task each time, since an AsyncTask instance cannot be executed twice.
        loadTask = new IdlenessPlanLoadTask(this);
        loadTask.execute();
	}
}
