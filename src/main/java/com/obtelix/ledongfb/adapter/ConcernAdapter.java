/*
 * Lists the accounts the user follows and lets each row's button unfollow them. addConcerns and
 * clearConcerns change the backing list and redraw it. On every bind, getView resets the row's
 * button to its followed look and attaches a ConcernClickListener for that row's user id. A click
 * calls cancelAttention, which sends the unfollow request with the stored session token. The
 * result goes to ConcernCancelCallback, which restyles the same button.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.UnfollowResultService;
import com.obtelix.ledongfb.bean.CancelAttenResponse;
import com.obtelix.ledongfb.bean.ConcernResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConcernAdapter extends BaseAdapter {

    private List<ConcernResponse.RetContentBean> concerns = new ArrayList<ConcernResponse.RetContentBean>();
    Context context;
    //会话信息
    SharedPreferenceUtil prefs;

    public ConcernAdapter(Context context) {
        this.context = context;
    }

    public void addConcerns(ArrayList<ConcernResponse.RetContentBean> concerns) {
        this.concerns.addAll(concerns);
        this.notifyDataSetChanged();
    }

    public void clearConcerns() {
        this.concerns.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return concerns != null ? concerns.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return concerns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConcernViewHolder holder;

        if (convertView == null) {
            holder = new ConcernViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_concern, parent, false);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.concern_icon);
            holder.mNickName = (TextView) convertView.findViewById(R.id.concern_nickname);
            holder.mFansNum = (TextView) convertView.findViewById(R.id.concern_fansnum);
            holder.mConcern = (TextView) convertView.findViewById(R.id.concern);
            // The inflated text colours are stored on the button under its own id, so every bind
            // can restore them after ConcernCancelCallback recolours it.
            holder.mConcern.setTag(R.id.concern, holder.mConcern.getTextColors());
            convertView.setTag(holder);
        } else {
            holder = (ConcernViewHolder) convertView.getTag();
        }

        ConcernResponse.RetContentBean concernData = concerns.get(position);

        Glide.with(context).load(concernData.getHeadIcon()).bitmapTransform(new CropCircleTransformation(context)).into(holder.mIcon);
        holder.mNickName.setText(concernData.getUserName());
        holder.mFansNum.setText(concernData.getFansCount() + "");
        String fanUserId = concernData.getUserId();

        // Rows are recycled, so a view last shown as unfollowed (red and disabled) must be reset
        // here, or another user's row would inherit that state.
        holder.mConcern.setText("已关注");
        holder.mConcern.setTextColor((ColorStateList) holder.mConcern.getTag(R.id.concern));
        holder.mConcern.setBackgroundResource(R.drawable.iv_wearefollowed);
        holder.mConcern.setEnabled(true);
        // A new listener on every bind ties the click to this position's user id, not to the user
        // the recycled view showed before.
        holder.mConcern.setOnClickListener(new ConcernClickListener(ConcernAdapter.this, fanUserId));

        return convertView;
    }

    /**
     * Called by ConcernClickListener; tv is the clicked button, passed through so the callback can
     * restyle it once the request returns.
     */
    final void cancelAttention(TextView tv, String fanUserId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/ledong-p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //会话信息
        prefs = new SharedPreferenceUtil(context);
        // The token comes from the config preferences, which ConcernCancelCallback clears when the
        // server asks for a new login; after that the token is empty.
        String sessionToken = prefs.getString("config", "sessionToken");
        prefs.getString("config", "userId");

        UnfollowResultService service = retrofit.create(UnfollowResultService.class);
        Call<CancelAttenResponse> call = service.cancelAttention(fanUserId, sessionToken);
        call.enqueue(new ConcernCancelCallback(ConcernAdapter.this, tv));
    }
}
