/*
 * Backs a ListView of a user's fans, where appendItems adds pages of OtherFansResponse rows,
 * clearItems empties them, and getView binds each row's circular avatar, name and fan count. The
 * two follow methods each build a Retrofit client, read the session token from the "config"
 * preferences, and enqueue a follow or unfollow request for the given user id. On status 200 each
 * relabels the caller's TextView and sets its click listener to call the other method, so the
 * button flips between the two requests on each tap. On a token-failure status, stored login keys
 * are blanked, every activity tracked by ActivityStack is finished, and LoginActivity is started.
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
import com.obtelix.ledongfb.bean.OtherFansResponse;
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

public class OtherFansAdapter extends BaseAdapter {


    private String pageCursor = "0";
    /**
     * Rows in display order; appendItems only adds to the end, so pages accumulate until
     * clearItems.
     */
    private List<OtherFansResponse.RetContentBean> items = new ArrayList<>();
    Context context;
    SharedPreferenceUtil prefs;

    /**
     * Holds the row's child views and is kept as the row's tag, so a recycled row reuses them
     * without another findViewById.
     */
    public class ViewHolder {
        ImageView mIcon;
        TextView mNickName;
        TextView mFansNum;
    }

    public OtherFansAdapter(Context context){
        this.context = context;
    }

    /**
     * Notifying makes the ListView re-read getCount and redraw, e.g. 20 shown rows plus 10 new
     * ones gives 30.
     */
    public  void appendItems(ArrayList<OtherFansResponse.RetContentBean> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // position must be within 0..getCount()-1, or List.get throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay attached to one fan across clearItems
        // and reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means nothing to recycle, so a row is inflated; attachToRoot is false
        // because the ListView attaches it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_other_fans, parent, false);

            //ListView中item的控件初始化
            holder.mIcon = (ImageView) convertView.findViewById(R.id.other_fans_profileimage);
            holder.mNickName = (TextView)convertView.findViewById(R.id.other_fans_name);
            holder.mFansNum = (TextView)convertView.findViewById(R.id.other_fans_fans_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Every field is rebound on each call, so a recycled row cannot keep the previous fan's
        // data.
        OtherFansResponse.RetContentBean item = items.get(position);

        //利用Glide第三方库加载图片
        Glide.with(context)
                .load(item.getHeadIcon())
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.mIcon);

        holder.mNickName.setText(item.getUserName());
        // The empty-string concatenation produces a String, so setText receives text and not an
        // int resource id.
        holder.mFansNum.setText(""+item.getFansCount());
        item.getFansUserId();
        return convertView;
    }
    final void cancelAttention(final TextView view, final String userId){
        // A Retrofit client is built per call, with Gson parsing the reply into
        // CancelAttenResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The prefs field is overwritten on each request before the token is read from "config".
        prefs = new SharedPreferenceUtil(context);
        String token = prefs.getString("config", "sessionToken");

        String ccuid = prefs.getString("config", "userId");

        UnfollowResultService unfollowResultService = retrofit.create(UnfollowResultService.class);
        Call<CancelAttenResponse> call1 = unfollowResultService.cancelAttention(userId, token);
        // enqueue is asynchronous, and on Android Retrofit calls back on the main thread, which
        // the TextView changes below require.
        call1.enqueue(new Callback<CancelAttenResponse>() {
            @Override
            public void onResponse(Call<CancelAttenResponse> call, Response<CancelAttenResponse> response) {
                // Retrofit yields a null body for non-2xx replies, and the early return leaves the
                // button's label and listener untouched.
                if(response.body() == null){
                    return;
                }
                // After unfollowing, the label returns to "+关注" and the single click listener is
                // replaced so the next tap follows again.
                if(response.body().getStatus() == 200){
                    view.setText("+关注");
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            attention(view,userId);
                        }
                    });
                }
                //当返回正常，但是是token不存在或者失效的时候
                else if(response.body().getStatus() == 3){
                    Toast.makeText(context, "请重新登录", Toast.LENGTH_SHORT).show();
                    SharedPreferenceUtil prefs = new SharedPreferenceUtil(context);
                    prefs.putString("config", "sessionToken", "");
                    prefs.putBoolean("config", "loginState", false);
                    prefs.putString("config", "userId", "");
                    prefs.putString("config", "usid", "");
                    // Finishing every tracked activity first means the login screen is not left
                    // with stale screens behind it.
                    ActivityStack.finishAll();
                    Intent intent = new Intent(context, LoginActivity.class);
                    //在非activity中弹出此Activity,必须制定新任务栈
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                //当服务器内部出现异常的时候
                else if(response.body().getStatus() == 500){
                    Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
                }
            }

            // Covers requests that got no usable reply, such as network errors or an unparsable
            // body; the button stays as it was.
            @Override
            public void onFailure(Call<CancelAttenResponse> call, Throwable t) {
                //网络错误
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }
    final void attention(final TextView view, final String userId){
        // Same per-call client as cancelAttention, used here with AddAttenService.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        prefs = new SharedPreferenceUtil(context);
        String token = prefs.getString("config", "sessionToken");

        String ccuid = prefs.getString("config", "userId");

        AddAttenService addAttenService = retrofit.create(AddAttenService.class);
        // userId is the user to follow, and the token is the stored session token.
        Call<AttenResponse> call1 = addAttenService.addAtten(userId, token);
        call1.enqueue(new Callback<AttenResponse>() {
            @Override
            public void onResponse(Call<AttenResponse> call, Response<AttenResponse> response) {
                if(response.body() == null){
                    return;
                }
                // Mirrors cancelAttention: the label becomes "互相关注" and the next tap calls
                // cancelAttention.
                if(response.body().getStatus() == 200){
                    view.setText("互相关注");
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAttention(view,userId);
                        }
                    });
                }
                //当返回正常，但是是token不存在或者失效的时候
                else if(response.body().getStatus() == 0){
                    Toast.makeText(context, "请重新登录", Toast.LENGTH_SHORT).show();
                    SharedPreferenceUtil prefs = new SharedPreferenceUtil(context);
                    prefs.putString("config", "sessionToken", "");
                    prefs.putBoolean("config", "loginState", false);
                    prefs.putString("config", "userId", "");
                    prefs.putString("config", "usid", "");
                    // As in cancelAttention, every tracked activity is closed before LoginActivity
                    // starts.
                    ActivityStack.finishAll();
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<AttenResponse> call, Throwable t) {
                //网络错误
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }


}
