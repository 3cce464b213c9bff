/*
 * Confirmation web screen that starts hidden: the web view is invisible and the submit button gone
 * while a background task loads. The button text is fixed here and clicks go to a dedicated
 * listener. parseResult maps a JSON reply onto ApiResult.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class QuWaiZhizhuCheckActivity extends WebPageActivity {

    Button submitButton;
    private TitleControl titleControl;
    View loadingLayout;
    private QuWaiZhizhuCheckLoadTask loadTask;

    View webView;

    private View.OnClickListener submitListener = new QuWaiZhizhuCheckClickListener(this);

    /**
     * Missing keys read as empty strings, and the bean is set only when present. Null, empty or
     * malformed input returns an ApiResult with nothing set, after the error is printed.
     */
    static cn.org.obbenia.fund.entity.ApiResult parseResult(String jsonStr) {
        cn.org.obbenia.fund.entity.ApiResult apiResult = new cn.org.obbenia.fund.entity.ApiResult();
        if (jsonStr != null && !jsonStr.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                apiResult.setResult(jsonObj.optString("result"));
                apiResult.setDescription(jsonObj.optString("description"));
                if(jsonObj.has("bean")) {
                    String bean = jsonObj.optString("bean");
                    apiResult.setBean(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return apiResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.org.obbenia.R.layout.quwai_zhizhu_check);

        titleControl = (TitleControl) findViewById(cn.org.obbenia.R.id.tc);
        loadingLayout = findViewById(cn.org.obbenia.R.id.layoutLoading);
        submitButton = (Button) findViewById(cn.org.obbenia.R.id.btn_submit);
        webView = findViewById(cn.org.obbenia.R.id.wv);

        // INVISIBLE hides the web view but keeps its layout space, while GONE on the button below
        // removes the button from layout entirely.
        webView.setVisibility(View.INVISIBLE);

        submitButton.setText("以上信息确认无误，继续下一步");
        submitButton.setOnClickListener(submitListener);

        titleControl.setRightVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);

        // Cancels an unfinished earlier load before starting a fresh one.
        if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);

        loadTask = new QuWaiZhizhuCheckLoadTask(this, (byte) 0);
        loadTask.execute();
    }
}
