/*
 * Form tip page that shows the title bar's right-hand control, starts a QuWaiTipLoadTask and
 * routes the submit button to a QuWaiTipClickListener. Its static parseResult has the same logic
 * as QuWaiActivity.parseResult.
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

/**
 * 提取管理中的求外类的填单界面
 *
 */
public class QuWaiTipActivity extends WebPageActivity {
	/**
	 * 标题控件
	 */
	private TitleControl titleControl;

	private Button submitButton;
	
	private QuWaiTipLoadTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 装载主界面
        setContentView(R.layout.quwai_tip);
        
        titleControl = (TitleControl) this.findViewById(R.id.tc);

        submitButton = (Button) this.findViewById(R.id.btn_submit);
        // clickListener is set by a field initializer, so it is already assigned when onCreate
        // runs and is not null here.
        submitButton.setOnClickListener(clickListener);
        
        titleControl.setRightVisibility(View.VISIBLE);
        
        // 取消未完成异步任务
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
        	loadTask.cancel(true);
        }
        loadTask = new QuWaiTipLoadTask(this, (byte) 0);
        loadTask.execute();
    } 
     
    private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_submit:
					// 交给QuWaiTipClickListener：打开QuWaiActivity
					new QuWaiTipClickListener(QuWaiTipActivity.this).onClick(v);
					break;
			}
		}
	};
    
    /**
     * Always returns an ApiResult. Null, empty or non-object text leaves every field unset,
     * missing keys give empty strings, and bean is set only when it is present.
     */
    static ApiResult parseResult(String json){
		ApiResult result = new ApiResult();
		if(json != null && !json.equals("")){
			try {
				//{"result":1,"description":"测试描述"}
				JSONObject jsonObject = new JSONObject(json);
				result.setResult(jsonObject.optString("result"));
				result.setDescription(jsonObject.optString("description"));
				if(jsonObject.has("bean")){
					result.setBean(jsonObject.optString("bean"));
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
}
