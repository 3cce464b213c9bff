/*
 * Organisation user-center variant of SocialUnreadTask; the byte argument is ignored.
 */
package cn.org.obbenia.fund;

/**
 * 机构用户中心的未读消息提示，同SocialUnreadTask
 */
final class OrgUnreadTask extends SocialUnreadTask {

	OrgUnreadTask(UserCenterOrgActivity activity, byte unused) {
		super(activity);
	}
}
