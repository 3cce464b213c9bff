/*
 * Opens the network position detail screen with every loaded position and the key of the nearest
 * one.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

/**
 * 进入网点列表
 * @ClassName: NetworkPositionListClickListener
 */
final class NetworkPositionListClickListener implements View.OnClickListener
{

    private NetworkPositionActivity activity;
    
    NetworkPositionListClickListener(NetworkPositionActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 点击网点列表
     */
    @Override
    public final void onClick(View view)
    {
        // findNearest runs first so that nearestKey is current when it goes into the bundle;
        // nothing opens while positions is null.
        activity.findNearest();
        if(activity.positions != null)
        {
            Intent intent = new Intent(activity.activity, NetworkPositionDetailActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires activity.positions to be an ArrayList holding Parcelable objects.
            bundle.putParcelableArrayList("infos", (ArrayList<Parcelable>) activity.positions);
            bundle.putString("position", activity.nearestKey);
            intent.putExtras(bundle);
            // Request code 1 is the code the activity receives back in onActivityResult.
            activity.startActivityForResult(intent, 1);
        }
    }

}
