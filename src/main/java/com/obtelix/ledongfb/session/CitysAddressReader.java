/*
 * Reads the asset citys.json into one string, parses it with Gson into AllAddress, and builds an
 * ordered map from each province name to the names of its cities. The file is reread and reparsed
 * on each call to getProvinceCityMap, and the Context is held only to open assets.
 */
package com.obtelix.ledongfb.session;

import android.content.Context;

import com.google.gson.Gson;
import com.obtelix.ledongfb.bean.AllAddress;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CitysAddressReader {

    private Context context;

    public CitysAddressReader(Context context){
        this.context=context;
    }

    /**
     * 加载配置文件
     */
    public String readCitysJson() {

        StringBuilder result=new StringBuilder();
        try {
            // Same reading steps as the city.json reader, but it opens citys.json; an IOException
            // is printed and the text read so far is returned.
            BufferedReader stream=new BufferedReader(new InputStreamReader(context.getAssets().open("citys.json")));
            String line=null;
            while((line=stream.readLine())!=null){
                result.append(line);
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    //得到省市关系map
    public LinkedHashMap<String,ArrayList<String>> getProvinceCityMap(){

        LinkedHashMap<String,ArrayList<String>> linkedHashMap=new LinkedHashMap<String,ArrayList<String>>();

        AllAddress allAddress=new Gson().fromJson(readCitysJson(),AllAddress.class);
        List<AllAddress.ProvincesBean> provinces_temp=allAddress.getProvinces();

        for(int i=0;i<provinces_temp.size();i++){
            String province=provinces_temp.get(i).getRegionName();
            List<AllAddress.ProvincesBean.CitysBean> citys=provinces_temp.get(i).getCitys();
            ArrayList<String> cityNames=new ArrayList<>();
            for(int j=0;j<citys.size();j++){
                cityNames.add(citys.get(j).getRegionName());
            }
            // A repeated province name replaces the earlier entry's city list, while LinkedHashMap
            // keeps the first-seen position.
            linkedHashMap.put(province,cityNames);
        }

        return linkedHashMap;

    }

}
