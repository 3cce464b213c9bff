/*
 * Walks the public information screens reached from the home grid: search, news and notices with
 * paging, the policy and guide trees, and policy search with its validation. It also covers the
 * convenience services, about, hot questions, a fixed news article and the offline dialog. The
 * helpers open a home entry by key, read a list's rows once its load is idle, tap a row and take
 * the screen it starts, and read the HTML a screen loaded into its WebView. article() checks an
 * ArticleDetailActivity against the page title the list passed and the title, time and content
 * loaded from the backend, so most list tests end by opening one of their articles.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.org.obbenia.R;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Search, news and articles, policies, policy search, guides, services, about, Q&A and the fixed news article. */
public class PublicInfoTest extends AppTestBase {

	/** Opens the home grid's entry with the given key. */
	private static <T extends Activity> T home(String key, Class<T> cls) {
		MainActivity main = start(MainActivity.class);
		// Entries arrive asynchronously, so the grid is only scanned once it has them.
		waitFor(() -> !main.entries.isEmpty());
		for (int i = 0; i < main.entries.size(); i++) {
			if (((cn.org.obbenia.fund.entity.GridItem) main.entries.get(i)).getKey().equals(key)) {
				main.onItemClick(main.gridView, null, i, i);
			}
		}
		// The screen is taken after the loop, so it is the one started by the matching entry.
		return next(main, cls);
	}

