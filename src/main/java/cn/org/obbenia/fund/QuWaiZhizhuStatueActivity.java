/*
 * Status screen that hides its content and OK button, then starts a query task at once. The ID,
 * name and number fields and the button are package-visible. Pressing OK moves on to the check
 * screen.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.obbenia.fund.uc.TitleControl;

public class QuWaiZhizhuStatueActivity extends BaseActivity implements View.OnClickListener {

    private TitleControl titleControl;
    View contentLayout;
    EditText etId;
    EditText etName;
    EditText etNumber;
    Button submitButton;

    private QuWaiZhizhuStatueTask queryTask;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, QuWaiZhizhuCheckActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.org.obbenia.R.layout.quwai_zhizhu_statue);

        contentLayout = findViewById(cn.org.obbenia.R.id.layoutContent);
        contentLayout.setVisibility(View.GONE);
        titleControl = (TitleControl) findViewById(cn.org.obbenia.R.id.tc);
        etId = (EditText) findViewById(cn.org.obbenia.R.id.etID);
        etName = (EditText) findViewById(cn.org.obbenia.R.id.etName);
        etNumber = (EditText) findViewById(cn.org.obbenia.R.id.etNumber);
        submitButton = (Button) findViewById(cn.org.obbenia.R.id.btnOK);

        submitButton.setVisibility(View.GONE);

        titleControl.setRightVisibility(View.VISIBLE);

        submitButton.setOnClickListener(this);

        // Cancels an unfinished earlier query so that only one runs.
        if(queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED)
            queryTask.cancel(true);

        queryTask = new QuWaiZhizhuStatueTask(this, (byte) 0);
        queryTask.execute();
    }
}
