/*
 * Reports the result of a disband request on TeamDetailActivity through toasts. A network failure
 * or a null body shows an error toast. On retCode "200" it opens MainActivity and closes the
 * detail screen, while "1", "2" and "3" report that disbanding failed, that the user is not the
 * captain and that the user is not logged in.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamDisbandResponseCallback
  implements Callback<RequestStateResponse>
{
  final TeamDetailActivity activity;

  TeamDisbandResponseCallback(TeamDetailActivity activity)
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
    if (response.body() == null)
    {
      Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.body().getRetCode().equals("200"))
    {
      Toast.makeText(this.activity, "解散成功", Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(this.activity, MainActivity.class);
      // The extra "tag" carries the int 100, and the detail screen is closed only after
      // MainActivity has been started.
      intent.putExtra("tag", 100);
      this.activity.startActivity(intent);
      this.activity.onBackPressed();
    }
    else if (response.body().getRetCode().equals("1"))
    {
      Toast.makeText(this.activity, "解散失败", Toast.LENGTH_SHORT).show();
    }
    else if (response.body().getRetCode().equals("2"))
    {
      Toast.makeText(this.activity, "当前用户不是队长", Toast.LENGTH_SHORT).show();
    }
    else if (response.body().getRetCode().equals("3"))
    {
      Toast.makeText(this.activity, "还没有登录", Toast.LENGTH_SHORT).show();
    }
    else
    {
      // Any other code gets the same generic server error toast as a null body.
      Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
    }
  }
}
