/*
 * Loads the sign-up team list for SignJoinActivity: on retCode "0" it stores retContent in
 * activity.teams and builds a fresh SignJoinAdapter over it, bound to lv, so each response
 * replaces the list rather than adding to it.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.adapter.SignJoinAdapter;
import com.obtelix.ledongfb.bean.SignJoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignJoinCallback implements Callback<SignJoinResponse> {
    final SignJoinActivity activity;

    SignJoinCallback(SignJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SignJoinResponse> call, Response<SignJoinResponse> response) {
        // Unlike the other list callbacks here, success is "0"; a null body or any other code
        // changes nothing and shows no message.
        if(response.body() != null && response.body().getRetCode().equals("0")) {
            this.activity.teams = response.body().getRetContent();
            this.activity.adapter = new SignJoinAdapter(this.activity.getApplicationContext(), this.activity.teams, this.activity.handler);
            this.activity.lv.setAdapter(this.activity.adapter);
            this.activity.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailure(Call<SignJoinResponse> call, Throwable t) {
        Toast.makeText(this.activity, "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
