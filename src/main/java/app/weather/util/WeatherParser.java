/*
 * Turns a nested response map into the app's model objects. Each method reads one top-level key
 * (hourly_dust, hourly_weather, daily_weather, mid_period_weather or three_hour_weather) and hands
 * the inner maps to the matching model constructor. Every method catches any exception, prints it
 * and returns null, so callers must check for null rather than catch errors. The list methods
 * return either a fully built list or null, never a partial one.
 */
package app.weather.util;

import android.content.Context;

import app.weather.model.CurrentWeather;
import app.weather.model.DustMeasurement;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;

import java.util.ArrayList;
import java.util.Map;

public class WeatherParser {

        /**
         * Any searched_language other than "ko", including a non-Korean one, selects the _eng
         * fields. hourly_dust is optional and leaves the dust text null. A missing hourly_weather
         * map raises NullPointerException inside the try, so the whole result becomes null.
         */
        public static PlaceInfo parseWeatherExpressions(Map<String, Object> weather, String searched_language) {
            try {

                // The weather and clothes texts start empty, but the map lookups overwrite them,
                // so they end up null when their key is absent.
                String weatherExpressionStr = "", dustExpressionStr = null, clothesExpressionStr = "";

                Map<String, Object> hourlyDust = ((Map<String, Object>)weather.get("hourly_dust"));

                if(hourlyDust != null)
                dustExpressionStr = (String)hourlyDust.get("dust_expression");


                if(!searched_language.equals("ko")) { //Grab the ENGLISH
                    Map<String, Object> hourlyWeatherEng = ((Map<String, Object>) weather.get("hourly_weather"));

                    weatherExpressionStr = (String) hourlyWeatherEng.get("weather_expression_eng");
                    clothesExpressionStr = (String) hourlyWeatherEng.get("cloth_expression_eng");

                }else{ //Grab the KOREAN
                    Map<String, Object> hourlyWeatherKor = ((Map<String, Object>) weather.get("hourly_weather"));

                    weatherExpressionStr = (String) hourlyWeatherKor.get("weather_expression");
                    clothesExpressionStr = (String) hourlyWeatherKor.get("cloth_expression");

                }
                return new PlaceInfo(weatherExpressionStr, clothesExpressionStr, dustExpressionStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * key names an entry inside hourly_dust. A missing key passes null to the DustMeasurement
         * constructor, and a missing hourly_dust map gives null.
         */
        public static DustMeasurement parseDustByKey(String key, Map<String, Object> weather) {
            try {
                Map<String, Object> hourlyDust = ((Map<String, Object>)weather.get("hourly_dust"));

                Map<String, Object> dustMap = (Map<String, Object>) hourlyDust.get(key);
                return new DustMeasurement(dustMap);
            } catch(Exception ex){
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * The value must be an ArrayList; any other List type fails the cast and yields null.
         * Entries become one WeatherForecast each, in list order.
         */
        public static ArrayList<WeatherForecast> parseDailyWeather( Map<String, Object> weather, Context context) {
            ArrayList<WeatherForecast> forecasts = new ArrayList<>();
            try {
                ArrayList<Map<String, Object>> weatherList = (ArrayList<Map<String, Object>>) weather.get("daily_weather");

                for (Map<String, Object> entry : weatherList) {
                    WeatherForecast forecast = new WeatherForecast(entry, context);
                    forecasts.add(forecast);
                }

                return forecasts;
            }catch(Exception ex){
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * Wraps the hourly_weather map in a WeatherDetail. When the key is absent, the constructor
         * receives null.
         */
        public static WeatherDetail parseHourlyDetail( Map<String, Object> weather, Context context) {
            try {
                      Map<String, Object> hourlyWeather = ((Map<String, Object>)weather.get("hourly_weather"));
                     return new WeatherDetail(hourlyWeather, context);
            }catch(Exception ex){
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * Works like parseDailyWeather but reads mid_period_weather.
         */
        public static ArrayList<WeatherForecast> parseMidPeriodWeather( Map<String, Object> weather, Context context) {
            ArrayList<WeatherForecast> forecasts = new ArrayList<>();
            try {
                ArrayList<Map<String, Object>> weatherList = (ArrayList<Map<String, Object>>) weather.get("mid_period_weather");

                for (Map<String, Object> entry : weatherList) {
                    WeatherForecast forecast = new WeatherForecast(entry, context);
                    forecasts.add(forecast);
                }

                return forecasts;
            }catch(Exception ex){
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * Builds one CurrentWeather per entry of three_hour_weather, in list order.
         */
        public static ArrayList<CurrentWeather> parseThreeHourWeather( Map<String, Object> weather, Context context) {
            ArrayList<CurrentWeather> forecasts = new ArrayList<>();
            try {
                ArrayList<Map<String, Object>> weatherList = (ArrayList<Map<String, Object>>) weather.get("three_hour_weather");

                for (Map<String, Object> entry : weatherList) {
                    CurrentWeather forecast = new CurrentWeather(entry, context);
                     forecasts.add(forecast);
                }

                return forecasts;
            }catch(Exception ex){
                ex.printStackTrace();
            }

            return null;
        }


    }
