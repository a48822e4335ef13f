/*
 * Shows one row per daily forecast in a RecyclerView, filling each row with a day name, month and
 * day, clothing temperatures, high and low, and a weather icon. onCreateViewHolder inflates the
 * row binding and reads the saved language into a shared field. bind and formatDay then use that
 * field to choose the day-name style and to decide whether temperatures may be converted.
 * onBindViewHolder takes the forecast at the position and hands it to the holder's bind.
 */
package app.forecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.WeatherImages;
import app.ui.binding.AbstractWeeklyDayBinding;
import app.weather.model.WeatherForecast;
import app.weather.util.AppUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DailyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * asked for an item.
     */
    private ArrayList<WeatherForecast> items;
    private boolean useCelsius;
    private Context context;
    /**
     * Assigned in onCreateViewHolder rather than the constructor, so it is refreshed each time a
     * row is inflated and is set before any bind runs.
     */
    private String language;

    class DailyViewHolder extends RecyclerView.ViewHolder {
        private AbstractWeeklyDayBinding binding;

        DailyViewHolder(AbstractWeeklyDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(WeatherForecast weatherForecast) {
            // getForecastDate holds yyyyMMdd digits, parsed to an int here and turned back into
            // text inside formatDay.
            binding.dayText.setText(formatDay(Integer.parseInt(weatherForecast.getForecastDate())));
            binding.dateText.setText(DateUtils.formatMonthDay(Integer.parseInt(weatherForecast.getForecastDate())));
            binding.minClothText.setText(String.valueOf(weatherForecast.getMinTemperatureCloth()));
            binding.maxClothText.setText(String.valueOf(weatherForecast.getMaxTemperatureCloth()));

            String tempMaxStr = String.valueOf(weatherForecast.getMaxTemperature()) + "\u00B0";
            String tempMinStr = String.valueOf(weatherForecast.getMinTemperature()) + "\u00B0";
            // With language "ko" the stored values are shown unchanged whatever useCelsius says;
            // otherwise useCelsius false passes each value through celsiusToFahrenheit.
            if (!language.equals("ko") && !useCelsius) {
                tempMaxStr = WeatherUtils.celsiusToFahrenheit(weatherForecast.getMaxTemperature()) + "\u00B0";
                tempMinStr = WeatherUtils.celsiusToFahrenheit(weatherForecast.getMinTemperature()) + "\u00B0";
            }
            binding.maxTempText.setText(tempMaxStr);
            binding.minTempText.setText(tempMinStr);

            // A nonzero rain type takes priority over the sky type. Both types are one-based, so
            // type 1 selects element 0 of its icon table.
            if (weatherForecast.getRainType() != 0) {
                int index = weatherForecast.getRainType() - 1;
                binding.weatherIcon.setImageDrawable(context.getResources().getDrawable(WeatherImages.RAIN_ICONS_SM[index], context.getTheme()));
            }
            else {
                int index = weatherForecast.getSkyType() - 1;
                binding.weatherIcon.setImageDrawable(context.getResources().getDrawable(WeatherImages.DAY_SKY_ICONS_SM[index], context.getTheme()));
            }
        }

        /**
         * Parses the yyyyMMdd value into a Calendar, then formats it as an abbreviated English day
         * name (pattern EE) or a full Korean one (EEEE); a value that fails to parse yields null.
         */
        private String formatDay(int date) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(dateFormat.parse(String.valueOf(date)));
                if (!language.equals("ko")) {
                    return new SimpleDateFormat("EE", Locale.ENGLISH).format(calendar.getTime());
                }
                else {
                    return new SimpleDateFormat("EEEE", Locale.KOREA).format(calendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public DailyWeatherAdapter(Context context, ArrayList<WeatherForecast> items, boolean useCelsius) {
        this.context = context;
        this.items = items;
        this.useCelsius = useCelsius;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractWeeklyDayBinding binding = AbstractWeeklyDayBinding.inflate(LayoutInflater.from(context), parent, false);
        language = AppUtils.getSavedLanguage(context);
        return new DailyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeatherForecast weatherForecast = items.get(position);
        if (holder instanceof DailyViewHolder) {
            ((DailyViewHolder) holder).bind(weatherForecast);
        }
    }
}
