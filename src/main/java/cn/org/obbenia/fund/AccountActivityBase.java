/*
 * Gives every account-information list screen the fixed title 账户信息.
 */
package cn.org.obbenia.fund;

/**
 * 账户信息列表父类：子类只提供适配器和解析方式
 */
public abstract class AccountActivityBase extends BaseDetailListActivity {

	@Override
	protected final String getTitleText() {
		return "账户信息";
	}
}
