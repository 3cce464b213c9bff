/*
 * Web page screen that sets its layout, keeps the loading view in a package-visible field, shows
 * the title bar's right-hand control and starts a QuWaiCalcTask. The static parseResult turns a
 * JSON reply into an ApiResult for callers in the package.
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

/**
 * 提取管理中的求外
 *
 */
public class QuWaiActivity extends WebPageActivity {
	/**
	 * 标题控件
	 */
	private TitleControl titleControl;

	private QuWaiCalcTask loadTask;

	View loadingView;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 装载主界面
        setContentView(R.layout.quwai);
        
        this.loadingView = findViewById(R.id.layoutLoading);

        titleControl = (TitleControl) findViewById(R.id.tc);
        titleControl.setRightVisibility(View.VISIBLE);
        // 取消未完成异步任务
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
        	loadTask.cancel(true);
        }
        loadTask = new QuWaiCalcTask(this, (byte) 0);
        loadTask.execute();
    }  
    
    /**
     * Never returns null: a null or empty string, or text that is not a JSON object, yields an
     * ApiResult with nothing set. Missing keys become empty strings through optString, a numeric
     * result 1 becomes "1", and bean is set only when its key exists.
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
