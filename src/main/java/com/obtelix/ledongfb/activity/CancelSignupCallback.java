/*
 * Retrofit callback for a cancel request on the game detail screen. A "0" return code hides the
 * pending-audit row and brings back an enabled signup button. A "500" code shows a long error
 * toast, and a transport failure shows a network-failure toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CancelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelSignupCallback implements Callback<CancelResponse> {
    final GameDetailActivity activity;

    CancelSignupCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CancelResponse> call, Response<CancelResponse> response) {
        // A null body leaves the screen unchanged with no message, and any return code other than
        // "0" or "500" is ignored the same way.
        if (response.body() == null) {
            return;
        }
        if ("0".equals(response.body().getRetCode())) {
            activity.mLlCaptainYesPendingAudit.setVisibility(View.GONE);
            activity.mBtnSignup.setVisibility(View.VISIBLE);
            activity.mBtnSignup.setEnabled(true);
        } else if ("500".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "服务返回异常", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<CancelResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
