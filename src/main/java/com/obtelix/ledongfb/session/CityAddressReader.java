/*
 * Reads the asset city.json into one string, parses it with Gson into AllAddress, and walks its
 * provinces and their cities to answer three lookups. Each public lookup rereads and reparses the
 * whole file on every call; nothing is cached. getProvinceCityMap lists city names under each
 * province, getRegionCodes turns a province and city name into their codes, and
 * getRegionNameByCodes turns codes back into a joined name. The held Context is needed only to
 * reach the app's assets.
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

public class CityAddressReader {

    private Context context;

    public CityAddressReader(Context context){
        this.context=context;
    }

    /**
     * 加载配置文件
     */
    public String readCityJson() {

        // Lines are appended without their line breaks, which JSON parsing does not need.
        StringBuilder result=new StringBuilder();
        try {
            BufferedReader stream=new BufferedReader(new InputStreamReader(context.getAssets().open("city.json")));
            String line=null;
            // readLine returns null at end of stream, ending the loop.
            while((line=stream.readLine())!=null){
                result.append(line);
            }
            stream.close();
        } catch (IOException e) {
            // On a read failure the error is printed and whatever was read so far is returned,
            // possibly an empty string.
            e.printStackTrace();
        }

        return result.toString();
    }

    //得到省市关系map
    public LinkedHashMap<String,ArrayList<String>> getProvinceCityMap(){

        // LinkedHashMap keeps provinces in file order; if two provinces share a name, the later
        // put replaces the earlier city list.
        LinkedHashMap<String,ArrayList<String>> linkedHashMap=new LinkedHashMap<String,ArrayList<String>>();

        AllAddress allAddress=new Gson().fromJson(readCityJson(),AllAddress.class);
        List<AllAddress.ProvincesBean> provinces_temp=allAddress.getProvinces();

        for(int i=0;i<provinces_temp.size();i++){
            String province=provinces_temp.get(i).getRegionName();
            List<AllAddress.ProvincesBean.CitysBean> citys=provinces_temp.get(i).getCitys();
            ArrayList<String> cityNames=new ArrayList<>();
            for(int j=0;j<citys.size();j++){
                cityNames.add(citys.get(j).getRegionName());
            }
            // Each province gets its own new list of city names, also in file order.
            linkedHashMap.put(province,cityNames);
        }

        return linkedHashMap;

    }

    //得到省市代码
    public String[] getRegionCodes(String pName,String cName){

        // Index 0 receives the province code and index 1 the city code; either stays null when its
        // name is not matched.
        String[] regionCodes=new String[2];

        LinkedHashMap<String,ArrayList<String>> linkedHashMap=new LinkedHashMap<String,ArrayList<String>>();

        AllAddress allAddress=new Gson().fromJson(readCityJson(),AllAddress.class);
        List<AllAddress.ProvincesBean> provinces_temp=allAddress.getProvinces();

        // Only the first province whose name equals pName is used; the break stops the search once
        // it is handled.
        for(int i=0;i<provinces_temp.size();i++){
            String province=provinces_temp.get(i).getRegionName();
            if(province.equals(pName)){
                regionCodes[0]=provinces_temp.get(i).getRegionCode();
                List<AllAddress.ProvincesBean.CitysBean> citys=provinces_temp.get(i).getCitys();
                for(int j=0;j<citys.size();j++){
                    // This loop has no break, so if several cities share cName, the last one's
                    // code is kept.
                    if(citys.get(j).getRegionName().equals(cName))
                        regionCodes[1]=citys.get(j).getRegionCode();
                }
                break;
            }
        }
        return regionCodes;
    }

    //根据代码得到名称
    public String getRegionNameByCodes(String pCode,String cCode){

        AllAddress allAddress=new Gson().fromJson(readCityJson(),AllAddress.class);
        List<AllAddress.ProvincesBean> provinces_temp=allAddress.getProvinces();
        // Both names start empty, so an unknown code adds nothing to the result instead of adding
        // null.
        String pName="";
        String cName="";

        // Starts as an empty list so the city loop simply does nothing when pCode matches no
        // province.
        List<AllAddress.ProvincesBean.CitysBean> citys = new ArrayList<AllAddress.ProvincesBean.CitysBean>();

        for(int i=0;i<provinces_temp.size();i++){

            if(provinces_temp.get(i).getRegionCode().equals(pCode)){
                pName = provinces_temp.get(i).getRegionName();
                citys = provinces_temp.get(i).getCitys();
                break;
            }
        }

        for(int i=0;i<citys.size();i++){

            // Calls equals on cCode, so cCode must not be null; pCode may be null, since
            // equals(null) is false.
            if(cCode.equals(citys.get(i).getRegionCode())){
                cName = citys.get(i).getRegionName();
                break;
            }
        }

        // Names are joined with no separator: province "A" with city "B" gives "AB", and an
        // unmatched city gives just "A".
        return pName+cName;
    }

}
