/*
 * Supplies a grid or list view with twelve face icons and records, for the chosen platform, the
 * text code each icon stands for. The constructor looks up a drawable id for each name and pairs
 * it by index with that platform's text array. It stores both in static arrays and in a static map
 * keyed by the id's string form, and getView then renders resourceIds by position. Because that
 * state is static, each new adapter replaces what earlier ones built.
 */
package com.umeng.api.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.umeng.api.sns.Platform;

import java.util.HashMap;

public final class FaceAdapter extends BaseAdapter {
    private int count;
    private Context context;
    /**
     * Index i here pairs with index i of each *_FACES array; the loops read the face array up to
     * this length, so those arrays must be at least as long.
     */
    private String[] drawableNames = (new String[] {
            "umeng_share_face_01", "umeng_share_face_02", "umeng_share_face_03", "umeng_share_face_04", "umeng_share_face_05", "umeng_share_face_06",
            "umeng_share_face_07", "umeng_share_face_08", "umeng_share_face_09", "umeng_share_face_10", "umeng_share_face_11", "umeng_share_face_12"
    });
    public static Integer[] resourceIds;
    public static String[] faceTexts;
    /**
     * Maps the resource id's toString to face text, e.g. the id of umeng_share_face_04 to "[哈哈]"
     * when the platform is SINA.
     */
    public static HashMap faceMap;
    public static final String[] SINA_FACES = new String[] {
            "[呵呵]", "[馋嘴]", "[花心]", "[哈哈]", "[泪]", "[害羞]", "[闭嘴]", "[汗]", "[可爱]", "[怒]", "[困]", "[吃惊]"
    };
    public static final String[] TENC_FACES = new String[] {
            "/微笑", "/撇嘴", "/色", "/得意", "/流泪", "/害羞", "/闭嘴", "/冷汗", "/可爱", "/发怒", "/睡", "/惊讶"
    };
    public static final String[] RENR_FACES = new String[] {
            "(谄笑)", "(调皮)", "(色)", "(大笑)", "(哭)", "(害羞)", "(住嘴)", "(汗)", "(可爱)", "(生气)", "(生病)", "(惊恐)"
    };

    public FaceAdapter(Context context, Platform platform) {
        this.context = context;
        // The map is replaced on every construction; for a platform other than the three handled
        // it stays empty and count stays 0, so the view shows nothing.
        FaceAdapter.faceMap = new HashMap();
        if (platform == Platform.SINA) {
            count = drawableNames.length;
            resourceIds = new Integer[count];
            faceTexts = new String[count];
            for (int i = 0; i < count; i++) {
                resourceIds[i] = ShareUtils.getResourceId(context, "drawable", drawableNames[i]);
                faceTexts[i] = FaceAdapter.SINA_FACES[i];
                FaceAdapter.faceMap.put(resourceIds[i].toString(), faceTexts[i]);
            }
        } else if (platform == Platform.TENC) {
            count = drawableNames.length;
            resourceIds = new Integer[count];
            faceTexts = new String[count];
            for (int i = 0; i < count; i++) {
                resourceIds[i] = ShareUtils.getResourceId(context, "drawable", drawableNames[i]);
                faceTexts[i] = FaceAdapter.TENC_FACES[i];
                FaceAdapter.faceMap.put(resourceIds[i].toString(), faceTexts[i]);
            }
        } else if (platform == Platform.RENR) {
            count = drawableNames.length;
            resourceIds = new Integer[count];
            faceTexts = new String[count];
            for (int i = 0; i < count; i++) {
                resourceIds[i] = ShareUtils.getResourceId(context, "drawable", drawableNames[i]);
                faceTexts[i] = FaceAdapter.RENR_FACES[i];
                FaceAdapter.faceMap.put(resourceIds[i].toString(), faceTexts[i]);
            }
        }
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, boxed, as getItemId does; icon lookups go through the
        // static arrays instead.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        // Recycled views are reused and cast, so convertView must be one this adapter created.
        if (convertView == null) {
            imageView = new ImageView(context);
        } else {
            imageView = (ImageView) convertView;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        // Icons are 32 dp square, rounded up to whole pixels, e.g. density 1.5 gives 48 px.
        int w = (int) Math.ceil(32 * density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(w, w));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(resourceIds[position]);
        return imageView;
    }
}
