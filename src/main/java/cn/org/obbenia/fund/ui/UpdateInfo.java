/*
 * Holds one version check result: whether an update is offered, whether it is forced, and the
 * title and message for the prompt.
 */
package cn.org.obbenia.fund.ui;

final class UpdateInfo {

	/**
	 * checkForUpdate reads mustUpdate only when shouldUpdate is true.
	 */
	private boolean shouldUpdate;
	private boolean mustUpdate;
	String updateTitle;
	String updateMessage;

	public UpdateInfo(UpdateChecker updater, boolean shouldUpdate, boolean mustUpdate, String updateTitle, String updateMessage) {
		this.shouldUpdate = shouldUpdate;
		this.mustUpdate = mustUpdate;
		this.updateTitle = updateTitle;
		this.updateMessage = updateMessage;
	}

	public final boolean getShouldUpdate() {
		return shouldUpdate;
	}

	public final boolean getMustUpdate() {
		return mustUpdate;
	}

	@Override
	public final String toString() {
		return "UpdateInfo{shouldUpdate=" + shouldUpdate + ", mustUpdate=" + mustUpdate + ", updateTitle='" + updateTitle + "\', updateMsg='" + updateMessage + "'}";
	}
}
