package app.forecast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractLocationHistoryBinding;
import app.weather.util.AppUtils;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows saved locations as ":"-separated keys, highlights the one containing selectedLocation and
 * reports taps through ItemClickListener.
 */
public class LocationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<String> locations;
    private String selectedLocation;
    private ItemClickListener itemClickListener;
    private String language; // 현재 설정된 언어

    // item 클릭 시 호출되는 listener
    public interface ItemClickListener {
        // 클릭된 view와 해당 location 전달
        void onItemClick(View view, String location);
    }

    // 생성자 
    public LocationHistoryAdapter(Context context, ArrayList<String> locations, String selectedLocation) {
        this.context = context;
        this.locations = locations;
        this.selectedLocation = selectedLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // 언어 설정
        AbstractLocationHistoryBinding binding = AbstractLocationHistoryBinding.inflate(
                LayoutInflater.from(context), parent, false);
        // The language is cached in a field when a holder is created and read by bind, so every
        // row follows the setting in force at the latest holder creation.
        language = AppUtils.getSavedLanguage(context);
        AppUtils.setAppLocale(context, language);
        return new LocationHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String location = locations.get(position);
         // LocationHistoryViewHolder에 데이터 바인딩
        if (holder instanceof LocationHistoryAdapter.LocationHistoryViewHolder) {
            LocationHistoryAdapter.LocationHistoryViewHolder locationHistoryViewHolder = (LocationHistoryAdapter.LocationHistoryViewHolder) holder;
            locationHistoryViewHolder.bind(location, itemClickListener);
        }
    }

    /**
     * A null list counts as empty, so onBindViewHolder never reads it then.
     */
    @Override
    public int getItemCount() {
         // 위치 정보가 없을 경우 0을 리턴
        return locations != null && !locations.isEmpty() ? locations.size() : 0;
    }

    /**
     * Each bound row keeps the listener it was bound with, so a new listener reaches only rows
     * bound afterwards.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    // 특정 위치의 아이템을 삭제하는 함수
    public void removeItem(String location) {
        // 파라미터 location의 데이터 삭제
        if (locations.contains(location)) {
            // The index is taken before removing because notifyItemRemoved needs the old position;
            // with duplicates only the first match is removed and reported.
            int position = locations.indexOf(location);
            locations.remove(location);
            notifyItemRemoved(position);
        }
    }
    // 특정 위치의 아이템을 이동시키는 함수
    public void moveItem(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item in between by one, which is what notifyItemMoved
        // describes: moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(locations, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(locations, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    class LocationHistoryViewHolder extends RecyclerView.ViewHolder {
        // data binding 사용을 위한 인스턴스 
        private AbstractLocationHistoryBinding binding;

        LocationHistoryViewHolder(AbstractLocationHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

         // 위치 데이터를 받아와 화면에 표시하는 함수
         // 현재 위치의 하이라이트, 클릭 이벤트 처리 포함
        private void bind(String location, ItemClickListener listener) {
            // location으로 item의 view들을 set - data binding을 이용하여 처리
            /* 1) ADD TIME ZONE */
            // add time zone for text clock
            int utcOffsetHours = 9; // set for Korea as a default
            String timeZone;
            if (location.split(":").length > 3) {
                // Keys with four or more fields carry an hour offset in the fourth field; the int
                // cast truncates, so "5.5" becomes 5 and "-3.5" becomes -3.
                utcOffsetHours = (int) Float.parseFloat(location.split(":")[3]); // 외국 언어의 경우
            }
            // 항상 Etc/GMT- 로 하면 - 기호가 생략되어 적용되기 때문에 아래와 같이 예외 처리
            if (utcOffsetHours < 0) {
                // Etc/GMT zone IDs use the inverted POSIX sign: an offset of -5 becomes
                // "Etc/GMT+5", and the default 9 becomes "Etc/GMT-9", which is UTC+9.
                timeZone = "Etc/GMT+" + Math.abs(utcOffsetHours);
            } else {
                timeZone = "Etc/GMT-" + utcOffsetHours;
            }
            // 한국어 설정에서 '세계' 위치가 아니면 현지 날짜/시각을 표시하지 않음
            boolean showLocalClock = true;
            /* 2-0) ADD ADDRESS TEXT */
            if (!language.equals("ko")) {
                // 언어 설정이 영어인 경우 도시,국가로 표기
                if (location.split(":")[2].length() >= 22) {
                    // In non-Korean mode the third field is the display name; names of 22 or more
                    // characters keep only the text before the first comma.
                    binding.locationHistoryText.setText(location.split(":")[2].split(",")[0]);
                } else if (location.split(":")[2].split(", ").length <= 2) {
                    binding.locationHistoryText.setText(location.split(":")[2]);
                }
                else {
                    // Names of more than two ", " parts are cut to the first two, so "A, B, C"
                    // shows "A, B".
                    binding.locationHistoryText.setText(location.split(":")[2].split(", ")[0] +
                            ", " + location.split(":")[2].split(", ")[1]);
                }
                binding.localDate.setFormat12Hour("MMM dd"); // 날짜 포맷

            } else {// 현재 설정 언어가 한국어인 경우
                binding.localDate.setFormat12Hour("M월 d일"); // 날짜 포맷
                // Keys starting with "세계" have a three-character prefix that substring(3) drops;
                // the name is the text up to the next ":", cut at the first comma when 10 or more
                // characters long.
                if (location.substring(0, 2).equals("세계")) {
                    // 최대 길이보다 길면 도시만 보여주기
                    if (location.substring(3).split(":")[0].length() >= 10) {
                        binding.locationHistoryText.setText(location.substring(3).split(":")[0].split(",")[0]);
                    } else {
                    binding.locationHistoryText.setText(location.substring(3).split(":")[0]);
                    }
                } else if (location.split(":").length > 2){
                    // 외국 언어의 경우
                    binding.locationHistoryText.setText(location.split(":")[1]);
                    // In Korean mode only "세계" keys show the local date and time.
                    showLocalClock = false;
                } else {
                    // 최대 길이보다 길면 시,군만 보여주기
                    if (location.substring(3).length() >= 14) {
                        // Names of 14 or more characters drop the first space-separated word and
                        // keep at most the next two: "W X Y Z" shows "X Y".
                        if (location.substring(3).split(" ").length == 2) {
                            binding.locationHistoryText.setText(location.substring(3).split(" ")[1]);
                        } else {
                            binding.locationHistoryText.setText(location.substring(3).split(" ")[1]
                                 + " " + location.substring(3).split(" ")[2]);
                        }
                    }
                    else {
                        binding.locationHistoryText.setText(location.substring(3));
                    }
                    showLocalClock = false;
                }
            }

            if (showLocalClock) {
                binding.localDate.setVisibility(View.VISIBLE); // show local date
                binding.localDate.setTimeZone(timeZone);
                binding.localTime.setVisibility(View.VISIBLE); // show local time
                binding.localTime.setTimeZone(timeZone);
            } else {
                binding.localDate.setVisibility(View.GONE);
                binding.localTime.setVisibility(View.GONE);
            }
            // White text is applied only to the highlighted row. selectedLocation is matched by
            // substring, so every key containing it is highlighted.
            int textColor = Color.parseColor("#ffffff"); // 텍스트 색
            // 2) current location highlight
            if (location.contains(selectedLocation)) {
                // current location일 때
                binding.currentLocation.setVisibility(View.VISIBLE); // show current marker
                binding.locationHistoryText.setTextColor(textColor);
                binding.localDate.setTextColor(textColor);  // 폰트 색을 흰색으로
                binding.localTime.setTextColor(textColor);
                binding.rootLayout.setBackgroundResource(R.drawable.bg_location_history_rounded_special);
            } else {
                // A recycled row may still show the highlighted row's marker and white text.
                binding.currentLocation.setVisibility(View.GONE);
                binding.locationHistoryText.setTextColor(Color.parseColor("#212121"));
                binding.localDate.setTextColor(Color.parseColor("#4a4a4a"));
                binding.localTime.setTextColor(Color.parseColor("#4a4a4a"));
                binding.rootLayout.setBackgroundResource(R.drawable.bg_location_history_rounded);
            }
            // set the custom listener to the views
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Call the onItemClick method and pass the view and location
                    listener.onItemClick(v, location);
                }
            };

            // Set the click listener to both the TextView and RootLayout
            binding.locationHistoryText.setOnClickListener(clickListener);
            // The root gets the same listener so taps outside the text report the same location.
            binding.rootLayout.setOnClickListener(clickListener);
        }
    }
}
