package cn.org.obbenia.fund;

/**
 * Shows the name of the currently selected network point.
 */
final class SelectedPointUpdater implements Runnable
{
	private NetworkPositionActivity activity;

	SelectedPointUpdater(NetworkPositionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// nearestInfo must be non-null whenever this runs.
		activity.nearestView.setText("已选择网点:" + activity.nearestInfo.getName());
	}
}
