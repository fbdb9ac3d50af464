/*
 * Handles a Retrofit reply by parsing the raw body as a JSON array of objects. It then refills
 * HomeFragment's imageTitles and imageIds from each object's cityName and cityCode, so index i in
 * both lists describes the same city.
 */
package com.obtelix.ledongfb.fragment;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CityListCallback implements Callback<ResponseBody> {
    final HomeFragment fragment;

    CityListCallback(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String json = response.body().string();
            JSONArray jsonArray = new JSONArray(json);
            // Both lists are cleared together before the loop so they stay parallel. A failure
            // before this point, such as a null body or bad JSON, leaves the old entries
            // untouched. A failure inside the loop leaves only the entries read so far.
            fragment.imageTitles.clear();
            fragment.imageIds.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String cityName = jsonObject.getString("cityName");
                int cityCode = jsonObject.getInt("cityCode");
                fragment.imageTitles.add(cityName);
                fragment.imageIds.add(cityCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
