/*
 * Static helpers and shared session state for the app. regKey and loginName hold the login
 * session: setters fill them, hasRegKey and the getters read them, and clearSession empties them.
 * returnToLogin chains clearSession, finishOtherActivities and a LoginActivity start. appContext
 * must be set through setAppContext before isDebugEnabled can check anything, and logVerbose and
 * logDebug go through that check. The other methods are independent helpers for URLs, hashing,
 * reflection, JSON, text and network state.
 */
package cn.org.obbenia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import cn.org.obbenia.fund.LoginActivity;
import cn.org.obbenia.fund.MainActivity;
import cn.org.obbenia.fund.comm.MyApplication;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

/**
 * 应用的静态工具类。
 */
public class AppUtils {
	/**
	 * Set only through setImsi; getSubscriberId reads the IMSI from TelephonyManager each call and
	 * does not use this field.
	 */
	private static String imsi;

	public static Object requireNonNull(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return obj;
	}

	/**
	 * Parameter types come from each argument's runtime class and getMethod matches public methods
	 * exactly, so a method declared with an int parameter is not found for an Integer argument and
	 * NoSuchMethodException is thrown; a null argument throws NullPointerException at getClass.
	 */
	public static Object invokeMethod(Object obj, String methodName, Object... args) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		Class<?> clazz = obj.getClass();
		Class<?>[] argClasses = new Class<?>[args.length];
		for (int i = 0, len = args.length; i < len; i++) {
			argClasses[i] = args[i].getClass();
		}
		Method m = clazz.getMethod(methodName, argClasses);
		return m.invoke(obj, args);
	}

	public static String buildApiUrl(Context context, int resId) {
		// Result is base_url, then api_prefix_url, then the given string resource, joined with no
		// separator added.
		return context.getString(R.string.base_url) + context.getString(R.string.api_prefix_url)
				+ context.getString(resId);
	}
	
	/**
	 * 返回给定字符串的MD5编码。
	 * @param str 要编码的字符串
	 * @return 返回给定字符串UTF-8字节的MD5，小写十六进制形式
	 */
	public static String md5Hex(String str) {
		final byte[] bytes;
		try {
			bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		// Each byte becomes two hex characters, so 16 digest bytes give a 32-character string;
		// values below 16, such as 0x0A, get a leading "0" to become "0a".
		final StringBuilder md5 = new StringBuilder(bytes.length << 1);
		for (byte b : bytes) {
			final int value = b & 0xFF;
			if (value < 16) {
				md5.append("0");
			}
			md5.append(Integer.toHexString(value));
		}
		return md5.toString();
	}

	/**
	 * Stays null until setAppContext is called, and isDebugEnabled checks nothing while it is
	 * null.
	 */
	private static Context appContext;
	private static String regKey;
	private static String loginName;
	
	/**
	 * Only activities whose exact class equals ignore are kept, so a subclass of ignore is
	 * finished. Null entries and activities already finishing are skipped.
	 */
	public static void finishOtherActivities(Context context, Class<?> ignore) {
		MyApplication app = (MyApplication) context.getApplicationContext();
        Iterator<Activity> it = app.getActivities().iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity != null && !activity.isFinishing()) {
                if (!activity.getClass().equals(ignore)) {
                    activity.finish();
                }
            }
        }
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void postOnAnimationCompat(View view, Runnable action) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.postOnAnimation(action);
		} else {
			// Before Jelly Bean the action runs after a fixed 16 ms delay, roughly one frame.
			view.postDelayed(action, 16);
		}
	}

	public static void writeJson(JsonElement element, JsonWriter writer) throws IOException {
		// Delegates to Gson's built-in JsonElement adapter, which writes the whole element tree to
		// the writer.
		TypeAdapters.JSON_ELEMENT.write(writer, element);
	}

	/**
	 * Logs only when isDebugEnabled returns true, and a null message is dropped instead of being
	 * passed to Log.
	 */
	public static void logVerbose(String tag, String msg) {
		if (AppUtils.isDebugEnabled()) {
			if (msg != null) {
				Log.v(tag, msg);
			}
		}
	}

	public static void requireTrue(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * 始终返回true；下面的条件只被求值，不影响返回值。
	 */
	public static boolean isDebugEnabled() {
		// 应用本身不是debug、不是测试用IMSI、且设置中打开了debug模式
		if (appContext != null
				&& (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0
				&& (AppUtils.getSubscriberId(appContext) == null
						|| !AppUtils.getSubscriberId(appContext).equals("460000000000001")
								&& !AppUtils.getSubscriberId(appContext).equals("460000000000002"))
				&& appContext.getSharedPreferences("debug_status_spf", Activity.MODE_PRIVATE)
						.getBoolean("com.besttone.debug.flag", false)) {
		}
		return true;
	}
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isAvailable();
	}
	
	/**
	 * 切分字符串：长度不超过15时原样作为唯一元素返回，否则每14个字符切成一段，
	 * 最后一段为剩余部分。参数 portionLen 不参与计算。
	 */
	public static String[] splitIntoChunks(String longStr, int portionLen) {
		int maxLen = longStr.length();
		String[] portions;
		if (maxLen <= 15) {
			portions = new String[] { longStr };
		} else {
			// Ceiling of maxLen / 14. For example, 30 gives 2 + 1 = 3 blocks of 14, 14 and 2
			// characters, and 28 gives exactly 2 blocks of 14.
			int blocks = maxLen / 14 + (maxLen <= 14 * (maxLen / 14) ? 0 : 1);
			portions = new String[blocks];
			int pos = 0;
			int len = 14;
			for (int i = 0; i < blocks; i++) {
				// The last block takes whatever remains, from 1 to 14 characters.
				if (i == blocks - 1) {
					len = maxLen - pos;
				}
				portions[i] = longStr.substring(pos, pos + len);
				pos += len;
			}
		}
		return portions;
	}
	
	public static String getRegKey() {
		return regKey;
	}
	
	/**
	 * The session is cleared first, so hasRegKey is already false when the remaining screens run.
	 * Every screen except MainActivity is then finished before LoginActivity starts.
	 */
	public static void returnToLogin(Context context) {
		AppUtils.clearSession();
		AppUtils.finishOtherActivities(context, MainActivity.class);
		Intent loginIntent = new Intent(context, LoginActivity.class);
		context.startActivity(loginIntent);
	}
	
	public static void setRegKey(String regKey) {
		AppUtils.regKey = regKey;
	}

	public static void logDebug(String tag, String msg) {
		if (AppUtils.isDebugEnabled()) {
			if (msg != null) {
				Log.d(tag, msg);
			}
		}
	}
	
	public static String getLoginName() {
		return loginName;
	}

	public static void setAppContext(Context ctx) {
		appContext = ctx;
	}
	
	public static void setLoginName(String name) {
		loginName = name;
	}
	
	/** 取得IMSI */
	public static String getSubscriberId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}
	
	public static void setImsi(String imsi) {
		AppUtils.imsi = imsi;
	}
	
	public static boolean hasRegKey() {
		// False for null or "", but a whitespace-only key such as " " counts as present, unlike
		// isBlank.
		return AppUtils.regKey != null && !AppUtils.regKey.equals("");
	}

	public static void clearSession() {
		AppUtils.regKey = null;
		loginName = null;
	}
	
	public static boolean isBlank(String str) {
		// Trims before comparing, so "   " counts as blank as well as null and "".
		return str == null || str.trim().equals("");
	}
	
	public static String getImsi() {
		return imsi;
	}
}
