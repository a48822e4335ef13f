package app.weather.core.base;

/** Marks the app's presenters. */
public interface WeatherContract {
}
