/*
 * Shows the user's fans in a list, one row per fan with a round avatar, a nickname, a fan count
 * and a tappable follow button. Rows are recycled through a ViewHolder stored as the view tag, so
 * getView must restyle every part of the row. The button's starting look and action come from the
 * fan's mutual-follow flag. A tap calls cancelAttention or follow, which sends an asynchronous
 * Retrofit request using the stored session token. On success the callback restyles the same
 * TextView and points its listener at the opposite call, so each further tap switches between the
 * two requests without reloading the list.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.api.AddAttenService;
import com.obtelix.ledongfb.api.UnfollowResultService;
import com.obtelix.ledongfb.bean.AttenResponse;
import com.obtelix.ledongfb.bean.CancelAttenResponse;
import com.obtelix.ledongfb.bean.FansResponse.RetContentBean;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FansAdapter extends BaseAdapter {
    Context context;
    SharedPreferenceUtil preferences;

    public FansAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows in display order; positions from the ListView index straight into this list.
     */
    private List<RetContentBean> fansList = new ArrayList<>();

    /**
     * Appends rather than replaces, so callers that want a fresh list call clearFans first;
     * notifyDataSetChanged makes the ListView ask for the count and rows again.
     */
    public void addFans(ArrayList<RetContentBean> fansList) {
        this.fansList.addAll(fansList);
        notifyDataSetChanged();
    }

    public void clearFans() {
        this.fansList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fansList != null ? this.fansList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.fansList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list is cleared and refilled.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates only when no recycled row is offered; passing parent with attachToRoot false
        // lets the root's layout params resolve against the ListView without adding the view to
        // it.
        if (convertView == null) {

            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_fans_fragment_list, parent, false);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.mNickName = (TextView) convertView.findViewById(R.id.tv_nick_name);

            holder.mFansNum = (TextView) convertView.findViewById(R.id.tv_fans_num);
            holder.mConcern = (TextView) convertView.findViewById(R.id.tv_concern);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so the findViewById lookups
            // are skipped.
            holder = (ViewHolder) convertView.getTag();

        }
        // The holder may hold a row last used for another fan, so everything shown below is set
        // again for this bean.
        final RetContentBean bean = this.fansList.get(position);
        // Glide shows the placeholder until the avatar loads, then crops it to a circle.
        Glide.with(context).load(bean.getHeadIcon()).placeholder(R.drawable.me0).bitmapTransform(new CropCircleTransformation(this.context)).into(holder.mIcon);
        holder.mNickName.setText(bean.getUserName());
        // Joining with "" turns the count into a String; passing an int to setText would be read
        // as a resource id.
        holder.mFansNum.setText("" + bean.getFansCount());
        final String fansUserId = bean.getFansUserId();
        // Compares the fan's id with the logged-in user's id stored under config/userId. When
        // mutualAtten is "0" or "1", the blocks below restyle the button and replace this
        // listener, so this styling lasts only for other flag values.
        if (fansUserId.equals(new SharedPreferenceUtil(context).getString("config", "userId"))) {
            holder.mConcern.setText("互相关注");
            holder.mConcern.setTextColor(this.context.getResources().getColor(R.color.grey));
            holder.mConcern.setBackgroundResource(R.drawable.have_attention);
            holder.mConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAttention((TextView) v, fansUserId);
                    // Disables the button after the request is queued, so further taps on this
                    // view do nothing.
                    holder.mConcern.setEnabled(false);
                }
            });
        }
        // "0" shows the mutual state in grey and a tap cancels; "1" shows the follow state in the
        // main colour and a tap follows. Any other value leaves the button as the earlier steps
        // set it.
        if (bean.getMutualAtten().equals("0")) {
            holder.mConcern.setText("互相关注");
            holder.mConcern.setTextColor(this.context.getResources().getColor(R.color.grey));
            holder.mConcern.setBackgroundResource(R.drawable.have_attention);
            holder.mConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAttention((TextView) v, fansUserId);
                }
            });
        } else if (bean.getMutualAtten().equals("1")) {
            holder.mConcern.setText("关注");
            holder.mConcern.setTextColor(this.context.getResources().getColor(R.color.main_color));
            holder.mConcern.setBackgroundResource(R.drawable.iv_wearefollowed);
            holder.mConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow((TextView) v, fansUserId);
                }
            });
        }
        return convertView;
    }


    /**
     * Caches the child views of one inflated row so each getView binds data without looking the
     * views up again.
     */
    public static class ViewHolder {
        String mutualAtten;
        TextView mNickName;
        ImageView mIcon;
        TextView mFansNum;
        TextView mConcern;
        final FansAdapter adapter;

        public ViewHolder(FansAdapter adapter) {
            this.adapter = adapter;
        }
    }


    //************取消关注、关注和互相关注***********
    final void cancelAttention(final TextView tv, final String fanUserId) {
        // Builds a new Retrofit instance on every call and reads the session token from the config
        // preferences; the request runs asynchronously and Retrofit on Android delivers the
        // callback on the main thread, so the views can be changed there.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.48:8081/webapps/").addConverterFactory(GsonConverterFactory.create()).build();
        // Overwrites the shared preferences field on every call.
        preferences = new SharedPreferenceUtil(context);

        String sessionToken = preferences.getString("config", "sessionToken");
        String userId = preferences.getString("config", "userId");

        retrofit.create(UnfollowResultService.class).cancelAttention(fanUserId, sessionToken).enqueue(new Callback<CancelAttenResponse>() {
            @Override
            public void onResponse(Call<CancelAttenResponse> call, Response<CancelAttenResponse> response) {
                // A null body comes with a non-2xx reply or an empty body; returning here keeps
                // getStatus from being called on null.
                if (response.body() == null) {
                    Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Status 200: switch the button to the follow look and make the next tap call
                // follow, so it toggles in place.
                if (200 == response.body().getStatus()) {
                    tv.setText("关注");
                    tv.setTextColor(context.getResources().getColor(R.color.main_color));
                    tv.setBackgroundResource(R.drawable.iv_wearefollowed);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            follow(tv, fanUserId);
                        }
                    });
                } else if (response.body().getStatus() == 3) {
                    // session no longer valid: clear the stored login and go back to the login screen
                    Toast.makeText(context, "请重新登录", Toast.LENGTH_SHORT).show();
                    // Status 3 clears the token, login flag, userId and usid, closes every
                    // activity on the stack and opens the login screen.
                    SharedPreferenceUtil preferences = new SharedPreferenceUtil(context);
                    preferences.putString("config", "sessionToken", "");
                    preferences.putBoolean("config", "loginState", false);
                    preferences.putString("config", "userId", "");
                    preferences.putString("config", "usid", "");
                    ActivityStack.finishAll();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK is needed because Android only lets an Activity context start an
                    // activity without it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (response.body().getStatus() == 500) {
                    // Status 500 only shows a toast; any status not matched above changes nothing.
                    Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CancelAttenResponse> call, Throwable t) {
                // Called when the request could not be made or its response could not be
                // converted.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Works like cancelAttention but calls AddAttenService.addAtten, and on success styles the
     * button as mutual with cancelAttention as its next action.
     */
    final void follow(final TextView tv, final String fanUserId) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.48:8081/webapps/").addConverterFactory(GsonConverterFactory.create()).build();
        preferences = new SharedPreferenceUtil(context);

        String sessionToken = preferences.getString("config", "sessionToken");
        String userId = preferences.getString("config", "userId");

        retrofit.create(AddAttenService.class).addAtten(fanUserId, sessionToken).enqueue(new Callback<AttenResponse>() {
            @Override
            public void onResponse(Call<AttenResponse> call, Response<AttenResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus() == 200) {
                    tv.setText("互相关注");
                    tv.setTextColor(context.getResources().getColor(R.color.grey));
                    tv.setBackgroundResource(R.drawable.have_attention);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAttention(tv, fanUserId);
                        }
                    });

                } else if (response.body().getStatus() == 0){
                    // session no longer valid: clear the stored login and go back to the login screen
                    Toast.makeText(context,"请重新登录" ,Toast.LENGTH_SHORT).show();
                    // Status 0 here is the invalid-session reply: the same login preferences are
                    // cleared and the activity stack finished, and LoginActivity is started with
                    // no extra intent flags.
                    SharedPreferenceUtil prefs = new SharedPreferenceUtil(context);
                    prefs.putString("config","sessionToken","");
                    prefs.putBoolean("config","loginState",false);
                    prefs.putString("config","userId","");
                    prefs.putString("config","usid" ,"");
                    ActivityStack.finishAll();
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<AttenResponse> call, Throwable t) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
