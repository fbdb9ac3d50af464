/*
 * Shows the signed-in user's red packets in a list and lets one be used. onCreate sets up the
 * title bar and an adapter that shares the activity's Handler, then loadRedPackets fetches the
 * list asynchronously for the stored user id and passes the reply to RedPacketListCallback.
 * showRedPacketDialog and receiveRedPacket work through shared fields: receiveRedPacket sends
 * whatever redPacketId holds, which starts as an empty string, so it has to be set first. The
 * dialog's buttons reach back into the activity through small listener classes that each hold it.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyRedPacketAdapter;
import com.obtelix.ledongfb.api.RedPacketListService;
import com.obtelix.ledongfb.api.UseRedPacketService;
import com.obtelix.ledongfb.bean.RedPacketResponse;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.RedPacketDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的红包
 */
public class MyRedPacketActivity extends Activity {

    private BaseTitleBar titleBar;
    private ListView listView;
    RelativeLayout mRlNoData;
    MyRedPacketAdapter adapter;
    /**
     * Package-private like the fields below it, so helper classes in this package that are given
     * the activity can read and write them.
     */
    ArrayList<RedPacketResponse.RetContentBean> dataList = new ArrayList<>();
    RedPacketDialog redPacketDialog;
    String redPacketId = "";
    /**
     * The same handler instance is handed to the adapter in onCreate, so list rows and the
     * activity message through one handler.
     */
    Handler handler = new RedPacketHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packet);

        titleBar = (BaseTitleBar) findViewById(R.id.my_red_packet_title);
        listView = (ListView) findViewById(R.id.lv);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        titleBar.setCenterText("我的红包");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new RedPacketBackClickListener(this));

        // The adapter gets the activity's handler and is attached to the list before the first
        // load is started.
        adapter = new MyRedPacketAdapter(this, handler);
        listView.setAdapter(adapter);
        loadRedPackets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 获取红包列表
     */
    final void loadRedPackets() {
        // Each request builds its own Retrofit client with the Gson converter, so JSON replies are
        // parsed into the bean classes by Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RedPacketListService service = retrofit.create(RedPacketListService.class);
        // The user id is read from the "config" preferences.
        String userId = new SharedPreferenceUtil(this).getString("config", "userId");
        // enqueue runs the call in the background; the reply arrives in RedPacketListCallback,
        // which holds this activity so it can update it.
        service.getHongBaoList(userId).enqueue(new RedPacketListCallback(this));
    }

    /**
     * 领取红包对话框
     */
    final void showRedPacketDialog() {
        // A new dialog is created on every call and stored in redPacketDialog, replacing any
        // earlier reference.
        redPacketDialog = new RedPacketDialog(this, R.style.dialog);
        redPacketDialog.show();
        // Listeners are attached after show(); both hold this activity so they can reach its
        // fields and methods.
        redPacketDialog.setCloseOnclick(new RedPacketDismissClickListener(this));
        redPacketDialog.setRechargeOnclick(new RedPacketRefreshClickListener(this));
    }

    /**
     * 使用红包
     */
    final void receiveRedPacket() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UseRedPacketService service = retrofit.create(UseRedPacketService.class);
        // Sends the current redPacketId; the outcome is handled by UseRedPacketCallback.
        service.useHongBao(redPacketId).enqueue(new UseRedPacketCallback(this));
    }
}
