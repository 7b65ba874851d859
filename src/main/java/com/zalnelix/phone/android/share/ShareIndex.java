/*
 * Entry screen for sharing, which needs an appid extra: without one it shows a tip and finishes.
 * With an appid it keeps the uid and username extras, sets the left and right title buttons, and
 * attaches one shared click listener to the five TitledView items. That listener receives the
 * clicked view and must tell the items apart itself.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.views.TitledView;

/**
 * 分享主界面
 */
public class ShareIndex extends BaseActivity {

    String appId = null, uid = null, username = null;
    TitledView firstView = null, secondView = null, thirdView = null, fourthView = null, fifthView = null;

    /**
     * Built with the activity, before onCreate, and shared by all five items.
     */
    private View.OnClickListener clickListener = new ShareIndexClickListener(this);

    @Override
    public final View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        // The layout id is looked up by name at run time through ResourceUtils instead of through
        // R.
        View contentView = inflater.inflate(ResourceUtils.getIdentifier(this, "layout", "share_index"), null);
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        appId = intent.getStringExtra("appid");
        if (!StringUtil.isNotEmpty(appId)) {
            showTip(getString(R.string.share_tip_invalid_appid));
            // finish() does not end onCreate, so the else branch keeps the rest of setup from
            // running without an appid.
            finish();
        } else {
            uid = intent.getStringExtra("uid");
            username = intent.getStringExtra("username");
            
            setRightButton(R.drawable.share_add, new ShareIndexEditorClickListener(this));
            setLeftButton(R.drawable.share_back, null);
            
            firstView = (TitledView) findViewById(R.id.first_item);
            secondView = (TitledView) findViewById(R.id.second_item);
            thirdView = (TitledView) findViewById(R.id.third_item);
            fourthView = (TitledView) findViewById(R.id.fourth_item);
            fifthView = (TitledView) findViewById(R.id.fifth_item);
        
            firstView.setOnClickListener(clickListener);
            secondView.setOnClickListener(clickListener);
            thirdView.setOnClickListener(clickListener);
            fourthView.setOnClickListener(clickListener);
            fifthView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
