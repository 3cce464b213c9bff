/*
 * Robolectric tests of rules that need no running screen: how home columns are filtered and
 * ordered, which category keys get icons, how ColumnConfigParser reads a list envelope, and what
 * the Base64 decoder accepts.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.base64.Base64;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ColumnConfig;
import cn.org.obbenia.fund.parser.ColumnConfigParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the home screen and the captcha rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

	/**
	 * Sets only the id, sort key and show flag; every other field stays unset.
	 */
	private static ColumnConfig column(String fid, String sort, String show) {
		ColumnConfig c = new ColumnConfig();
		c.setFid(fid);
		c.setSort(sort);
		c.setShow(show);
		return c;
	}

	@Test
	public void hiddenColumnsAreDroppedAndTheRestSortNumerically() {
		// removeHidden edits the list in place, so the fixed-size Arrays.asList result is copied
		// into an ArrayList that can shrink.
		List items = new ArrayList(Arrays.asList(column("13", "10", "1"), column("12", "3", "0"),
				column("11", "9", "1")));
		MainActivity.removeHidden(items);
		// Column 12, with show "0", is removed first. The remaining sort keys 10 and 9 would put
		// "10" first in text order, so the expected 11 then 13 proves numeric comparison.
		Collections.sort(items, new MainSortComparator(null));
		assertEquals(2, items.size());
		assertEquals("11", ((ColumnConfig) items.get(0)).getCode());
		assertEquals("13", ((ColumnConfig) items.get(1)).getCode());
	}

	@Test
	public void iconsMatchExactKeysOnly() {
		// "112" starts with "11" and "1" is a prefix of both, yet each gets 0: only a whole key
		// matches.
		assertEquals(R.drawable.ic_user_center_org, MainActivity.iconForCategory("11"));
		assertEquals(R.drawable.ic_hall_guider, MainActivity.iconForCategory("110"));
		assertEquals(0, MainActivity.iconForCategory("112"));
		assertEquals(0, MainActivity.iconForCategory("1"));
	}

	@Test
	public void listEnvelopeGivesResultDescriptionRowsAndTotal() throws Exception {
		// The number 5 in the array is not an object and is not kept, so one item remains out of
		// two entries. The total of 7 is read from totalRows, not counted.
		ApiResult r = new ColumnConfigParser().parseList("{\"result\":\"1\",\"description\":\"ok\",\"totalRows\":7,"
				+ "\"array\":[{\"FID\":\"12\",\"SORT\":\"2\",\"FNAME\":\"新闻\",\"SHOW\":\"1\"},5]}");
		assertEquals("1", r.getResult());
		assertEquals("ok", r.getMessage());
		assertEquals(7, r.getTotal());
		assertEquals(1, r.getDataList().size());
		assertEquals("新闻", ((ColumnConfig) r.getItems().get(0)).getName());
		// Empty text gives an ApiResult with null result and list rather than an exception; text
		// that is not JSON throws JSONException.
		ApiResult empty = new ColumnConfigParser().parseList("");
		assertNull(empty.getResult());
		assertNull(empty.getList());
		try {
			new ColumnConfigParser().parseList("<html>");
			fail();
		} catch (org.json.JSONException expected) {
		}
	}

	@Test
	public void base64DecodesPaddedUnpaddedAndWrappedTextAndRejectsOtherCharacters() {
		// Flag 0 is used throughout. The same bytes decode with and without trailing padding, and
		// a newline inside the text is skipped.
		assertArrayEquals("fund".getBytes(StandardCharsets.UTF_8), Base64.decode("ZnVuZA==", 0));
		assertArrayEquals("fund".getBytes(StandardCharsets.UTF_8), Base64.decode("ZnVuZA", 0));
		assertArrayEquals("公积金".getBytes(StandardCharsets.UTF_8), Base64.decode("5YWs\n56ev6YeR", 0));
		try {
			// A character outside the alphabet makes decode throw IllegalArgumentException with a
			// message naming base-64.
			Base64.decode("Zn*uZA==", 0);
			fail();
		} catch (IllegalArgumentException expected) {
			assertTrue(expected.getMessage().contains("base-64"));
		}
	}
}
