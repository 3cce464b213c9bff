/*
 * Shows the screen for ending an unemployment plan. onCreate binds the views, wires
 * IdlenessFinishClickListener to the confirm button and calls startRequest, which runs
 * IdlenessFinishTask. parseResult turns the reply into an ApiResult and builds items, a list of
 * IdlenessItem options, from the reply's "array". The fields are package-visible so the task and
 * listener can share them.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdlenessFinishActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessFinishTask loadTask;
	/**
	 * Holds IdlenessItem entries and is replaced only when a reply has a non-empty "array";
	 * otherwise the earlier list stays.
	 */
	List items;
	Spinner resultSpinner;
	EditText timeInput;
	ArrayAdapter adapter;
	LinearLayout timeLayout,resultLayout;
	Button submitButton;
	boolean submittingReason=false;
	String statusCode="0";
	/**
	 * Each array element is read as a string and parsed again as a JSON object, so elements can be
	 * nested objects or JSON-encoded strings. For example, {"name":"A","value":"2"} gives an item
	 * with title "A" and code "2". An element without "name" or "value" throws; the exception is
	 * caught, so items keeps the entries added before it.
	 */
	final ApiResult parseResult(String jsonString) {
		ApiResult result = new ApiResult();
		if (jsonString != null && !jsonString.equals("")) {
			try {
				JSONObject json = new JSONObject(jsonString);
				result.setResult(json.optString("result"));
				result.setDescription(json.optString("description"));
				if (json.has("bean")) {
					result.setBean(json.optString("bean"));
				}
				if(json.has("array")){
					String array=json.optString("array");
					if(array!=null&& !array.equals("")) {
						items = new ArrayList();
						JSONArray arr = new JSONArray(array);
						for (int i = 0; i < arr.length(); i++) {
							JSONObject obj=new JSONObject(arr.getString(i));
							IdlenessItem item=new IdlenessItem(this);
							item.setTitle(obj.getString("name"));
							item.setCode(obj.getString("value"));
							items.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * An unfinished earlier task is cancelled before a new one starts, so only the latest
	 * request's reply reaches onPostExecute.
	 */
	final void startRequest() {
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        loadTask = new IdlenessFinishTask(this, (byte) 0);
        loadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.idleness_finish);
		timeLayout=(LinearLayout)findViewById(R.id.ll_time);
		resultLayout=(LinearLayout)findViewById(R.id.ll_result);
		resultSpinner=(Spinner)findViewById(R.id.sn_result);
		timeInput=(EditText)findViewById(R.id.et_time);
		loadingView=findViewById(R.id.layoutLoading);
		titleControl=(TitleControl)findViewById(R.id.tc);
		submitButton=(Button)findViewById(R.id.btn_submit);
		titleControl.setTitle("失业计划终止");
		titleControl.setRightVisibility(View.VISIBLE);
        submitButton.setText("确认终止");
		submitButton.setOnClickListener(new IdlenessFinishClickListener(this));
		startRequest();
	}
}
