/*
 * Binds a details screen: seven text views, a loading view and a content view. It then starts a
 * UserInfoLoadTask with this activity; the fields are package-visible so code given the activity
 * can reach them.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.obbenia.R;

public class UserInfoActivity extends BaseActivity {
	TextView nameText;
	TextView corpNameText;
	TextView idSocialText;
	TextView idNumText;
	TextView statusText;
	TextView cardNumText;
	TextView planText;
	
	View loadingView;
	View contentView;
	private UserInfoLoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		idNumText = (TextView)findViewById(R.id.tvIDNum);
		cardNumText = (TextView)findViewById(R.id.tvCardNum);
		nameText = (TextView)findViewById(R.id.tvName);
		corpNameText = (TextView)findViewById(R.id.tvCorpName);
		planText = (TextView)findViewById(R.id.tvPlan);
		statusText = (TextView)findViewById(R.id.tvStatus);
		idSocialText = (TextView)findViewById(R.id.tvIdSocail);
		
		loadingView = findViewById(R.id.layoutLoading);
		contentView = findViewById(R.id.layoutContent);
		// Cancels any unfinished previous load before starting a new one, so only the newest
		// UserInfoLoadTask reports through onPostExecute.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
        loadTask = new UserInfoLoadTask(this, (byte) 0);
        loadTask.execute();
	}

}
