/*
 * Shows a day's events as hashtag labels in a RecyclerView, one row per DailyEvent, with the text
 * color chosen by the event's type. DailyForecastAdapter creates one of these for each forecast
 * row and passes in that day's event list. A null list simply shows no tags.
 */
package app.forecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DailyForecastEventBinding;
import app.weather.model.DailyEvent;

import androidx.core.content.ContextCompat;

import com.selderex.guroomcat.R;

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<DailyEvent> tags;

    public TagAdapter(Context context, ArrayList<DailyEvent> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so onBindViewHolder is never asked to read from it.
        return tags==null || tags.isEmpty()?0:tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DailyForecastEventBinding binding = DailyForecastEventBinding.inflate(LayoutInflater.from(context),parent,false);
        return new TagViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyEvent tag = tags.get(position);
        if(holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(tag);
        }
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    class TagViewHolder extends RecyclerView.ViewHolder{
        DailyEvent item;
        private DailyForecastEventBinding binding;

        TagViewHolder(DailyForecastEventBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(DailyEvent tag){
            this.item = tag;
            // The name is prefixed with # to form the tag text, so an event named Rain shows as
            // #Rain.
            binding.itemEventName.setText("#" + this.item.getName());
            // The color is set on every bind, so a recycled holder never keeps the color of the
            // tag it showed before.
            setTagColor(tag.getType());
        }

        private void setTagColor(String type) {
            try {
                // Switching on a null String throws NullPointerException, and the catch turns that
                // into the default dark gray.
                switch (type) {
                    case "normal":
                        binding.itemEventName.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGray_90));
                        break;
                    // Only the important and end types change the color; normal and every unlisted
                    // type share dark gray.
                    case "important":
                        binding.itemEventName.setTextColor(ContextCompat.getColor(context, R.color.colorRed_90));
                        break;
                    case "end":
                        binding.itemEventName.setTextColor(ContextCompat.getColor(context, R.color.colorLightGray2));
                        break;
                    default:
                        binding.itemEventName.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGray_90));
                        break;
                }
            }catch (Exception e){
                binding.itemEventName.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGray_90));
            }
        }



    }
}
