/*
 * Shows the check-out confirmation page, with an optional step to pay for a chosen month. onCreate
 * binds the views and calls startRequest, which runs CheckOutConfirmTask. That task reads paying
 * and monthSpinner, calls parseResult to fill months, and then shows or hides the month controls.
 * The pay button is handled by IdlenessCheckOutConfirmClickListener, and the fields are
 * package-visible so these helpers can share them.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdlenessCheckOutConfirmActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private CheckOutConfirmTask loadTask;
	private Button payButton;
	Spinner monthSpinner;
	/**
	 * A raw list of month strings from the last reply carrying a non-empty "array"; a reply
	 * without one keeps the previous list.
	 */
	List months;
	TextView monthPromptView,monthHintView;
	RelativeLayout monthLayout;
	/**
	 * Chooses the pay endpoint over the confirm endpoint; CheckOutConfirmTask sets it back to
	 * false after a successful payment.
	 */
	boolean paying=false;
	/**
	 * This is an instance method, not static, because it also writes months. If an array entry
	 * fails to parse, months keeps the entries added before it, and result/description stay set.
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
						months = new ArrayList();
						JSONArray arr = new JSONArray(array);
						for (int i = 0; i < arr.length(); i++) {
							months.add(arr.getString(i));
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
	 * An unfinished earlier task is cancelled, so its onPostExecute does not run and cannot apply
	 * a stale reply over the new one.
	 */
	final void startRequest() {
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        loadTask = new CheckOutConfirmTask(this, (byte) 0);
        loadTask.execute();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.idleness_checkout_confirm);
		titleControl=(TitleControl)findViewById(R.id.tc);
		titleControl.setTitle("失业自助登记");
		loadingView=findViewById(R.id.layoutLoading);
		payButton=(Button)findViewById(R.id.btn_pay);
		monthSpinner=(Spinner)findViewById(R.id.sn_month);
		monthPromptView=(TextView)findViewById(R.id.tv_zc);
		monthHintView=(TextView)findViewById(R.id.tv_dy);
		monthLayout=(RelativeLayout)findViewById(R.id.rl_zc);
		payButton.setOnClickListener(new IdlenessCheckOutConfirmClickListener(this));
		titleControl.setRightVisibility(View.VISIBLE);
		startRequest();
	}
}
