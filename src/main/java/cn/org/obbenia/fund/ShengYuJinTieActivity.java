/*
 * Web screen for the maternity allowance query. It sets its title, shows the right title button
 * and starts a load task when created, with the task built from the activity alone. parseResult
 * maps a JSON reply onto ApiResult.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class ShengYuJinTieActivity extends WebPageActivity {

    private TitleControl titleControl;
    private ShengYuJinTieTask loadTask;
    View loadingLayout;

    /**
     * Missing "result" or "description" become empty strings, and "bean" is set only when the key
     * exists. Null, empty or unparsable input returns an ApiResult with nothing set, and the error
     * is only printed.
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
        setContentView(cn.org.obbenia.R.layout.sheng_yu_jintie);

        loadingLayout = findViewById(cn.org.obbenia.R.id.layoutLoading);
        titleControl = (TitleControl) findViewById(cn.org.obbenia.R.id.tc);
        titleControl.setTitle("生育津贴查询");
        titleControl.setRightVisibility(View.VISIBLE);

        // Cancels an unfinished earlier load so that only one runs.
        if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);

        loadTask = new ShengYuJinTieTask(this);
        loadTask.execute();
    }
}
