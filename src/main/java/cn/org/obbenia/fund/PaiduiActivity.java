/*
 * Shows the service queue status as a web page: onCreate sets the layout and starts a
 * PaiduiLoadTask. The static buildQueueHtml turns the fetched status, message, time, notice and
 * list of BusinessStatus items into an HTML fragment.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.BusinessStatus;

import java.util.List;

/**
 * 排队情况
 *
 */
public class PaiduiActivity extends WebPageActivity {
	private PaiduiLoadTask loadTask;

	/**
	 * 生成排队信息的网页内容
	 */
	static String buildQueueHtml(PaiduiActivity activity, String status, String message, String time,
			String notice, List items) {
		// Status "0" or "2" yields only the message in a paragraph. Status "1" yields the time, a
		// six-column table and the notice. Any other status, null included, yields an empty
		// string.
		StringBuilder builder = new StringBuilder();
		if ("0".equals(status) || "2".equals(status)) {
			// 只显示提示信息
			builder.append("<p>");
			builder.append(message);
			builder.append("</p>");
		} else if ("1".equals(status)) {
			builder.append("<div style=\"text-align:center\">当前时间 :");
			builder.append(time);
			builder.append("</div>");
			builder.append("<table align=\"center\" style=\"border-collapse: collapse;border: none;color:#666666;font-size:14px\"><tr>");
			builder.append("<td style=\"border:solid #6699CC 1px\">编号</td><td style=\"border:solid #6699CC 1px\">业务名称</td>")
					.append("<td style=\"border:solid #6699CC 1px\">所属区域</td><td style=\"border:solid #6699CC 1px\">窗口数</td>")
					.append("<td style=\"border:solid #6699CC 1px\">已办</td><td style=\"border:solid #6699CC 1px\">等候</td>")
					.append("</tr>");
			// Each element of items must be a BusinessStatus or the cast throws; an empty list
			// gives a table with only its header row.
			for (int i = 0; i < items.size(); i++) {
				BusinessStatus item = (BusinessStatus) items.get(i);
				builder.append("<tr>");
				builder.append("<td style=\"border:solid #6699CC 1px\" align=\"center\">").append(item.code)
						.append("</td>");
				builder.append("<td style=\"border:solid #6699CC 1px\">").append(item.businessName).append("</td>");
				builder.append("<td style=\"border:solid #6699CC 1px\">").append(item.area).append("</td>");
				builder.append("<td style=\"border:solid #6699CC 1px\" align=\"center\">").append(item.windowCount)
						.append("</td>");
				builder.append("<td style=\"border:solid #6699CC 1px\" align=\"center\">").append(item.handledCount)
						.append("</td>");
				// 等候人数达到5人时标红
				if (Integer.parseInt(item.waitingCount) >= 5) {
					// Reached when the waiting count parses to 5 or more, e.g. "5" or "12"; "4"
					// goes to the plain cell. A count that is not an integer makes parseInt throw
					// NumberFormatException, and the page is not built.
					builder.append("<td style=\"border:solid #6699CC 1px;color:red\" align=\"center\">")
							.append(item.waitingCount).append("</td>");
				} else {
					builder.append("<td style=\"border:solid #6699CC 1px\" align=\"center\">")
							.append(item.waitingCount).append("</td>");
				}
				builder.append("</tr>");
			}
			builder.append("</table>");
			builder.append("<div style=\"white-space:pre-wrap\">");
			builder.append(notice);
			builder.append("</div>");
		}
		return builder.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载网页视图
		setContentView(R.layout.paidui);

		// 取消未完成异步任务
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}

		// 读取排队信息
		loadTask = new PaiduiLoadTask(this, (byte) 0);
		loadTask.execute();
	}
}
