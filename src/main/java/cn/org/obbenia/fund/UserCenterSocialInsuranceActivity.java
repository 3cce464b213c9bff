/*
 * Builds the social insurance user center: a banner image loaded through Picasso and two menu
 * grids, each with its own click listener given this activity. loadData starts an unread-count
 * task, a retirement task when MainActivity.userCenterMode is set, and a SocialSettingTask, all
 * given this activity. iconForMenuCode and startMenuActivity are two tables keyed by the same menu
 * codes, 21 to 225, one for icons and one for target screens. parseResponse turns a JSON reply
 * into an ApiResult.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ColumnConfig;
import cn.org.obbenia.fund.entity.GridItem;

public class UserCenterSocialInsuranceActivity extends BaseActivity {

	GridView gridView;
	GridView gridViewSecond;
	
	/**
	 * Created with the activity, so they exist before any load or reload. onActivityResult clears
	 * them rather than replacing them.
	 */
	ArrayList leftItems = new ArrayList();
	ArrayList rightItems = new ArrayList();
	
	boolean loaded = false;
	List filteredItems;
	ArrayList allItems;
	private ImageView bannerView;
	private SocialSettingTask loadTask;

	/**
	 * Codes are compared as whole strings, so "21" and "210" select different icons; for example,
	 * "221" gives ic_birth. A code not listed returns 0, which is never a valid resource id, and a
	 * null code throws.
	 */
	public static int iconForMenuCode(String code) {
		if (code.equals("21")) { // 个人信息
			return R.drawable.ic_user_info;
		}
		else if (code.equals("22")) { // 帐户查询
			return R.drawable.ic_account_query;
		}
		else if (code.equals("23")) { // 交费记录
			return R.drawable.ic_record_info;
		}
		else if (code.equals("24")) { // 补发卡
			return R.drawable.ic_issue_card;
		}
		else if (code.equals("25")) { // 养老金预算
			return R.drawable.ic_accrued_pension;
		}
		else if (code.equals("26")) {
			return R.drawable.ic_expense;
		}
		else if (code.equals("27")) { // 密码管理
			return R.drawable.ic_pwd_change;
		}
		else if (code.equals("28")) { // 房贷计算
			return R.drawable.ic_loan_calculate;
		}
		else if (code.equals("29")) { // 还贷记录
			return R.drawable.ic_huankuan;
		}
		else if (code.equals("210")) {
			return R.drawable.ic_idleness_login;
		}
		else if (code.equals("211")) {
			return R.drawable.ic_land_subsidy;
		}
		else if (code.equals("212")) { // 灵活就业补贴
			return R.drawable.ic_flexible_employment_subsidy;
		}
		else if (code.equals("213")) { // 房产查询
			return R.drawable.ic_room_rent;
		}
		else if (code.equals("214")) { // 消息中心
			return R.drawable.ic_message;
		}
		else if (code.equals("215")) { // 个性设置
			return R.drawable.ic_person_setting;
		}
		else if (code.equals("216")) {
			return R.drawable.ic_quwai_test;
		}
		else if (code.equals("217")) {
			return R.drawable.ic_quwai_kjpz;
		}
		else if (code.equals("218")) { // 失业保险津贴申请信息
			return R.drawable.ic_idleness_apply;
		}
		else if (code.equals("219")) { // 失业保险津贴计划信息
			return R.drawable.ic_idleness_plan;
		}
		else if (code.equals("220")) { // 失业保险津贴发放信息
			return R.drawable.ic_idleness_finish;
		}
		else if (code.equals("222")) { // 工伤
			return R.drawable.ic_gongshang;
		}
		else if (code.equals("221")) { // 生育
			return R.drawable.ic_birth;
		}
		else if (code.equals("223")) { // 养老保险转入
			return R.drawable.ic_quwai_yanglao;
		}
		else if (code.equals("224")) { // 医疗保险转入
			return R.drawable.ic_quwai_yiliao;
		}
		else if (code.equals("225")) { // 转入
			return R.drawable.ic_zhuanru;
		}
		
		return 0;
	}
	
	/*
	 * this function is used to remove unavailable modules from all user center modules
	 */
	public static List removeUnavailable(List items) {
		List targets = new ArrayList();
		
		for (int i = 0; i < items.size(); i++) {
			if (((ColumnConfig)items.get(i)).getStatus().equals("0")) {
				targets.add(items.get(i));
			}
		}
		
		items.removeAll(targets);
		
		return items;
	}

	// open the screen that belongs to the clicked menu item
	static void startMenuActivity(UserCenterSocialInsuranceActivity activity, GridItem item) {
		// Each code opens one screen with activity.activity as context. Only 214 and 215 use
		// startActivityForResult with request code 2, which makes onActivityResult reload the
		// menu. A code with no branch opens nothing.
		String code = item.getCode();
		if (code.equals("21")) {
			activity.startActivity(new Intent(activity.activity, UserInfoActivity.class));
		} else if (code.equals("22")) {
			activity.startActivity(new Intent(activity.activity, AccountSiActivity.class));
		} else if (code.equals("23")) {
			activity.startActivity(new Intent(activity.activity, PaymentRecordActivity.class));
		} else if (code.equals("24")) {
			activity.startActivity(new Intent(activity.activity, IssueCardActivity.class));
		} else if (code.equals("25")) {
			activity.startActivity(new Intent(activity.activity, AccruedPensionActivity.class));
		} else if (code.equals("26")) {
			activity.startActivity(new Intent(activity.activity, ExpenseActivity.class));
		} else if (code.equals("27")) {
			activity.startActivity(new Intent(activity.activity, ChangePwdActivity.class));
		} else if (code.equals("28")) {
			activity.startActivity(new Intent(activity.activity, LoanCalculateActivity.class));
		} else if (code.equals("29")) {
			activity.startActivity(new Intent(activity.activity, HuanDaiTipActivity.class));
		} else if (code.equals("210")) {
			activity.startActivity(new Intent(activity.activity, IdlenessCheckOutActivity.class));
		} else if (code.equals("211")) {
			activity.startActivity(new Intent(activity.activity, LandSubsidyActivity.class));
		} else if (code.equals("212")) {
			activity.startActivity(new Intent(activity.activity, FlexibleEmploymentSubsidyActivity.class));
		} else if (code.equals("213")) {
			activity.startActivity(new Intent(activity.activity, RoomRentQueryActivity.class));
		} else if (code.equals("214")) {
			activity.startActivityForResult(new Intent(activity.activity, MessageCenterActivity.class), 2);
		} else if (code.equals("215")) {
			activity.startActivityForResult(new Intent(activity.activity, PersonalSettingActivity.class), 2);
		} else if (code.equals("216")) {
			activity.startActivity(new Intent(activity.activity, QuWaiTipActivity.class));
		} else if (code.equals("217")) {
			activity.startActivity(new Intent(activity.activity, QuWaiZhizhuActivity.class));
		} else if (code.equals("218")) {
			activity.startActivity(new Intent(activity.activity, IdlenessActivity.class));
		} else if (code.equals("219")) {
			activity.startActivity(new Intent(activity.activity, IdlenessPlanActivity.class));
		} else if (code.equals("220")) {
			activity.startActivity(new Intent(activity.activity, IdlenessFinishActivity.class));
		} else if (code.equals("222")) {
			activity.startActivity(new Intent(activity.activity, GongShangSearchActivity.class));
		} else if (code.equals("221")) {
			activity.startActivity(new Intent(activity.activity, ShengYuJinTieActivity.class));
		} else if (code.equals("223")) {
			activity.startActivity(new Intent(activity.activity, QuwaiYanglaoActivity.class));
		} else if (code.equals("224")) {
			activity.startActivity(new Intent(activity.activity, QuwaiYiliaoActivity.class));
		} else if (code.equals("225")) {
			activity.startActivity(new Intent(activity.activity, ZhuanruActivity.class));
		}
	}
	
	/**
	 * Null or empty input returns an ApiResult with nothing set. Otherwise optString yields an
	 * empty string for a missing result or description, and bean is set only when the key exists;
	 * a nested object is stored as its JSON text. For example, {"result":"1","description":"ok"}
	 * sets those two and leaves bean unset. Malformed JSON fails in the JSONObject constructor, so
	 * the stack trace is printed and the result comes back empty.
	 */
	static ApiResult parseResponse(String response) {
		ApiResult result = new ApiResult();

		if (response != null && !response.equals("")) {
			try {
				JSONObject json = new JSONObject(response);
				result.setResult(json.optString("result"));
				result.setDescription(json.optString("description"));

				if (json.has("bean")) {
					result.setBean(json.optString("bean"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
	
	private void loadData() {
		// get unread messages count
		new SocialUnreadTask(this, (byte) 0).execute();
		
		// MainActivity.userCenterMode is read at each load, so the retirement search runs on every
		// load or reload made while it is true.
		if (MainActivity.userCenterMode)
			new RetirementSearchTask(this, (byte) 0).execute();
		
		// A still-running SocialSettingTask is cancelled first, so its results go to onCancelled
		// and only the new task reaches onPostExecute.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
        loadTask = new SocialSettingTask(this, (byte) 0);
        loadTask.execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 comes only from the message center and personal settings branches of
		// startMenuActivity.
		if (requestCode == 2) {
			// All three lists are cleared before reloading. Otherwise the reload would add its
			// items to the old ones. The grids show no tiles until the reload sets their adapters.
			allItems.clear();
			leftItems.clear();
			rightItems.clear();
			gridView.setAdapter(null);
			gridViewSecond.setAdapter(null);
			loadData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center_social_insurance);
		bannerView = (ImageView) findViewById(R.id.imageBanner);
		gridView = (GridView) findViewById(R.id.gridView);
		gridViewSecond = (GridView) findViewById(R.id.gridView1);
		// allItems must exist before loadData runs and before onActivityResult clears it.
		allItems = new ArrayList();
		
		loadData();
		
		/**
    	 * 载入轮播图片
    	 */
        String imageUri = getString(R.string.base_url) + "fund/app/pub/banner";
		com.squareup.picasso.Picasso.with(this)
		  .load(imageUri)
		  .placeholder(R.drawable.grzx_banner)
		  .error(R.drawable.grzx_banner)
		  .into(bannerView);
		
		// Each grid gets its own listener class, so a click is resolved against the grid it came
		// from.
		gridView.setOnItemClickListener(new SocialFirstItemClickListener(this));
		gridViewSecond.setOnItemClickListener(new SocialSecondItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
