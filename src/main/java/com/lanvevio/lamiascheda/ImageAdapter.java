package com.lanvevio.lamiascheda;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanvevio.lamiaschedalite.R;

/**
 * The icon grid of ChooseIcon: the default training icon, the days of the week and the months.
 */
public class ImageAdapter extends BaseAdapter {

	private static final int[] THUMB_IDS = { R.drawable.sheet,
			R.drawable.mon, R.drawable.tue, R.drawable.wed, R.drawable.thu,
			R.drawable.fri, R.drawable.sat, R.drawable.sun,
			R.drawable.jan, R.drawable.feb, R.drawable.mar, R.drawable.apr,
			R.drawable.may, R.drawable.jun, R.drawable.jul, R.drawable.aug,
			R.drawable.sep, R.drawable.oct, R.drawable.nov, R.drawable.dec };

	private Context mContext;

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public static int getThumbIdByPosition(int position) {
		return THUMB_IDS[position];
	}

	@Override
	public int getCount() {
		return THUMB_IDS.length;
	}

	@Override
	public Object getItem(int position) {
		return THUMB_IDS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// ChooseIcon sets the cell size (w, h) right after setAdapter, so it is read here.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
		imageView.setLayoutParams(new GridView.LayoutParams(ChooseIcon.w, ChooseIcon.h));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(THUMB_IDS[position]);
		return imageView;
	}
}
