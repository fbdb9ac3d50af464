/*
 * Title bar widget with a left image, a right slot and a center slot. The right slot shows either
 * an image or a text. The center slot shows either a plain title text or an inflated custom
 * layout. Every constructor inflates layout_title_bar into this view and caches the child views,
 * so the setters can be called right after construction. The paired setters keep each slot's two
 * alternatives apart by making one visible and the other GONE.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.obtelix.ledongfb.R;

public class BaseTitleBar
        extends RelativeLayout {
    /**
     * Set only by setCenterRes. It stays null until then, so getCenterView returns null for a
     * text-only title.
     */
    View centerView;
    View contentView;
    ImageView imageViewLeft;
    ImageView imageViewRight;
    LayoutInflater inflater;
    LinearLayout linearLayoutCenter;
    TextView textViewCenter;
    TextView tv_right;

    public BaseTitleBar(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the root, so contentView is this view itself.
        // That is why tv_right can be looked up directly on this.
        this.contentView = this.inflater.inflate(R.layout.layout_title_bar, this, true);
        this.imageViewLeft = ((ImageView) this.contentView.findViewById(R.id.iv_title_left));
        this.imageViewRight = ((ImageView) this.contentView.findViewById(R.id.iv_title_right));
        this.linearLayoutCenter = ((LinearLayout) this.contentView.findViewById(R.id.ll_title_center));
        this.textViewCenter = ((TextView) this.contentView.findViewById(R.id.tv_title_center));
        this.tv_right = ((TextView) findViewById(R.id.tv_title_right));
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        this.contentView = this.inflater.inflate(R.layout.layout_title_bar, this, true);
        this.imageViewLeft = ((ImageView) this.contentView.findViewById(R.id.iv_title_left));
        this.imageViewRight = ((ImageView) this.contentView.findViewById(R.id.iv_title_right));
        this.linearLayoutCenter = ((LinearLayout) this.contentView.findViewById(R.id.ll_title_center));
        this.textViewCenter = ((TextView) this.contentView.findViewById(R.id.tv_title_center));
        this.tv_right = ((TextView) findViewById(R.id.tv_title_right));
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflater = LayoutInflater.from(context);
        this.contentView = this.inflater.inflate(R.layout.layout_title_bar, this, true);
        this.imageViewLeft = ((ImageView) this.contentView.findViewById(R.id.iv_title_left));
        this.imageViewRight = ((ImageView) this.contentView.findViewById(R.id.iv_title_right));
        this.linearLayoutCenter = ((LinearLayout) this.contentView.findViewById(R.id.ll_title_center));
        this.textViewCenter = ((TextView) this.contentView.findViewById(R.id.tv_title_center));
        this.tv_right = ((TextView) findViewById(R.id.tv_title_right));
    }

    public View getCenterView() {
        return this.centerView;
    }

    public View getLeftImage() {
        return this.imageViewLeft;
    }

    public View getRightView() {
        // isShown is true only when the image and all its ancestors are visible and the bar is
        // attached to a window. Before attachment, this returns tv_right even if setRightRes made
        // the image visible.
        if (this.imageViewRight.isShown()) {
            return this.imageViewRight;
        }
        return this.tv_right;
    }

    public void hideLeft() {
        this.imageViewLeft.setVisibility(View.GONE);
    }

    /**
     * Hides both right-side alternatives; showRight restores only the image.
     */
    public void hideRight() {
        this.imageViewRight.setVisibility(View.GONE);
        this.tv_right.setVisibility(View.GONE);
    }

    public void setCenterRes(int layoutResId) {
        this.textViewCenter.setVisibility(View.GONE);
        this.linearLayoutCenter.setVisibility(View.VISIBLE);
        // Inflated with no parent, so the custom layout's own root layout_ attributes are not
        // applied. Each call appends another view to linearLayoutCenter without removing earlier
        // ones, while centerView points only at the newest.
        this.centerView = this.inflater.inflate(layoutResId, null);
        this.linearLayoutCenter.addView(this.centerView);
    }

    public void setCenterText(String text) {
        this.textViewCenter.setVisibility(View.VISIBLE);
        // Hides the custom center container but keeps its children, so a later setCenterRes shows
        // them again alongside the newly added view.
        this.linearLayoutCenter.setVisibility(View.GONE);
        this.textViewCenter.setText(text);
    }

    public void setCenterTextRes(int textResId) {
        this.textViewCenter.setVisibility(View.VISIBLE);
        this.linearLayoutCenter.setVisibility(View.GONE);
        this.textViewCenter.setText(textResId);
    }

    public void setLeftOnclick(View.OnClickListener listener) {
        this.imageViewLeft.setOnClickListener(listener);
    }

    public void setLeftRes(int imageResId) {
        this.imageViewLeft.setImageResource(imageResId);
    }

    /**
     * Only the image receives this listener; the text alternative takes its listener through
     * setRightTextOnclick.
     */
    public void setRightOnclick(View.OnClickListener listener) {
        this.imageViewRight.setOnClickListener(listener);
    }

    public void setRightRes(int imageResId) {
        this.tv_right.setVisibility(View.GONE);
        this.imageViewRight.setVisibility(View.VISIBLE);
        this.imageViewRight.setImageResource(imageResId);
    }

    public void setRightText(String text) {
        this.tv_right.setVisibility(View.VISIBLE);
        this.imageViewRight.setVisibility(View.GONE);
        this.tv_right.setText(text);
    }

    public void setRightTextOnclick(View.OnClickListener listener) {
        this.tv_right.setOnClickListener(listener);
    }

    public void showLeft() {
        this.imageViewLeft.setVisibility(View.VISIBLE);
    }

    public void showRight() {
        this.imageViewRight.setVisibility(View.VISIBLE);
        this.tv_right.setVisibility(View.GONE);
    }
}
