/*
 * Replaces SimpleAdapter's view creation and binding so that an ImageView given a non-Integer
 * value loads its image from that value as a URL. Each row's child views are kept in an array
 * stored as the row's tag, in the same order as mTo, and bindView puts the value for from[i] into
 * holder[i]. Row views are cached by position in viewMap and reused for that position, while
 * convertView is not used. Every getView call binds the row again.
 */
package com.zalnelix.phone.android.pull.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncImageLoaderAdapter extends SimpleAdapter {
	public static final String TAG = "AsyncImageLoaderAdapter";
	/**
	 * mFrom and mTo are parallel arrays: key from[i] fills the view with id to[i].
	 */
	private List mData;
	private int mResource;
	private String[] mFrom;
	private int[] mTo;
	private LayoutInflater mInflater;
	private ViewBinder mViewBinder;

	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	/**
	 * Maps an Integer position to its row View and gains one entry for each distinct position
	 * shown.
	 */
	private Map viewMap = new HashMap();

	public AsyncImageLoaderAdapter(Context context, List data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.mData = data;
		this.mResource = resource;
		this.mFrom = from;
		this.mTo = to;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Log.i(TAG, "AsyncImageLoaderAdapter()");
	}

	/**
	 * Bind data items to view.
	 * 
	 * @param position
	 * @param row
	 */
	private void bindView(int position, View row) {
		Map dataSet = (Map) mData.get(position);
		// A null item leaves the row with whatever it showed before.
		if (dataSet == null) {
			return;
		}

		final ViewBinder binder = getViewBinder();
		// Set by createViewFromResource; holder[i] is null when the layout has no view with id
		// to[i], and that slot is skipped.
		final View[] holder = (View[]) row.getTag();
		final String[] from = mFrom;
		final int count = mTo.length;

		for (int i = 0; i < count; i++) {
			final View view = holder[i];

			if (view != null) {
				final Object data = dataSet.get(from[i]);
				// A missing value is bound as empty text.
				String text = data == null ? "" : data.toString();

				boolean bound = false;
				// A binder set through SimpleAdapter.setViewBinder goes first; when it returns
				// true the default binding is skipped.
				if (binder != null) {
					bound = binder.setViewValue(view, data, text);
				}

				if (!bound) {
					if (view instanceof Checkable) {
						if (data instanceof Boolean) {
							((Checkable) view).setChecked((Boolean) data);
						} else {
							throw new IllegalStateException(
									view.getClass().getName()
											+ " should be bound to a Boolean, not a "
											+ data.getClass());
						}
					} else if (view instanceof TextView) {
						// Note: keep the instanceof TextView check at the
						// bottom of these
						// ifs since a lot of views are TextViews (e.g.
						// CheckBoxes).
						setViewText((TextView) view, text);
					} else if (view instanceof ImageView) {
						// An Integer is used as a drawable resource id, and any other value's text
						// is passed to the async loader as a URL.
						if (data instanceof Integer) {
							setViewImage((ImageView) view, (Integer) data);
						} else {
							setViewImage((ImageView) view, text); 
						}
					} else {
						throw new IllegalStateException(
								view.getClass().getName()
										+ " is not a "
										+ " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}
	}

	private View createViewFromResource(int position, View convertView,
			ViewGroup parent, int resource) {
		// The position is boxed to an Integer key, so each position keeps its own inflated row.
		View v = (View) viewMap.get(position);
		if (v == null) {
			v = mInflater.inflate(resource, null);
			final int[] to = mTo;
			final int count = to.length;
			final View[] holder = new View[count];

			for (int i = 0; i < count; i++) {
				holder[i] = v.findViewById(to[i]);
			}

			v.setTag(holder);
		}

		// Binding runs even for a cached row, so changed data for that position is shown.
		bindView(position, v);
		viewMap.put(position, v);
		return v;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, mResource);
	}

	public void setViewImage(ImageView v, int value) {
		v.setImageResource(value);
	}

	public void setViewImage(final ImageView v, String imageUrl) {
		Log.i(TAG, "setViewImage()");
		imageLoader.loadDrawable(imageUrl,
				new AsyncImageLoader.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						// Skips the null from a failed load and any drawable with no intrinsic
						// width, for which getIntrinsicWidth returns -1.
						if (imageDrawable != null) {
							if (imageDrawable.getIntrinsicWidth() > 0) {
								v.setImageDrawable(imageDrawable);
							}
						}
					}
				});
	}
}
