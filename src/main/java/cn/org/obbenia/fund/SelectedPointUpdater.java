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
		// selectedPosition must be non-null whenever this runs.
		activity.selectedPointView.setText("已选择网点:" + activity.selectedPosition.getName());
	}
}
