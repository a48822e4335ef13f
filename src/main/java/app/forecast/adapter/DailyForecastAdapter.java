/*
 * Binds a list of daily forecasts into RecyclerView rows. Each row shows a relative day label, the
 * maximum and minimum temperature, a weather icon and a Flexbox row of event tags. The adapter
 * holds the list, a WeatherDetail whose base date anchors the day labels, and a unit flag. The
 * saved language is read when a holder is created, and every later bind uses it. Each bind first
 * tries a label based on dates, falls back to one based on the forecast's list position, and hands
 * the day's events to a new TagAdapter.
 */
package app.forecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.WeatherImages;
import app.ui.binding.ItemDailyForecastBinding;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;
import app.weather.util.AppUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherUtils;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public class DailyForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<WeatherForecast> forecasts;
    /**
     * Supplies the base date that getRelativeDayLabel counts day differences from.
     */
    private WeatherDetail location;
    /**
     * When true, temperatures are shown as received in every language; when false, non-Korean
     * languages show Fahrenheit.
     */
    private boolean useRawTemperature;
    /**
     * Assigned only in onCreateViewHolder, so bind relies on a holder having been created first,
     * which RecyclerView always does before binding it.
     */
    private String language;

    public DailyForecastAdapter(Context context, ArrayList<WeatherForecast> forecasts, WeatherDetail location, boolean useRawTemperature) {
        this.context = context;
        this.forecasts = forecasts;
        this.location = location;
        this.useRawTemperature = useRawTemperature;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever bound against it.
        return forecasts==null || forecasts.isEmpty() ? 0 : forecasts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDailyForecastBinding binding = ItemDailyForecastBinding.inflate(LayoutInflater.from(context),parent,false);
        // Read again on every holder creation, so newly created holders pick up a changed language
        // setting.
        this.language = AppUtils.getSavedLanguage(context);
        return new DailyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeatherForecast forecast = forecasts.get(position);
        if(holder instanceof DailyViewHolder){
            ((DailyViewHolder) holder).bind(forecast);
        }
    }

    class DailyViewHolder extends RecyclerView.ViewHolder {
        WeatherForecast forecast;
        private ItemDailyForecastBinding binding;

        DailyViewHolder(ItemDailyForecastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(WeatherForecast forecast) {
            this.forecast = forecast;
            String dailyTitle = getDayLabel();
            String max = String.valueOf(forecast.getMaxTemperature())+"°";
            String min = String.valueOf(forecast.getMinTemperature())+"°";
            // Only Korean or the raw flag keep the values as given. Otherwise 21 becomes 69°,
            // because celsiusToFahrenheit truncates 69.8.
            if (!language.equals("ko") && !useRawTemperature) {
                max = WeatherUtils.celsiusToFahrenheit(forecast.getMaxTemperature()) + "°";
                min = WeatherUtils.celsiusToFahrenheit(forecast.getMinTemperature()) + "°";
            }

            binding.dateText.setText(dailyTitle);
            binding.maxTemperature.setText(max);
            binding.minTemperature.setText(min);
            // The image type is used directly as an array index, so it must fall within
            // FORECAST_ICONS.
            binding.weatherIcon.setImageResource(WeatherImages.FORECAST_ICONS[this.forecast.getImageType()]);

            // A new tag adapter and layout manager are built on every bind, so a recycled row
            // never shows the previous day's events.
            TagAdapter adapter = new TagAdapter(context,this.forecast.getDailyEvents());
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);

            binding.eventList.setLayoutManager(layoutManager);
            binding.eventList.setAdapter(adapter);


        }

        private String getDayLabel() {
            try {
                // Any exception here, such as a non-numeric forecast date or an unparsable base
                // date, falls back to the label based on list position.
                return getRelativeDayLabel(Integer.parseInt(forecast.getForecastDate()));
            } catch (Exception e) {
                return getDayLabelByPosition();
            }
        }

        private String getDayLabelByPosition() {
            if (language.equals("ko")) {
                // indexOf finds the first element equal to this forecast. The first three list
                // positions get the three labels and any later one gets an empty string.
                if (forecasts.indexOf(forecast) == 0) {
                    return "오늘";
                } else if (forecasts.indexOf(forecast) == 1) {
                    return "내일";
                } else if (forecasts.indexOf(forecast) == 2) {
                    return "모레";
                }
            } else {
                if (forecasts.indexOf(forecast) == 0) {
                    return "Today";
                } else if (forecasts.indexOf(forecast) == 1) {
                    return "Tomorrow";
                } else if (forecasts.indexOf(forecast) == 2) {
                    return "2 days later";
                }
            }

            return "";
        }

        private String getRelativeDayLabel(Integer forecastDate) {
            // Counts days from the base date to the forecast date, both read as yyyyMMdd integers.
            // A forecast one day after the base date gives 1 and the label Tomorrow.
            int diff = DateUtils.daysBetween(
                    Integer.parseInt(location.getBaseDate()),
                    forecastDate,
                    "yyyyMMdd"
            );

            try {
                // Any difference other than 0, 1 or 2, including a negative one, produces an empty
                // label.
                if (language.equals("ko")) {
                    switch (diff) {
                        case 0:
                            return "오늘";
                        case 1:
                            return "내일";
                        case 2:
                            return "모레";
                        default:
                            return "";
                    }
                } else {
                    switch (diff) {
                        case 0:
                            return "Today";
                        case 1:
                            return "Tomorrow";
                        case 2:
                            return "2 days later";
                        default:
                            return "";
                    }
                }
            } catch (Exception e) {
                // A null language ends up here and yields an empty label rather than the
                // position-based fallback.
                AppUtils.stackTraceToString(e);
            }

            return "";
        }
    }
}
