/*
 * Sets up a search form on a WebPageActivity: three input fields, a search button wired to a
 * SocialCardSubmitListener given this activity, and a Handler on the thread running onCreate. The
 * protected format checks let code holding the activity validate the inputs before a search.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.org.obbenia.R;

public class SocialCardAllInOneActivity extends WebPageActivity {
	
	EditText memberIdEdit;
	EditText socialMemberIdEdit;
	EditText cardNoEdit;
	Button searchButton;
	Handler handler;
	
	//验证八位数字
	private  Pattern eightDigitPattern = Pattern.compile("^([0-9]{8})$");
	
	//验证十位数字
	private Pattern tenDigitPattern = Pattern.compile("^([0-9]{10})$");
	
	//验证身份证，字母和数字或者全部为数字
	private  Pattern identifiedNumPattern = Pattern.compile("^([0-9a-zA-Z]+|[0-9]{17}[0-9Xx])$");
	/*
	 * 验证身份证号码的有效性
	 */
	protected final boolean isIdCardNumber(String number) {
		// The pattern is anchored at both ends, so find() succeeds only when the whole string
		// matches. "A1b2" and seventeen digits plus X pass; "12-34" and the empty string fail.
		Matcher  matcher=identifiedNumPattern.matcher(number);
		return matcher.find();
	}
	
	/*
	 * 验证十位登记证号码的有效性
	 */
	protected final boolean isTenDigitNumber(String number) {
		Matcher  matcher=tenDigitPattern.matcher(number);
		return matcher.find();
	}
	
	/*
	 * 验证八位国内组织号码的有效性
	 */
	protected final boolean isEightDigitNumber(String number) {
		// Needs exactly eight digits: "12345678" passes, while "1234567" and "1234567a" fail.
		Matcher  matcher=eightDigitPattern.matcher(number);
		return matcher.find();
	}
	
	View webView;
	View loadingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_card);
		
		loadingView = findViewById(R.id.layoutLoading);
		searchButton = (Button) findViewById(R.id.btnSearch);
		memberIdEdit = (EditText) findViewById(R.id.etMembid); 
		socialMemberIdEdit = (EditText) findViewById(R.id.etSocialMembid);
		cardNoEdit = (EditText) findViewById(R.id.etCardNo);
		webView = findViewById(R.id.wv);
		searchButton.setOnClickListener(new SocialCardSubmitListener(this));
		handler = new Handler();
	}
}
