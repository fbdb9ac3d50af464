/*
 * Applies a quit or cancel result to TeamDetailActivity. A "200" reply turns userRole 1 (quit
 * succeeded) or 4 (cancel succeeded) into 2 and relabels tvNext "申请加入" (apply to join). A null
 * body or any other code toasts a server error, and a network failure toasts that the request
 * failed.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamQuitResponseCallback
  implements Callback<RequestStateResponse>
{
  final TeamDetailActivity activity;

  TeamQuitResponseCallback(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call<RequestStateResponse> call, Throwable t)
  {
    Toast.makeText(this.activity, "网络请求失败", Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response)
  {
    if (response.body() != null && "200".equals(response.body().getRetCode()))
    {
      // A 200 reply for any other role gives no toast and changes nothing.
      if (this.activity.userRole == 1)
      {
        Toast.makeText(this.activity, "退出成功", Toast.LENGTH_SHORT).show();
        this.activity.tvNext.setText("申请加入");
        this.activity.userRole = 2;
      }
      else if (this.activity.userRole == 4)
      {
        Toast.makeText(this.activity, "取消成功", Toast.LENGTH_SHORT).show();
        this.activity.tvNext.setText("申请加入");
        this.activity.userRole = 2;
      }
    }
    else
    {
      Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
    }
    // This runs on every response, success or not, but not on a network failure.
    this.activity.settingDialog.dismiss();
  }
}