	/** The rows the list shows once its page has loaded. */
	private static List<String> rows(PagedListActivity list) {
		// idle marks the end of a load; reading before it would show the rows from before a tab
		// switch or page load.
		waitFor(() -> list.idle);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.adapter.getCount(); i++) {
			// Each row's view is built fresh from the adapter, and every item is counted.
			out.add(texts(list.adapter.getView(i, null, list.listView)));
		}
		return out;
	}

	private static <T extends Activity> T tap(PagedListActivity list, int position, Class<T> cls) {
		// A real row view is passed, so item-click code that reads the clicked view gets one.
		list.listView.performItemClick(list.adapter.getView(position, null, list.listView), position, position);
		return next(list, cls);
	}

	private static String html(Activity a) {
		WebView web = (WebView) a.findViewById(R.id.wv);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static String title(Activity a) {
		// The title sits in the tvTitle of the screen's R.id.tc title bar.
		return ((TextView) a.findViewById(R.id.tc).findViewById(R.id.tvTitle)).getText().toString();
	}

	/** The article screen a list opened: its page title, then article title, time and content. */
	private static void article(ArticleDetailActivity a, String pageTitle, String title, String time, String content) {
		// PageTitle is an extra set by the list that opened the article, and it differs per list,
		// for example between news and notice details.
		assertEquals(pageTitle, a.getIntent().getStringExtra("PageTitle"));
		// html waits for the page first, so the title and time views are read only after the load
		// that fills them.
		String page = html(a);
		assertEquals(title, a.titleView.getText().toString());
		assertEquals(time, a.timeView.getText().toString());
		assertTrue(page, page.contains(content));
	}

	@Test
	public void searchPageShowsTheLatestArticles() {
		MainActivity main = start(MainActivity.class);
		// The top-right image on the home screen opens search.
		main.findViewById(R.id.imgRight).performClick();
		SearchActivity search = next(main, SearchActivity.class);
		assertEquals("示例服务平台", title(search));
		String page = html(search);
		assertTrue(page, page.contains("最新信息") && page.contains("职工基本医疗保险办法"));
	}

	@Test
	public void newsAndNoticesPageAndOpenTheArticle() {
		NewsListActivity news = home("12", NewsListActivity.class);
		List<String> page1 = rows(news);
		// The first page holds 10 rows, and footerShown shows that another page is offered.
		assertEquals(10, page1.size());
		assertEquals(Arrays.asList("中心上线掌上服务平台|2024-05-20|", "园区服务网点启用新大厅|2024-03-08|"), page1.subList(0, 2));
		assertTrue(news.footerShown);
		// 滚动到列表末尾（加载中的页脚）时读取第2页
		news.onScroll(news.listView, 5, 6, 11);
		// The scroll reports first visible 5 + visible 6 = 11 = total items, so the last item, the
		// loading footer, is on screen, and going idle then loads page 2.
		news.onScrollStateChanged(news.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		List<String> all = rows(news);
		assertEquals(Arrays.asList("2023年2月业务办理情况通报|2023-02-28|", "2023年1月业务办理情况通报|2023-01-28|"), all.subList(10, 12));
		// 12 rows in all, and the footer is removed because the second page is the last one.
		assertEquals(12, all.size());
		assertTrue(!news.footerShown);
		// The notice tab replaces the news rows rather than adding to them.
		news.findViewById(R.id.btnNotice).performClick();
		assertEquals(Arrays.asList("关于调整2024年度缴存基数的公告|2024-06-01|", "春节期间服务大厅暂停营业的公告|2024-01-25|"),
				rows(news));
		article(tap(news, 1, ArticleDetailActivity.class), "公告详情", "春节期间服务大厅暂停营业的公告", "2024-01-25", "暂停营业");
		news.findViewById(R.id.btnNews).performClick();
		// Switching back reloads the first news page of 10 rows.
		assertEquals(10, rows(news).size());
		article(tap(news, 0, ArticleDetailActivity.class), "新闻详情", "中心上线掌上服务平台", "2024-05-20", "提取预约");
	}

	@Test
	public void policyTreeLeadsToTheArticle() {
		PolicyListActivity policies = home("13", PolicyListActivity.class);
		assertEquals(Arrays.asList("住房公积金政策|", "社会保险政策|"), rows(policies));
		policies.findViewById(R.id.btnNotice).performClick();
		assertEquals(Arrays.asList("公积金政策解读|", "社保政策解读|"), rows(policies));
		policies.findViewById(R.id.btnNews).performClick();
		// Waits for the reloaded news tab before tapping, so row 0 belongs to that tab and not the
		// previous one.
		rows(policies);
		// The second level title is the name of the first-level row that was tapped.
		Policy2ListActivity second = tap(policies, 0, Policy2ListActivity.class);
		assertEquals("住房公积金政策", title(second));
		assertEquals(Arrays.asList("缴存政策|", "提取与贷款政策|"), rows(second));
		Policy3ListActivity third = tap(second, 1, Policy3ListActivity.class);
		assertEquals("提取与贷款政策", title(third));
		assertEquals(Arrays.asList("住房公积金提取管理办法|2024-03-20|", "甲类、乙类计划|2023-11-08|"), rows(third));
		article(tap(third, 1, ArticleDetailActivity.class), "政策法规详情", "甲类、乙类计划", "2023-11-08", "首次申请贷款");
	}

	@Test
	public void policySearchFiltersByWhatIsSent() {
		PolicyQueryActivity query = home("16", PolicyQueryActivity.class);
		((TextView) query.findViewById(R.id.etYear)).setText("2024");
		query.findViewById(R.id.btnOK).performClick();
		// A year without a month is rejected with a toast, and no list is started.
		assertEquals("年/月必须同时填写，否则无效！", toast());
		assertEquals(null, shadowOf(query).getNextStartedActivity());

		((TextView) query.findViewById(R.id.etYear)).setText("");
		((TextView) query.findViewById(R.id.etKeyword)).setText("办法");
		query.findViewById(R.id.tvType).performClick();
		// Item 0 of the type dialog fills the type field with its name.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("公积金缴存", query.typeView.getText().toString());
		query.findViewById(R.id.btnOK).performClick();
		PolicyQueryListActivity list = next(query, PolicyQueryListActivity.class);
		// Only rows matching both the keyword and the chosen type come back.
		assertEquals(Arrays.asList("住房公积金缴存管理办法|2024-06-03|", "灵活就业人员缴存住房公积金试行办法|2023-07-15|"), rows(list));
		article(tap(list, 1, ArticleDetailActivity.class), "政策检索详情", "灵活就业人员缴存住房公积金试行办法", "2023-07-15", "按月自愿缴存");

		((TextView) query.findViewById(R.id.etKeyword)).setText("");
		((TextView) query.findViewById(R.id.etYear)).setText("2024");
		((TextView) query.findViewById(R.id.etMonth)).setText("6");
		query.findViewById(R.id.tvType).performClick();
		// The year and month now filter together with type item 3, and the keyword is left empty.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		query.findViewById(R.id.btnOK).performClick();
		assertEquals(Arrays.asList("职工基本医疗保险办法|2024-06-18|"), rows(next(query, PolicyQueryListActivity.class)));
	}

	@Test
	public void noMatchShowsTheNoDataDialogThatClosesTheList() {
		// the keyword's space reaches the backend as typed
		Intent intent = new Intent().putExtra("keyword", "不存在 的政策");
		PolicyQueryListActivity list = start(PolicyQueryListActivity.class, intent);
		// The no-data dialog appears once the backend reply comes back empty.
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("很遗憾，暂时没有找到相关数据！"));
		// Its OK button closes the list as well as the dialog.
		dialog().findViewById(R.id.btnOK).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void businessGuideTreeOpensTheGuidePage() throws Exception {
		BusinessGuideListActivity guides = home("14", BusinessGuideListActivity.class);
		assertEquals(Arrays.asList("住房公积金业务|", "社会保险业务|"), rows(guides));
		Policy2ListActivity second = tap(guides, 0, Policy2ListActivity.class);
		assertEquals(Arrays.asList("缴存业务|", "提取业务|"), rows(second));
		Policy3ListActivity third = tap(second, 1, Policy3ListActivity.class);
		assertEquals(Arrays.asList("租房提取|2024-01-08|", "购房提取|2024-01-07|"), rows(third));
		BusinessGuideDetailActivity detail = tap(third, 0, BusinessGuideDetailActivity.class);
		assertEquals("业务指南详情", title(detail));
		// The guide detail loads a backend URL rather than HTML, so the test checks its path and
		// query.
		String url = shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("GJJ_WEB/application/gjj/bzguide/bzgFirstDetail.jsp?gbgid=g04"));
		// Fetching the same URL checks that the backend answers with that guide's page.
		String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("租房提取") && page.contains("租赁合同"));
	}

	@Test
	public void convenienceMenuOpensEachService() {
		ConvenientServiceListActivity menu = home("15", ConvenientServiceListActivity.class);
		assertEquals(Arrays.asList("办事指南|", "VIP服务|", "医疗合作单位|", "点对点服务|", "定点医院|", "定点药店|", "公共租赁住房查询|"),
				rows(menu));
		// Menu entries 1 to 6 open these screens in order; entry 0 opens a guide list, checked
		// further down.
		Class<?>[] screens = { VipListActivity.class, ClinicQueryActivity.class, P2pServiceQueryActivity.class,
				HospitalQueryActivity.class, MedicineStoreQueryActivity.class, RoomRentQueryActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// The position is offset by one to skip entry 0.
			menu.listView.performItemClick(null, i + 1, i + 1);
			// getNextStartedActivity removes the intent it returns, so each pass sees only its own
			// click.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		menu.listView.performItemClick(null, 1, 1);
		VipListActivity vip = next(menu, VipListActivity.class);
		// The VIP entry passes column id "99", the same id columnListOpensTheArticle uses
		// directly.
		assertEquals("99", vip.getIntent().getStringExtra("Id"));
		assertEquals("VIP服务", title(vip));

		// Entry 0 opens the third-level guide list titled after the menu entry.
		Policy3ListActivity guides = tap(menu, 0, Policy3ListActivity.class);
		assertEquals("办事指南", title(guides));
		assertEquals(Arrays.asList("退休提取公积金|2024-02-02|", "社保卡补换|2024-02-01|"), rows(guides));
		BusinessGuideDetailActivity detail = tap(guides, 1, BusinessGuideDetailActivity.class);
		assertEquals("业务指南详情", title(detail));
		// The second guide's detail URL carries its own guide id.
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("gbgid=g09"));
	}

	@Test
	public void columnListOpensTheArticle() {
		// Starts the column list directly with the extras the convenience menu passes.
		Intent intent = new Intent().putExtra("Title", "VIP服务").putExtra("Id", "99");
		VipListActivity vip = start(VipListActivity.class, intent);
		assertEquals(Arrays.asList("VIP窗口预约办理|2024-04-01|", "上门服务申请|2023-12-20|"), rows(vip));
		// Here the article's page title is the row title itself.
		article(tap(vip, 1, ArticleDetailActivity.class), "上门服务申请", "上门服务申请", "2023-12-20", "上门认证");
	}

	@Test
	public void aboutListOpensTheColumnPage() {
		AboutListActivity about = home("17", AboutListActivity.class);
		assertEquals(Arrays.asList("中心简介|", "联系我们|"), rows(about));
		AboutDetailActivity detail = tap(about, 1, AboutDetailActivity.class);
		assertEquals("联系我们", title(detail));
		String page = html(detail);
		// Both the page text and its inline style colour are checked in the loaded HTML.
		assertTrue(page, page.contains("12329") && page.contains("#2a2a2a"));
	}

	@Test
	public void hotQuestionsOpenTheAnswer() {
		HotQaListActivity qa = home("19", HotQaListActivity.class);
		assertEquals(Arrays.asList("离职后公积金账户怎么办？|2024-04-12|", "租房提取每年可以提几次？|2024-02-19|"), rows(qa));
		article(tap(qa, 0, ArticleDetailActivity.class), "热点问题详情", "离职后公积金账户怎么办？", "2024-04-12", "转移接续");
	}

	@Test
	public void fixedNewsArticleShowsTitleTimeCountAndContent() {
		NewsDetailActivity news = start(NewsDetailActivity.class);
		String page = html(news);
		assertTrue(page, page.contains("乙类计划适用第二次申请贷款"));
		assertEquals("甲类、乙类计划", news.titleView.getText().toString());
		assertEquals("2023-11-08", news.createTimeView.getText().toString());
		// Only a lower bound is asserted on the access count.
		assertTrue(Integer.parseInt(news.accessNumView.getText().toString()) > 415);
		// The breadcrumb path is part of the screen's texts.
		assertTrue(texts(news).contains("政策法规 >> 申报缴纳 >> 甲类、乙类计划"));
	}

	@Test
	public void withoutNetworkListsAndPagesShowTheNetworkDialog() {
		setNetwork(false);
		// Each list or page must show the offline dialog on start rather than loading.
		for (Class<? extends Activity> cls : Arrays.asList(NewsListActivity.class, SearchActivity.class,
				NewsDetailActivity.class, AboutDetailActivity.class)) {
			Activity a = start(cls);
			waitFor(() -> dialog() != null && dialog().isShowing());
			assertTrue(cls.getSimpleName(), texts(dialog().getWindow().getDecorView())
					.contains(a.getString(R.string.unavailablenetwork)));
			// Dismissing each dialog means the next wait only passes on the following screen's own
			// dialog.
			dialog().dismiss();
		}
	}
}
