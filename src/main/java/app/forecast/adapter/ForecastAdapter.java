/*
 * Shows one row for each CurrentWeather forecast. Each row gets a time label, an optional day
 * marker with a divider, a text color, a temperature, the clothing lines and a weather icon.
 * onCreateViewHolder reads the saved language into a field that all holders share and applies it
 * as the app locale; bindForecast and bindDayLabel then read that field, so a holder must be
 * created before it is bound, which RecyclerView always does. bindForecast sets the time text
 * first, then calls bindDayLabel. bindDayLabel compares each forecast's date with today, tomorrow
 * and the day after, taken from the device calendar.
 */
package app.forecast.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.WeatherImages;
import app.ui.binding.AbstractTodayWeatherBinding;
import app.weather.model.CurrentWeather;
import app.weather.util.AppUtils;
import app.weather.util.WeatherUtils;

import com.selderex.guroomcat.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private ArrayList<CurrentWeather> forecasts;
    /**
     * Used only when the language is not "ko"; Korean rows always show Celsius.
     */
    private boolean isCelsius;
    /**
     * Null until the first onCreateViewHolder and shared by every holder; the bind code calls
     * equals on it.
     */
    private String language; // 현재 설정된 언어

    // 생성자
    public ForecastAdapter(Context context, ArrayList<CurrentWeather> forecasts, boolean isCelsius) {
        // The language is not read here but in onCreateViewHolder.
        this.context = context;
        this.forecasts = forecasts;
        this.isCelsius = isCelsius;
    }

    /**
     * A null or empty list both give 0 rows.
     */
    @Override
    public int getItemCount() {
        // 위치 정보가 없을 경우 0을 리턴
        return forecasts != null && !forecasts.isEmpty()? forecasts.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 언어 설정
        AbstractTodayWeatherBinding binding = AbstractTodayWeatherBinding.inflate(
                LayoutInflater.from(context), parent, false);
        // The language is read again for every new holder, so holders created after a settings
        // change see the new value.
        language = AppUtils.getSavedLanguage(context);
        AppUtils.setAppLocale(context, language);
        return new ForecastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes forecasts directly; getItemCount keeps it in range for a non-null
        // list.
        CurrentWeather forecast = forecasts.get(position);
        // ForecastViewHolder에 데이터 바인딩
        if (holder instanceof ForecastAdapter.ForecastViewHolder) {
            ForecastAdapter.ForecastViewHolder forecastViewHolder = (ForecastAdapter.ForecastViewHolder) holder;
            forecastViewHolder.bindForecast(forecast, position);
        }
    }

    /**
     * Non-static so that it can use the adapter's context, language and isCelsius.
     */
    class ForecastViewHolder extends RecyclerView.ViewHolder {
        // data binding 사용을 위한 인스턴스
        private AbstractTodayWeatherBinding binding;

        ForecastViewHolder(AbstractTodayWeatherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The cast needs the view's parent to use MarginLayoutParams. The dp value is converted
         * with AppUtils.dpToPx and the other three margins are kept. The params object is changed
         * in place, without a setLayoutParams call.
         */
        private void setStartMargin(View targetView, int leftMarginValue) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
            // 왼쪽 마진 동적으로 변경
            layoutParams.setMargins(AppUtils.dpToPx(context, leftMarginValue),
                    layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        }
        /**
         * Mirror of setStartMargin for the right margin only.
         */
        private void setEndMargin(View targetView, int rightMarginValue) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
            // 오른쪽 마진 동적으로 변경
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                    AppUtils.dpToPx(context, rightMarginValue), layoutParams.bottomMargin);
        }

        /**
         * Each path sets the marker and divider visibility explicitly, because a recycled row may
         * carry either from an earlier forecast.
         */
        private void bindDayLabel(CurrentWeather forecast) {
            // forecast 날짜에 대한 calendar instance 생성
            Calendar calendar = Calendar.getInstance(); // 현재 날짜 가져오기
            Date today = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, 1); // 하루을 더합니다.
            Date nextDayDate = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, 1); // 하루을 더합니다.
            Date next2DayDate = calendar.getTime();  // 하루을 더한 날짜가져옵니다.
            // Today and the next two days are formatted as yyyyMMdd so that they can be compared
            // as strings with getForecastDate().
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            String todayString = sdf.format(today); // 오늘날짜는 String으로 가져옵니다.
            String nextDayDateString = sdf.format(nextDayDate); // 내일날짜는 String으로 가져옵니다.
            String next2DayDateString = sdf.format(next2DayDate); // 모레날짜는 String으로 가져옵니다.

            String forecastDate = forecast.getForecastDate();
            String forecastTime = forecast.getForecastTime();
            // The English labels and the Korean labels use different marker texts and margins and
            // a different current-slot label, "Now" or "지금".
            if (!language.equals("ko")) {
                // 날짜 텍스트 보여주기(오늘, 내일, 2일후)
                if ((forecastDate.equals(todayString)) && forecastTime.equals("Now")) {
                    // The current slot of today gets the marker and hides the divider that a
                    // recycled day-start row may have shown.
                    setStartMargin(binding.todayMarker, 8);
                    // Only the current slot dated today gets "Today"; its divider is hidden and
                    // the method returns before the divider margins are touched.
                    binding.todayMarker.setText("Today");
                    binding.todayMarker.setPadding(10, 0, 10, 0);
                    binding.todayMarker.setVisibility(View.VISIBLE); // show marker
                    binding.threeHourDivider.setVisibility(View.INVISIBLE);
                    return;
                } else if ((forecastDate.equals(nextDayDateString)) && forecastTime.equals("0000")||
                        (forecastDate.equals(nextDayDateString)) && forecastTime.equals("0100")||
                        (forecastDate.equals(nextDayDateString)) && forecastTime.equals("0200")) {
                    // && binds tighter than ||, so each clause is a date-and-time pair: tomorrow's
                    // slot at 0000, 0100 or 0200 starts the "Tomorrow" group.
                    binding.todayMarker.setText("Tomorrow");
                    binding.todayMarker.setPadding(10, 0, 10, 0);
                } else if ((forecastDate.equals(next2DayDateString)) && forecastTime.equals("0000") ||
                        (forecastDate.equals(next2DayDateString)) && forecastTime.equals("0100")||
                        (forecastDate.equals(next2DayDateString)) && forecastTime.equals("0200")) {
                    // The same three start times on the date two days ahead give "2 days later".
                    binding.todayMarker.setText("2 days later");
                    binding.todayMarker.setPadding(10, 0, 10, 0);
                } else {
                    // Every other slot hides both views and sets the divider's side margins to 0.
                    binding.todayMarker.setVisibility(View.INVISIBLE);
                    binding.threeHourDivider.setVisibility(View.INVISIBLE);
                    setStartMargin(binding.threeHourDivider, 0);
                    setEndMargin(binding.threeHourDivider, 0);
                    return;
                }
                // Reached only for the day-start slots of tomorrow and the day after, which show
                // the marker and a divider inset 10dp from the start and 14dp from the end.
                binding.todayMarker.setVisibility(View.VISIBLE); // show marker
                binding.threeHourDivider.setVisibility(View.VISIBLE); // show divider
                setStartMargin(binding.threeHourDivider, 10);
                setEndMargin(binding.threeHourDivider, 14);
            } else {
                // Only the Korean labels fix the marker width, at 32dp converted to pixels for
                // this display.
                binding.todayMarker.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, context.getResources().getDisplayMetrics()));

                // 날짜 텍스트 보여주기(오늘, 내일, 모레)
                if ((forecastDate.equals(todayString)) && forecastTime.equals("지금")) {
                    // The Korean current slot is identified by the label "지금" rather than "Now".
                    setStartMargin(binding.todayMarker, 8);
                    binding.todayMarker.setText("오늘");
                    binding.todayMarker.setVisibility(View.VISIBLE); // show marker
                    binding.threeHourDivider.setVisibility(View.INVISIBLE);
                    return;

                } else if ((forecastDate.equals(nextDayDateString)) && forecastTime.equals("0000") ||
                        (forecastDate.equals(nextDayDateString)) && forecastTime.equals("0100") ||
                        (forecastDate.equals(nextDayDateString)) && forecastTime.equals("0200")) {
                    // The same date-and-time pairing as in the English branch, with a Korean
                    // label.
                    binding.todayMarker.setText("내일");

                } else if ((forecastDate.equals(next2DayDateString)) && forecastTime.equals("0000") ||
                        (forecastDate.equals(next2DayDateString)) && forecastTime.equals("0100") ||
                        (forecastDate.equals(next2DayDateString)) && forecastTime.equals("0200")) {
                    binding.todayMarker.setText("모레");

                } else {
                    // Unmatched slots hide the marker and the divider and set the divider's side
                    // margins to 0, as in the English branch.
                    binding.todayMarker.setVisibility(View.INVISIBLE);
                    binding.threeHourDivider.setVisibility(View.INVISIBLE);
                    setStartMargin(binding.threeHourDivider, 0);
                    setEndMargin(binding.threeHourDivider, 0);
                    return;
                }
                binding.todayMarker.setVisibility(View.VISIBLE); // show marker
                binding.threeHourDivider.setVisibility(View.VISIBLE); // show divider
                // Korean day-start markers are moved to a 36dp start margin, unlike the English
                // ones.
                setStartMargin(binding.todayMarker, 36);
                setStartMargin(binding.threeHourDivider, 10);
                setEndMargin(binding.threeHourDivider, 14);
            }

        }
        // 예보 데이터를 받아와 화면에 표시하는 함수
        private void bindForecast(CurrentWeather forecast, int position) {
            /* 1-1) SET FORECAST TIME TEXT */
                // 현재 지금 시간이면 그대로 보여주고
                String newForecastTime = forecast.getForecastTime();

                // The current-slot labels are shown as they are; any other time must be at least
                // two characters, and a colon goes after the first two, so "0830" becomes "08:30".
                if (forecast.getForecastTime().equals("지금") || forecast.getForecastTime().equals("Now")) {
                    newForecastTime = forecast.getForecastTime();
                } else {
                    // 0830시 -> 08:30시
                    newForecastTime = forecast.getForecastTime().substring(0, 2) + ":" + forecast.getForecastTime().substring(2, newForecastTime.length());
                }

            // 예보 시각 표시해주기
            binding.threeHourTime.setText(newForecastTime);

            /* 1-2) SET MARKER FOR DAY */
            bindDayLabel(forecast);
            /* 2) SET COLOR */
            int darkGrayColor = ContextCompat.getColor(context, R.color.colorDarkGray);
            // Both colors are read on every bind from the app's color resources.
            int lightGrayColor = ContextCompat.getColor(context, R.color.colorLightGray);
            // 첫 번째 항목만 진한 색으로
            if (getAdapterPosition() != 0) {
                // The color depends on getAdapterPosition(): only the row at index 0 gets dark
                // gray, and every other row gets light gray, so a recycled row is always
                // recolored.
                binding.threeHourTime.setTextColor(lightGrayColor);
                binding.threeHourClothing.setTextColor(lightGrayColor);
            } else {
                binding.threeHourTime.setTextColor(darkGrayColor);
                binding.threeHourClothing.setTextColor(darkGrayColor);
            }
            /* 3) SET TEMPERATURE */
            String celsiusText = forecast.getTemperature() + "°";
            String temperatureText;
            // 한국어가 아니고 화씨 설정인 경우 화씨로 변환
           if (!language.equals("ko") && !isCelsius) {
               // The conversion is done in WeatherUtils.celsiusToFahrenheit; the value from
               // getTemperature is taken to be Celsius.
               temperatureText = WeatherUtils.celsiusToFahrenheit(forecast.getTemperature()) + "°";
           } else {
               temperatureText = celsiusText;
           }
            // For example, a temperature of 21 with Celsius shown gives "21°".
            binding.threeHourTemperature.setText(temperatureText);

            /* 4) SET CLOTH TEXT */
            // Two-word entries contribute only their first word, and are skipped when that word is
            // also its own entry; other entries are added whole. Lines are joined by newlines: ["A
            // B", "C"] shows "A\nC".
            binding.threeHourClothing.setText(WeatherUtils.joinLines(forecast.getClothList()));

            /* 5) SET SKY OR RAIN ICON */
            if (forecast.getRainType() != 0) {
                // 강수 형태가 있는 경우 강수 아이콘
                binding.threeHourWeatherImage.setImageResource(WeatherImages.RAIN_ICONS[forecast.getRainType() - 1]);
            } else {
                // A nonzero rain type always wins over the sky icon, and RAIN_ICONS is indexed
                // from 0, so rain type 1 uses the first icon.
                if(forecast.getForecastTime().equals("지금") || forecast.getForecastTime().equals("Now")) {
                    // The current slot's time text is a label, not a number, so the hour is taken
                    // from getBaseTime() instead, which must parse as an integer.
                    int hhmm = Integer.parseInt(forecast.getBaseTime());
                    // 6-18
                    if (hhmm < 1800 && hhmm > 600) {
                        // Both bounds are strict, so 0900 parses to 900 and shows a day icon,
                        // while 0600 and 1800 show night icons; sky type 1 maps to index 0.
                        binding.threeHourWeatherImage.setImageResource(WeatherImages.DAY_SKY_ICONS[forecast.getSkyType() - 1]);
                    } else {
                        binding.threeHourWeatherImage.setImageResource(WeatherImages.NIGHT_SKY_ICONS[forecast.getSkyType() - 1]);
                    }
                } else {
                    // For the other slots the forecast time itself, such as "1500", is parsed as
                    // HHmm and gives 1500, a day icon.
                    int hhmm = Integer.parseInt(forecast.getForecastTime());
                    // 6-18h
                    if (hhmm < 1800 && hhmm > 600) {
                        binding.threeHourWeatherImage.setImageResource(WeatherImages.DAY_SKY_ICONS[forecast.getSkyType() - 1]);
                    } else {
                        binding.threeHourWeatherImage.setImageResource(WeatherImages.NIGHT_SKY_ICONS[forecast.getSkyType() - 1]);
                    }
                }
            }
        }

    }
}
