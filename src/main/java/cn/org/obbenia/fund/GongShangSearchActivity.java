/*
 * Web page screen for prompt information. onCreate sets the layout, sets the title, shows the
 * right button of the title bar, and starts a GongShangSearchTask bound to this activity. The
 * static parseResult converts a JSON reply into an ApiResult with result, description and optional
 * bean fields.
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
 * ui: 提示信息列表
 */
public class GongShangSearchActivity extends WebPageActivity {
    View loadingView; // 正在加载的View
    private GongShangSearchTask loadTask; // 加载任务
    private TitleControl titleControl;

    /**
     * A null or empty response returns a bare ApiResult with nothing set. optString gives "" for a
     * missing result or description. The bean is copied, as a string, only when its key exists. On
     * malformed JSON the stack trace is printed, and the result is returned with whatever fields
     * were set before the failure; no exception is thrown.
     */
    static ApiResult parseResult(String response) {
        ApiResult result = new ApiResult();
        if (response != null && !response.equals("")) {
            JSONObject json;
            String resultCode;
            try {
                json = new JSONObject(response);
                resultCode = json.optString("result");
                String desc = json.optString("description");
                result.setResult(resultCode);
                result.setDescription(desc);
                if (json.has("bean") != false) {
                    String info = json.optString("bean");
                    result.setBean(info);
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
        setContentView(R.layout.gongshang_search);
        this.loadingView = findViewById(R.id.layoutLoading);
        titleControl = (TitleControl) findViewById(R.id.tc);
        // 标题栏参数配置
        titleControl.setTitle("提示信息");
        titleControl.setRightVisibility(View.VISIBLE);
        // Cancels an earlier task that has not finished before the field is replaced with a new
        // one.
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
        this.loadTask = new GongShangSearchTask(this);
        this.loadTask.execute(new Void[0]);
    }
}
