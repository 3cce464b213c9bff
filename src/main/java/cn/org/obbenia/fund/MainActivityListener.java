package cn.org.obbenia.fund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.org.obbenia.fund.entity.ArticleItem;
import cn.org.obbenia.fund.uc.ImageCycleCallback;

final class MainActivityListener implements ImageCycleCallback {

	private MainActivity activity;

	MainActivityListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int position) {
		// position indexes activity.adItems. AdPicLoadTask builds the slides from that list in the
		// same order, so a position maps to the clicked article.
		ArticleItem item = (ArticleItem) activity.adItems.get(position);
		Intent intent = new Intent(activity.context, ArticleDetailActivity.class);
		intent.putExtra("ArticleId", item.getId());
		intent.putExtra("PageTitle", item.getTitle());
		activity.startActivity(intent);
	}

	@Override
	public final void loadImage(String imageUrl, ImageView imageView) {
		// Bitmap.Config.RGB_565 takes 2 bytes per pixel with no alpha, against 4 for ARGB_8888.
		com.squareup.picasso.Picasso.with(activity.context).load(imageUrl)
				.config(Bitmap.Config.RGB_565).into(imageView);
	}

}
