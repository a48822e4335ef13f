/*
 * Static helpers for the weather screens: choosing a background image name, checking for rain in
 * the near future, comparing dust grades, temperature conversion and text, wind chill, and joining
 * text lines. getWeatherImageName calls hasRainSoon and getWorstAirQualityLevel. hasRainSoon gets
 * the location's local hour and date from formatHourOfDay and formatForecastDate, which shift the
 * current time by the location's offset. Several methods catch exceptions and return false, 0, an
 * empty string, null or a default image name instead of throwing.
 */
package app.weather.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import app.WeatherImages;
import app.weather.model.CurrentWeather;
import app.weather.model.DustMeasurement;
import app.weather.model.WeatherDetail;

public class WeatherUtils {

    public static boolean hasRainSoon(ArrayList<CurrentWeather> rainInfoList, WeatherDetail weatherData) {
        try {
            // From local hour 0 to 20, the first seven entries are checked for today's date. From
            // 21 to 23, the first four are checked for the day after the base date. The first
            // matching entry with a nonzero rain type returns true. A shorter list, a null
            // argument or an unparsable value throws, and the catch returns false.
            int now = Integer.parseInt(formatHourOfDay(weatherData));
            int today = Integer.parseInt(formatForecastDate(weatherData));
            // Tomorrow comes from the base date, not from the shifted local date, and is compared
            // as a string with each entry's forecast date.
            String tomorrow = DateUtils.getNextDay(Integer.parseInt(weatherData.getBaseDate()));

            if (0 <= now && now < 21) {
                for (int i = 0; i < 7; i++) {
                    CurrentWeather rainInfo = rainInfoList.get(i);
                    if (today == Integer.parseInt(rainInfo.getForecastDate())) {
                        if (rainInfo.getRainType() != 0) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                for (int i = 0; i < 4; i++) {
                    CurrentWeather rainInfo = rainInfoList.get(i);
                    if (tomorrow.equals(rainInfo.getForecastDate())) {
                        if (rainInfo.getRainType() != 0) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }

        return false;
    }


    // 날씨 정보와 대기 질 정보를 이용해 배경 이미지 이름 생성
    public static String getWeatherImageName(
            ArrayList<CurrentWeather> rainInfo, WeatherDetail weatherDetail,
            DustMeasurement pm10, DustMeasurement pm25) {

        // The checks run in order: rain now, then rain soon, then the worse dust level, then sky
        // type, then month and temperature. For example, no rain now or soon, level 0, a sky type
        // other than 2, 3 or 4, December and 5 degrees picks one of the first two
        // XMAS_COLD_IMAGE_NAMES entries.
        try {
            // 강수 X
            if (weatherDetail.getRainType() == 0) {
                if (!hasRainSoon(rainInfo, weatherDetail)) {
                    if (getWorstAirQualityLevel(pm10, pm25) == 0) {
                        if (weatherDetail.getSkyType() == 4) {
                            return "img_main_blur_fine_non";
                        } else if (weatherDetail.getSkyType() == 3) {
                            return "img_main_overcast_fine_non";
                        } else if (weatherDetail.getSkyType() == 2) {
                            return "img_main_cloud_little_fine";
                        }

                        // The temperature bands are below -10, from -10 up to 1, from 1 up to 11,
                        // from 11 up to 17, from 17 up to 24, from 24 up to 31, and 31 or more.
                        // December replaces only the three coldest bands with holiday images.
                        if (DateUtils.getCurrentMonth() == 12) {
                            // 2 * Math.random() lies in [0, 2), so the cast gives 0 or 1 with
                            // equal chance. Every image list indexed this way needs at least two
                            // entries.
                            int xmasIndex = (int) (2 * Math.random());
                            if (weatherDetail.getTemperature() < -10) {
                                return ("img_main_xmas_verycold");
                            } else if (weatherDetail.getTemperature() >= -10 && weatherDetail.getTemperature() < 1) {
                                return ("img_main_xmas_cold");
                            } else if (weatherDetail.getTemperature() >= 1 && weatherDetail.getTemperature() < 11) {
                                return WeatherImages.XMAS_COLD_IMAGE_NAMES.get(xmasIndex);
                            } else if (weatherDetail.getTemperature() >= 11 && weatherDetail.getTemperature() < 17) {
                                return WeatherImages.COOL_IMAGE_NAMES.get(xmasIndex);
                            } else if (weatherDetail.getTemperature() >= 17 && weatherDetail.getTemperature() < 24) {
                                return ("img_main_little_hot");
                            } else if (weatherDetail.getTemperature() >= 24 && weatherDetail.getTemperature() < 31) {
                                return ("img_main_hot");
                            } else if (weatherDetail.getTemperature() >= 31) {
                                return ("img_main_heat");
                            }

                            return "img_main_cool_2";
                        } else {
                            int index = (int) (2 * Math.random());
                            if (weatherDetail.getTemperature() < -10) {
                                return WeatherImages.VERY_COLD_IMAGE_NAMES.get(index);
                            } else if (weatherDetail.getTemperature() >= -10 && weatherDetail.getTemperature() < 1) {
                                return ("img_main_cold");
                            } else if (weatherDetail.getTemperature() >= 1 && weatherDetail.getTemperature() < 11) {
                                return ("img_main_littlecold");
                            } else if (weatherDetail.getTemperature() >= 11 && weatherDetail.getTemperature() < 17) {
                                return WeatherImages.COOL_IMAGE_NAMES.get(index);
                            } else if (weatherDetail.getTemperature() >= 17 && weatherDetail.getTemperature() < 24) {
                                return ("img_main_little_hot");
                            } else if (weatherDetail.getTemperature() >= 24 && weatherDetail.getTemperature() < 31) {
                                return ("img_main_hot");
                            } else if (weatherDetail.getTemperature() >= 31) {
                                return ("img_main_heat");
                            }

                            return "img_main_cool_2";
                        }
                    } else if (getWorstAirQualityLevel(pm10, pm25) == 1) {
                        return "img_main_basic_bad_non";
                    } else if (getWorstAirQualityLevel(pm10, pm25) == 2) {
                        return "img_main_basic_verybad_non";
                    }

                    return "img_main_cool_2";
                }
                // 곧 강수
                else {
                    if (getWorstAirQualityLevel(pm10, pm25) == 0) {
                        return "img_main_willrain_fine_non";
                    } else if (getWorstAirQualityLevel(pm10, pm25) == 1) {
                        return "img_main_willrain_bad_non";
                    } else if (getWorstAirQualityLevel(pm10, pm25) == 2) {
                        return "img_main_willrain_verybad_non";
                    }

                    return "img_main_willrain_fine_non";
                }
            }
            // 강수
            else {
                // When rain is falling now, only the dust level chooses the image; sky type and
                // temperature are not consulted.
                if (getWorstAirQualityLevel(pm10, pm25) == 0) {
                    return "img_main_rain_fine_non";
                } else if (getWorstAirQualityLevel(pm10, pm25) == 1) {
                    return "img_main_rain_bad_non";
                }
                if (getWorstAirQualityLevel(pm10, pm25) == 2) {
                    return "img_main_rain_verybad_non";
                }

                return "img_main_rain_fine_non";
            }
        } catch (Exception e) {
            // Any exception, such as a null weatherDetail, falls through to the default name
            // below.
            AppUtils.stackTraceToString(e);
        }

        return "img_main_cool_2";
    }

    // 두 곳의 대기 질을 비교해서 대기 질이 더 나쁜 곳 반환
    public static int getWorstAirQualityLevel(DustMeasurement firstDustData, DustMeasurement secondDustData) {
        try {
            // The grade mapped to 2 is tested on both measurements before the grade mapped to 1,
            // so the worse of the two wins: 1 for the first and 2 for the second gives 2. An
            // exception, such as a null measurement, yields 0 unless an earlier comparison has
            // already returned.
            if (firstDustData.getGrade().equals("매우나쁨") || secondDustData.getGrade().equals("매우나쁨")) {
                return 2;
            } else if (firstDustData.getGrade().equals("나쁨") || secondDustData.getGrade().equals("나쁨")) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }

        return 0;
    }

    public static int celsiusToFahrenheit(Integer temperature) {
        // The cast truncates toward zero: 21 gives 69.8 and then 69, and -20 gives -4.
        return (int) ((1.8 * temperature) + 32);
    }

    public static String formatTemperature(Integer temperature, boolean isCelsius, String language) {
        // Celsius in Korean gets a bare degree sign, Celsius in any other language adds C, and
        // anything else adds F. The number itself is never converted here, so 21 with isCelsius
        // false becomes "21°F".
        if (isCelsius) {
            if (language.equals("ko")) {
                return String.valueOf(temperature) + "°";
            } else {
                return String.valueOf(temperature) + "°C";
            }
        } else {
            return String.valueOf(temperature) + "°F";
        }
    }

    public static String getTemperatureDiffText(Integer tempDiff) {
        String diffText = "";

        try {
            // A difference of 20 or more in either direction, or -9999, returns no text. A null
            // argument fails to unbox and is caught as an empty string. Otherwise 3 gives "3°
            // higher than yesterday" and -2 gives "2° lower than yesterday".
            if (tempDiff == -9999 || tempDiff <= -20 || tempDiff >= 20) {
                return "";
            } else {
                if (tempDiff > 0) {
                    diffText = Math.abs(tempDiff) + "° higher than yesterday";
                } else if (tempDiff == 0) {
                    diffText = "Same temperature as yesterday";
                } else {
                    diffText = Math.abs(tempDiff) + "° lower than yesterday";
                }
            }
        } catch (Exception e) {
            diffText = "";
        }

        return diffText;
    }

    public static String getTemperatureDiffTextKo(Integer tempDiff) {
        String diffText = "";

        try {
            if (tempDiff == -9999 || tempDiff <= -20 || tempDiff >= 20) {
                return "";
            } else {
                if (tempDiff > 0) {
                    diffText = "어제보다 " + Math.abs(tempDiff) + "° 높다냥";
                } else if (tempDiff == 0) {
                    diffText = "어제와 같다냥";
                } else {
                    diffText = "어제보다 " + Math.abs(tempDiff) + "° 낮다냥";
                }
            }
        } catch (Exception e) {
            diffText =  "";
        }

        return diffText;
    }

    private static String formatHourOfDay(WeatherDetail weatherDetail) {
        String timeZone = weatherDetail.getTimeDifference();
        // The offset is added to the current instant, which is then formatted in UTC.
        Calendar date = Calendar.getInstance();
        // The offset is a decimal number of hours. The whole part is added as hours, and any
        // fractional part adds 30 minutes in the offset's direction, so "5.5" adds 5 h 30 min and
        // "-3.5" subtracts 3 h 30 min. For example, at 23:10 UTC an offset of 9 yields "08".
        float tzOffsetHour = Float.parseFloat(timeZone);
        date.add(Calendar.HOUR, (int) (tzOffsetHour));
        float tzOffsetMinute = tzOffsetHour - (int) (tzOffsetHour);
        if (tzOffsetMinute > 0) {
            date.add(Calendar.MINUTE, 30);
        } else if (tzOffsetMinute < 0) {
            date.add(Calendar.MINUTE, -30);
        }
        SimpleDateFormat format = new SimpleDateFormat("HH");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date.getTime());
    }

    private static String formatForecastDate(WeatherDetail weatherDetail) {
        String timeZone = weatherDetail.getTimeDifference();
        Calendar date = Calendar.getInstance();
        float tzOffsetHour = Float.parseFloat(timeZone);
        // This is the same shift as formatHourOfDay, so the date rolls over with the offset: 20:00
        // UTC with offset 9 gives the next day's date.
        date.add(Calendar.HOUR, (int) (tzOffsetHour));
        float tzOffsetMinute = tzOffsetHour - (int) (tzOffsetHour);
        if (tzOffsetMinute > 0) {
            date.add(Calendar.MINUTE, 30);
        } else if (tzOffsetMinute < 0) {
            date.add(Calendar.MINUTE, -30);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date.getTime());
    }

    public static CurrentWeather buildCurrentWeather(WeatherDetail weatherDetail, String language) {
        try {
            // The base date fills both the first and the third constructor argument. The label is
            // Korean text for ko and "Now" for every other language.
            if (language.equals("ko")) {
                return new CurrentWeather(weatherDetail.getBaseDate(),weatherDetail.getBaseTime(), weatherDetail.getBaseDate(), "지금",
                        weatherDetail.getTemperature(), weatherDetail.getRainType(), weatherDetail.getSkyType(),
                        weatherDetail.getWindSpeed(), weatherDetail.getClothList());
            } else {
                return new CurrentWeather(weatherDetail.getBaseDate(),weatherDetail.getBaseTime(), weatherDetail.getBaseDate(), "Now",
                        weatherDetail.getTemperature(), weatherDetail.getRainType(), weatherDetail.getSkyType(),
                        weatherDetail.getWindSpeed(), weatherDetail.getClothList());
            }
        } catch (Exception e) {
            // Any exception, such as a null weatherDetail or language, returns null, so callers
            // must handle a null result.
            return null;
        }
    }

    public static String joinLines(ArrayList<String> lineList) {
        StringBuilder result = new StringBuilder();
        // 실제로 추가된 줄 수를 기준으로 줄바꿈 여부를 정함
        int appendedCount = 0;
        for (int i = 0; i < lineList.size(); i++) {
            // Each entry is split on single spaces. An entry of exactly two words is reduced to
            // its first word, and it is dropped when that word is itself an entry in the list. For
            // ["A", "A B", "C D", "E F G"] the result is "A\nC\nE F G".
            String[] line = lineList.get(i).split(" ");
            if (line.length == 2) {
                if (lineList.contains(line[0])) {
                    continue;
                } else {
                    if (appendedCount != 0) {
                        result.append("\n");
                    }
                    result.append(line[0]);
                    appendedCount++;
                }
            } else {
                if (appendedCount != 0) {
                    result.append("\n");
                }
                result.append(lineList.get(i));
                appendedCount++;
            }
        }

        return result.toString();
    }

    public static int getWindChill(int temperature, float windSpeed) {
        // A wind speed of exactly 500 skips the formula and returns the temperature unchanged.
        if (windSpeed != 500) {
            // This is the wind chill index formula, with the speed scaled by 3.6, the factor from
            // metres per second to kilometres per hour. At 0 degrees and a speed of 5 the scaled
            // speed is 18, the power term is about 1.59, and the rounded result is -5.
            int windChillTemperature = (int) (float) (Math.round(13.12 + (0.6215 * temperature) - (11.37 * Math.pow((windSpeed * 3.6), 0.16)) + (0.3965 * Math.pow((windSpeed * 3.6), 0.16)) * temperature));
            // The result never rises above the air temperature; when the formula would give a
            // higher value, the input is returned instead.
            if (windChillTemperature >= temperature) {
                return temperature;
            } else {
                return windChillTemperature;
            }
        } else {
            return temperature;
        }
    }
}
