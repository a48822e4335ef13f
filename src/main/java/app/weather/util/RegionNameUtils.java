/*
 * Text helpers for Korean place names. normalizeRegionName shortens official province and city
 * names. extractRegionName pulls one region name out of a "prefix:address" string. readAssetLines
 * loads a bundled text asset line by line.
 */
package app.weather.util;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RegionNameUtils {
    /**
     * Only the first matching rule in the else-if chain is applied. Every rule that fires also
     * upper-cases the text, which only affects Latin letters.
     */
    public static String normalizeRegionName(CharSequence thisDo) {
        // Names of three or more characters are shortened here; shorter ones only go through the
        // two country renames in the else branch.
        if (thisDo.length() > 2) {  // shorten official province/city names
            // For example, "서울특별시 종로구" becomes "서울 종로구".
            if (thisDo.toString().toUpperCase().contains("서울특별시")) {
                thisDo = thisDo.toString().toUpperCase().replace("서울특별시", "서울");
            } else if (thisDo.toString().toUpperCase().contains("서울시")) {
                thisDo = thisDo.toString().toUpperCase().replace("서울시", "서울");
            } else if (thisDo.toString().toUpperCase().contains("광역시")) {
                // The suffix is dropped outright, so "부산광역시 해운대구" becomes "부산 해운대구".
                thisDo = thisDo.toString().toUpperCase().replace("광역시", "");
            } else if (thisDo.toString().toUpperCase().contains("경기")) {
                if (thisDo.toString().toUpperCase().contains("경기도"))
                    thisDo = thisDo.toString().toUpperCase().replace("경기도", "경기");
                thisDo = thisDo.toString().toUpperCase();
                // For the six listed cities the province prefix and its space are removed
                // entirely, so "경기도 수원시" becomes "경기 수원시" and then "수원시". Other cities keep "경기 ".
                if (thisDo.toString().contains("용인") || thisDo.toString().contains("고양") || thisDo.toString().contains("안산")
                        || thisDo.toString().contains("안양") || thisDo.toString().contains("성남") || thisDo.toString().contains("수원"))
                    thisDo = thisDo.toString().replace("경기 ", "");
            } else if (thisDo.toString().toUpperCase().contains("강원도")) {
                thisDo = thisDo.toString().toUpperCase().replace("강원도", "강원");
            } else if (thisDo.toString().toUpperCase().contains("경상북도")) {
                thisDo = thisDo.toString().toUpperCase().replace("경상북도", "경북");
                if (thisDo.toString().contains("포항"))
                    thisDo = thisDo.toString().replace("경북 ", "");
            } else if (thisDo.toString().toUpperCase().contains("경북 포항")) {
                thisDo = thisDo.toString().toUpperCase().replace("경북 포항", "포항");
            } else if (thisDo.toString().toUpperCase().contains("경상남도")) {
                thisDo = thisDo.toString().toUpperCase().replace("경상남도", "경남");
                if (thisDo.toString().contains("창원")) thisDo = thisDo.toString().replace("경남 ", "");
            } else if (thisDo.toString().toUpperCase().contains("경남 창원")) {
                thisDo = thisDo.toString().toUpperCase().replace("경남 창원", "창원");
            } else if (thisDo.toString().toUpperCase().contains("충청북도")) {
                thisDo = thisDo.toString().toUpperCase().replace("충청북도", "충북");
                if (thisDo.toString().contains("청주")) thisDo = thisDo.toString().replace("충북 ", "");
            } else if (thisDo.toString().toUpperCase().contains("충북 청주")) {
                thisDo = thisDo.toString().toUpperCase().replace("충북 청주", "청주");
            } else if (thisDo.toString().toUpperCase().contains("충청남도")) {
                thisDo = thisDo.toString().toUpperCase().replace("충청남도", "충남");
                if (thisDo.toString().contains("천안")) thisDo = thisDo.toString().replace("충남 ", "");
            } else if (thisDo.toString().toUpperCase().contains("충남 천안")) {
                thisDo = thisDo.toString().toUpperCase().replace("충남 천안", "천안");
            } else if (thisDo.toString().toUpperCase().contains("전라북도")) {
                thisDo = thisDo.toString().toUpperCase().replace("전라북도", "전북");
                if (thisDo.toString().contains("전주")) thisDo = thisDo.toString().replace("전북 ", "");
            } else if (thisDo.toString().toUpperCase().contains("전북 전주")) {
                thisDo = thisDo.toString().toUpperCase().replace("전북 전주", "전주");
            } else if (thisDo.toString().toUpperCase().contains("전라남도")) {
                thisDo = thisDo.toString().toUpperCase().replace("전라남도", "전남");
            } else if (thisDo.toString().toUpperCase().contains("세종시")) {
                // Unlike the rules above, these two lengthen the name into the official form.
                thisDo = thisDo.toString().toUpperCase().replace("세종시", "세종특별자치시");
            } else if (thisDo.toString().toUpperCase().contains("제주도")) {
                thisDo = thisDo.toString().toUpperCase().replace("제주도", "제주특별자치도");
            }
        } else {
            if (thisDo.equals("태국") || thisDo.equals("태국 ")) {
                thisDo = "타이";
            }else if(thisDo.equals("대만") || thisDo.equals("대만 ")){
                thisDo ="타이완";
            }

        }
        return thisDo.toString();
    }

    /**
     * locationText must contain ':' followed by at least one token, otherwise indexing the split
     * throws ArrayIndexOutOfBoundsException. With the "세계" prefix, the text after the colon up to
     * the first ", " is returned.
     */
    public static String extractRegionName(String locationText) {
        String regionName = "";
        if (locationText.split(":")[0].equals("세계")) {
            return locationText.split(":")[1].split(", ")[0];
        } else {
            // Two tokens return the second, except that a leading "세종특별자치시" gives "세종시 " plus the
            // second. Three or more return the third, so "국내:서울 강남구 역삼동" gives "역삼동". A single
            // token returns an empty string.
            String[] spiltInfo = locationText.split(":")[1].split(" ");
            if (spiltInfo.length == 2) {
                String name0 = spiltInfo[0];
                String name1 = spiltInfo[1];
                if (name0.equals("세종특별자치시")) {
                    regionName = "세종시 " + name1;
                } else {
                    regionName = locationText.split(":")[1].split(" ")[1];
                }
            } else if (spiltInfo.length > 2) {
                String name1 = spiltInfo[1];
                String name2 = spiltInfo[2];

                String full = name1 + " " + name2;
                if (full.length() > 10) {
                    regionName = spiltInfo[2];
                } else {
                    regionName = spiltInfo[2];
                }
            }
        }
        return regionName;
    }

    /**
     * Uses the platform default charset and returns the lines without terminators, or null if
     * opening or reading fails.
     */
    public static ArrayList<String> readAssetLines(Activity activity, String fileStr) {
        BufferedReader reader;
        ArrayList<String> ret = null;
        try {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(fileStr)));
            String line = null;
            ret = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                ret.add(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }
}
