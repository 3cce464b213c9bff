/*
 * Shows the self-service check-out page: onCreate sets the title and button text, wires
 * IdlenessCheckOutClickListener and starts IdlenessCheckOutTask, which fills the page. parseResult
 * turns the server's JSON text into an ApiResult, and loadingView is package-visible for the task.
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

public class IdlenessCheckOutActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessCheckOutTask loadTask;
	private View.OnClickListener clickListener=new IdlenessCheckOutClickListener(this);
	private Button submitButton;
	/**
	 * Null or empty input returns an ApiResult with nothing set. optString turns absent
	 * "result"/"description" into "", and bean is copied only when the key exists. A JSONException
	 * is caught, leaving the result unset.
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
		setContentView(R.layout.quwai_zhizhu);
		titleControl=(TitleControl)findViewById(R.id.tc);
		titleControl.setTitle("失业自助登记");
		loadingView=findViewById(R.id.layoutLoading);
		submitButton=(Button)findViewById(R.id.btn_submit);
		// The button text is set in code, overriding whatever the layout declares.
		submitButton.setText("确认无误");
		submitButton.setOnClickListener(clickListener);
		titleControl.setRightVisibility(View.VISIBLE);
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        // A fresh task each time, because an AsyncTask runs at most once.
        loadTask = new IdlenessCheckOutTask(this, (byte) 0);
        loadTask.execute();
	}
}
