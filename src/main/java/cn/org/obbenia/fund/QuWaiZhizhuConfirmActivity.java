/*
 * Form for requesting a transfer voucher. It holds province, city and county spinners, mobile,
 * address and code fields, two radio groups and a submit button. A load task starts in onCreate.
 * The spinner, radio and submit listeners receive this activity and work on its package-visible
 * fields, which hold the current selections and the loaded region data. Two static parsers turn
 * JSON replies into ApiResult, one keeping the bean as text and one as a map.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import cn.org.obbenia.fund.uc.TitleControl;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuWaiZhizhuConfirmActivity extends BaseActivity {

    private TitleControl titleControl;
    View loadingLayout;
    Spinner provinceSpinner;
    Spinner citySpinner;
    Spinner countySpinner;
    LinearLayout addressLayout;
    LinearLayout contentLayout;
    EditText mobileEdit;
    EditText addressEdit;
    private RadioGroup zrdGroup;
    EditText codeEdit;
    private RadioGroup slfsGroup;
    private Button submitButton;
    private QuWaiZhizhuConfirmLoadTask loadTask;

    QuWaiZhizhuApplyTask applyTask;

    /**
     * Region data in three levels: the outer key selects a nested map, and that map's key selects
     * a list of strings.
     */
    Map<String, Map<String, List<String>>> provinceMap;
    Map<String, List<String>> cityMap;
    List<String> cityList;
    /**
     * Created empty at once, so code that reads it never meets null.
     */
    List<String> items = new ArrayList<String>();

    String zipCode;
    String selectedProvince;

    String address;
    String selectedCity;
    String selectedCounty;
    String mobile;
	/**
	 * Starting values of the two radio choices, in effect until a radio group reports a change.
	 */
	String zrdType = "I";
	String slfsType = "0";

    /**
     * Public, unlike the matching parsers of the sibling screens. Missing keys read as empty
     * strings, and a missing bean is left unset. Null, empty or malformed input gives an ApiResult
     * with nothing set.
     */
    public static cn.org.obbenia.fund.entity.ApiResult parseResult(String jsonStr) {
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

    /**
     * Same as parseResult, except that the bean is stored as the parsed map rather than as its
     * text.
     */
    static cn.org.obbenia.fund.entity.ApiResult parseBeanResult(String jsonStr) {
        cn.org.obbenia.fund.entity.ApiResult apiResult = new cn.org.obbenia.fund.entity.ApiResult();
        if (jsonStr != null && !jsonStr.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                apiResult.setResult(jsonObj.optString("result"));
                apiResult.setDescription(jsonObj.optString("description"));
                if(jsonObj.has("bean")) {
                    String bean = jsonObj.optString("bean");
                    // the bean is deserialized into a HashMap
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // Gson needs a concrete class token, and the raw class of an empty HashMap
                    // supplies it. Primitives.wrap returns a non-primitive class unchanged, so the
                    // cast checks the value against HashMap.
                    Class mapClass = new HashMap<>().getClass();
                    Object beanMap = bean == null ? null : gson.fromJson(new StringReader(bean), mapClass);
                    apiResult.setBean(com.google.gson.internal.Primitives.wrap(mapClass).cast(beanMap));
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
        setContentView(cn.org.obbenia.R.layout.quwaizhizhu_confirm_confirm);

        titleControl = (TitleControl) findViewById(cn.org.obbenia.R.id.tc);
        titleControl.setTitle("开具转移凭证");
        loadingLayout = findViewById(cn.org.obbenia.R.id.layoutLoading);
        provinceSpinner = (Spinner) findViewById(cn.org.obbenia.R.id.sn_province);
        citySpinner = (Spinner) findViewById(cn.org.obbenia.R.id.sn_city);
        countySpinner = (Spinner) findViewById(cn.org.obbenia.R.id.sn_county);
        addressLayout = (LinearLayout) findViewById(cn.org.obbenia.R.id.ll_address);
        mobileEdit = (EditText) findViewById(cn.org.obbenia.R.id.et_mobile);
        addressEdit = (EditText) findViewById(cn.org.obbenia.R.id.et_address);
        codeEdit = (EditText) findViewById(cn.org.obbenia.R.id.et_code);
        zrdGroup = (RadioGroup) findViewById(cn.org.obbenia.R.id.radioGroupZRD);
        slfsGroup = (RadioGroup) findViewById(cn.org.obbenia.R.id.radioGroupSLFS);
        submitButton = (Button) findViewById(cn.org.obbenia.R.id.btn_submit);
        contentLayout = (LinearLayout) findViewById(cn.org.obbenia.R.id.layoutContent);

        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));

        zrdGroup.setOnCheckedChangeListener(new InOutCheckedListener(this));
        slfsGroup.setOnCheckedChangeListener(new CenterCheckedListener(this));

        submitButton.setOnClickListener(new QuWaiZhizhuSubmitListener(this));

        // Cancels an unfinished earlier load before starting a fresh one.
        if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);

        loadTask = new QuWaiZhizhuConfirmLoadTask(this, (byte) 0);
        loadTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentLayout.setVisibility(View.VISIBLE);
    }
}
