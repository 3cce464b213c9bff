/*
 * Web page screen that binds a loading area and a submit button, hands clicks to its own listener
 * and starts a background load as soon as it is created. parseResult turns a JSON reply into an
 * ApiResult for the related classes.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class QuWaiZhizhuActivity extends WebPageActivity {

    private TitleControl titleControl;
    private Button submitButton;
    View loadingLayout;
    private QuWaiZhizhuLoadTask loadTask;

    private View.OnClickListener submitListener = new QuWaiZhizhuClickListener(this);

    /**
     * Reads "result" and "description" with optString, so missing keys become empty strings.
     * "bean" is copied as text only when present. Null input, empty input, or JSON that fails to
     * parse yields an ApiResult with nothing set, and the parse error is only printed.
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
        setContentView(cn.org.obbenia.R.layout.quwai_zhizhu);

        titleControl = (TitleControl) findViewById(cn.org.obbenia.R.id.tc);
        loadingLayout = findViewById(cn.org.obbenia.R.id.layoutLoading);
        submitButton = (Button) findViewById(cn.org.obbenia.R.id.btn_submit);

        submitButton.setOnClickListener(submitListener);

        titleControl.setRightVisibility(View.VISIBLE);

        // Cancels an unfinished earlier load so that two loads never run for this screen at once.
        if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);

        loadTask = new QuWaiZhizhuLoadTask(this, (byte) 0);
        loadTask.execute();
    }
}
