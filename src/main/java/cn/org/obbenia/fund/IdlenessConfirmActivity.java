/*
 * Shows the screen where the user enters a phone number before applying. onCreate hides the
 * content area and starts IdlenessConfirmTask. Submit goes to ConfirmClickListener, which
 * validates mobileInput and moves on to IdlenessInfoActivity. The view fields are package-visible
 * so these helper classes can reach them.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class IdlenessConfirmActivity extends WebPageActivity {
	View loadingView;
	private TitleControl titleControl;
	private IdlenessConfirmTask loadTask;
	private View.OnClickListener clickListener=new ConfirmClickListener(this);
	private Button submitButton;
	EditText mobileInput;
	TextView descriptionView;
	View contentView;
	/**
	 * Null or empty text gives an ApiResult with nothing set. Absent "result"/"description" become
	 * "", and bean is set only when present. Malformed JSON is caught, leaving the result unset.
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
		setContentView(R.layout.idleness_confirm);
		titleControl=(TitleControl)findViewById(R.id.tc);
		loadingView=findViewById(R.id.layoutLoading);
		contentView=findViewById(R.id.layoutContent);
		mobileInput=(EditText)findViewById(R.id.et_mobile);
		descriptionView=(TextView)findViewById(R.id.tv_describe);
		submitButton=(Button)findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(clickListener);
		titleControl.setRightVisibility(View.VISIBLE);
		// INVISIBLE keeps the content's layout space while hiding it, so the form stays hidden
		// until other code makes it visible.
		contentView.setVisibility(View.INVISIBLE);
        if(loadTask!=null&&loadTask.getStatus()!=AsyncTask.Status.FINISHED){
        	loadTask.cancel(true);
		}
        // The byte argument only selects the task constructor.
        loadTask = new IdlenessConfirmTask(this, (byte) 0);
        loadTask.execute();
	}
}
