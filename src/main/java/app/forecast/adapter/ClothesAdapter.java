/*
 * Binds one RecyclerView row per JSONObject in the clothes list, and each row shows up to five
 * clothing layers. For each row, bind first reads the saved language through setStaticLabels, then
 * gets a copied and possibly adjusted item array from prepareClothes. It shows one row view per
 * item, hides the rest and gives the last shown row the height imageHeight. It fills each row's
 * text and drawable from the item's JSON keys, then tints every row by the item's "temp" value.
 * The language field is shared by all holders and rewritten on each bind, and the code after
 * setStaticLabels depends on it.
 */
package app.forecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractTttForecastItemBinding;
import app.weather.util.AppUtils;
import app.weather.util.DateUtils;

import com.selderex.guroomcat.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClothesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to look up drawables and saved settings.
     */
    private Context context;
    /**
     * Held by reference, not copied; it must not be null because getItemCount calls size() on it,
     * and later changes to it appear only after a RecyclerView notify call.
     */
    private ArrayList<JSONObject> clothes;
    /**
     * Height in pixels given to whichever layer row is the last one shown, for example row 3 when
     * an item has three layers.
     */
    private int imageHeight;
    /**
     * Colon-separated key whose first field decides, in prepareClothes, whether the cold-month
     * replacement applies.
     */
    private String locationKey;
    /**
     * Written by setStaticLabels on every bind and read by the rest of bind; any value other than
     * "ko" selects the English texts.
     */
    private String language; // 현재 설정된 언어

    // 의상 추천 목록을 보여주기 위한 adapter 생성자
    public ClothesAdapter(Context context, ArrayList<JSONObject> clothes, int imageHeight, String locationKey) {
        // No language is set here; it stays null until the first bind calls setStaticLabels.
        this.context = context;
        this.clothes = clothes;
        this.imageHeight = imageHeight;
        this.locationKey = locationKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        AbstractTttForecastItemBinding binding = AbstractTttForecastItemBinding.inflate(
                LayoutInflater.from(context), parent, false);

        return new ClothesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position indexes the clothes list directly, so the list order is the display
        // order.
        JSONObject cloth = clothes.get(position);
        // onCreateViewHolder only ever creates ClothesViewHolder, so this check always passes for
        // holders from this adapter.
        if (holder instanceof ClothesAdapter.ClothesViewHolder) {
            ClothesAdapter.ClothesViewHolder clothesViewHolder = (ClothesAdapter.ClothesViewHolder) holder;
            clothesViewHolder.bind(cloth);
        }
    }

    @Override
    public int getItemCount() {
        return clothes.size();
    }

    /**
     * Non-static so that it can read the adapter's context, imageHeight, locationKey and language
     * fields.
     */
    class ClothesViewHolder extends RecyclerView.ViewHolder {
        // data binding 사용을 위한 인스턴스
        private AbstractTttForecastItemBinding binding;

        ClothesViewHolder(AbstractTttForecastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Must run before anything else in bind, because it refreshes the shared language field
         * that every later text choice reads. For "ko" the layer titles keep whatever text the
         * layout defines.
         */
        private void setStaticLabels() {
            // Layer<N> 을 영어로 설정
            // 언어 설정
            language = AppUtils.getSavedLanguage(context);

            // The saved language is compared with equals, so getSavedLanguage must not return null
            // here.
            if (!language.equals("ko")) {
                // 한국어가 아닌 경우 'Layer<N>'으로 변경
                binding.layerMainText1.setText("First layer");
                binding.layerMainText2.setText("Second layer");
                binding.layerMainText3.setText("Third layer");
                binding.layerMainText4.setText("Fourth layer");
                binding.layerMainText5.setText("Fifth layer");
            }
        }
        /**
         * Looks up a drawable by name in the app's package; Resources.getIdentifier returns 0 when
         * no drawable of that name exists.
         */
        private int getDrawableId(Context context, String resourceName) {
            return context.getResources()
                    .getIdentifier("drawable/" + resourceName,
                            null, context.getPackageName());
        }

        // 의상 추천 목록을 View가 bind해주는 메서드
        private void bind(JSONObject cloth) {
            // A JSONException anywhere below stops the remaining steps, so the texts and images
            // already set stay on screen and the backgrounds are not updated.
            try {
                // set the static string (text views related to 'Layer<N>')
                setStaticLabels();
                // A recycled holder may have hidden rows or changed a row's height: start every
                // row from the layout's own state.
                for (View clothMain : new View[] {binding.clothMain1, binding.clothMain2,
                        binding.clothMain3, binding.clothMain4, binding.clothMain5}) {
                    // The branches below only hide rows and set one row's height, so without this
                    // reset a row hidden or resized for an earlier item would stay that way after
                    // reuse.
                    clothMain.setVisibility(View.VISIBLE);
                    clothMain.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    clothMain.setLayoutParams(clothMain.getLayoutParams());
                }
                // preprocess the clothes list
                JSONArray clothArray = prepareClothes(cloth);

                // set the view's elements from the clothArray
                /* 1) NUMBER OF LAYERS : ACCORDING TO THE ARRAY LENGTH */
                if (clothArray.length() == 1) { // only one item
                    // reset the other views
                    binding.clothMain2.setVisibility(View.GONE);
                    // With one item, rows 2 to 5 are hidden and only row 1 is filled.
                    binding.clothMain3.setVisibility(View.GONE);
                    binding.clothMain4.setVisibility(View.GONE);
                    binding.clothMain5.setVisibility(View.GONE);
                    // adjust the item main layout height to handle many items
                    ViewGroup.LayoutParams clothMain1LayoutParams = binding.clothMain1.getLayoutParams();
                    // The last shown row gets the fixed height while the rows above it keep
                    // WRAP_CONTENT; with one item that row is row 1.
                    clothMain1LayoutParams.height = imageHeight;
                    binding.clothMain1.setLayoutParams(clothMain1LayoutParams);

                    // get the first element text and set
                    if (!language.equals("ko")) {
                        // 영어
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_eng"));
                    } else {
                        // Any language other than "ko" takes "cloth_eng"; "ko" takes "cloth_kor",
                        // which prepareClothes may have replaced.
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_kor"));
                    }

                    // The "cloth_img" value is a drawable resource name, resolved at bind time
                    // through getDrawableId.
                    binding.clothImage1.setImageResource(getDrawableId(context, clothArray.getJSONObject(0).getString("cloth_img")));

                } else if (clothArray.length() == 2) { // double items
                    // reset the other views
                    binding.clothMain3.setVisibility(View.GONE);
                    // With two items, rows 3 to 5 are hidden and rows 1 and 2 are filled.
                    binding.clothMain4.setVisibility(View.GONE);
                    binding.clothMain5.setVisibility(View.GONE);
                    // adjust the item main layout height to handle many items
                    ViewGroup.LayoutParams clothMain2LayoutParams = binding.clothMain2.getLayoutParams();
                    // Row 2 is the last shown row here, so it gets imageHeight and row 1 stays at
                    // WRAP_CONTENT.
                    clothMain2LayoutParams.height = imageHeight;
                    binding.clothMain2.setLayoutParams(clothMain2LayoutParams);

                    if (!language.equals("ko"))  { // 영어
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_eng"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_eng"));
                    } else {
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_kor"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_kor"));
                    }

                    binding.clothImage1.setImageResource(getDrawableId(context, clothArray.getJSONObject(0).getString("cloth_img")));
                    binding.clothImage2.setImageResource(getDrawableId(context, clothArray.getJSONObject(1).getString("cloth_img")));
                } else if (clothArray.length() == 3) {
                    // reset the other views
                    binding.clothMain4.setVisibility(View.GONE);
                    // With three items only rows 4 and 5 are hidden.
                    binding.clothMain5.setVisibility(View.GONE);
                    // adjust the item main layout height to handle many items
                    ViewGroup.LayoutParams clothMain3LayoutParams = binding.clothMain3.getLayoutParams();
                    // For example, three items give rows 1 and 2 WRAP_CONTENT, row 3 a height of
                    // imageHeight, and rows 4 and 5 GONE.
                    clothMain3LayoutParams.height = imageHeight;
                    binding.clothMain3.setLayoutParams(clothMain3LayoutParams);

                    if (!language.equals("ko")) { // 영어
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_eng"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_eng"));
                        binding.clothText3.setText(clothArray.getJSONObject(2).getString("cloth_eng"));
                    } else {
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_kor"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_kor"));
                        binding.clothText3.setText(clothArray.getJSONObject(2).getString("cloth_kor"));
                    }

                    binding.clothImage1.setImageResource(getDrawableId(context, clothArray.getJSONObject(0).getString("cloth_img")));
                    binding.clothImage2.setImageResource(getDrawableId(context, clothArray.getJSONObject(1).getString("cloth_img")));
                    binding.clothImage3.setImageResource(getDrawableId(context, clothArray.getJSONObject(2).getString("cloth_img")));
                } else if (clothArray.length() == 4) {
                    // reset the other views
                    binding.clothMain5.setVisibility(View.GONE);
                    // adjust the item main layout height to handle many items
                    ViewGroup.LayoutParams clothMain4LayoutParams = binding.clothMain4.getLayoutParams();
                    // With four items only row 5 is hidden, and row 4 gets the fixed height.
                    clothMain4LayoutParams.height = imageHeight;
                    binding.clothMain4.setLayoutParams(clothMain4LayoutParams);

                    if (!language.equals("ko")) { // 영어
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_eng"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_eng"));
                        binding.clothText3.setText(clothArray.getJSONObject(2).getString("cloth_eng"));
                        binding.clothText4.setText(clothArray.getJSONObject(3).getString("cloth_eng"));
                    } else {
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_kor"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_kor"));
                        binding.clothText3.setText(clothArray.getJSONObject(2).getString("cloth_kor"));
                        binding.clothText4.setText(clothArray.getJSONObject(3).getString("cloth_kor"));
                    }

                    binding.clothImage1.setImageResource(getDrawableId(context, clothArray.getJSONObject(0).getString("cloth_img")));
                    binding.clothImage2.setImageResource(getDrawableId(context, clothArray.getJSONObject(1).getString("cloth_img")));
                    binding.clothImage3.setImageResource(getDrawableId(context, clothArray.getJSONObject(2).getString("cloth_img")));
                    binding.clothImage4.setImageResource(getDrawableId(context, clothArray.getJSONObject(3).getString("cloth_img")));
                } else if (clothArray.length() == 5) {
                    // adjust the item main layout height to handle many items
                    ViewGroup.LayoutParams clothMain5LayoutParams = binding.clothMain5.getLayoutParams();
                    // With five items every row is shown, so nothing is hidden and only row 5 is
                    // resized. An array of any other length, such as zero or six, matches no
                    // branch: all rows stay visible at WRAP_CONTENT and keep their old texts and
                    // images.
                    clothMain5LayoutParams.height = imageHeight;
                    binding.clothMain5.setLayoutParams(clothMain5LayoutParams);

                    if (!language.equals("ko")) { // 영어
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_eng"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_eng"));
                        binding.clothText3.setText(clothArray.getJSONObject(2).getString("cloth_eng"));
                        binding.clothText4.setText(clothArray.getJSONObject(3).getString("cloth_eng"));
                        binding.clothText5.setText(clothArray.getJSONObject(4).getString("cloth_eng"));
                    } else {
                        binding.clothText1.setText(clothArray.getJSONObject(0).getString("cloth_kor"));
                        binding.clothText2.setText(clothArray.getJSONObject(1).getString("cloth_kor"));
                        binding.clothText3.setText(clothArray.getJSONObject(2).getString("cloth_kor"));
                        binding.clothText4.setText(clothArray.getJSONObject(3).getString("cloth_kor"));
                        binding.clothText5.setText(clothArray.getJSONObject(4).getString("cloth_kor"));
                    }

                    binding.clothImage1.setImageResource(getDrawableId(context, clothArray.getJSONObject(0).getString("cloth_img")));
                    binding.clothImage2.setImageResource(getDrawableId(context, clothArray.getJSONObject(1).getString("cloth_img")));
                    binding.clothImage3.setImageResource(getDrawableId(context, clothArray.getJSONObject(2).getString("cloth_img")));
                    binding.clothImage4.setImageResource(getDrawableId(context, clothArray.getJSONObject(3).getString("cloth_img")));
                    binding.clothImage5.setImageResource(getDrawableId(context, clothArray.getJSONObject(4).getString("cloth_img")));
                }
                /* 2) BACKGROUND COLOR */
                if (cloth.get("temp").toString().equals("max")) {
                    // Only the exact string "max" picks the max background; any other "temp" value
                    // picks the min one. A missing "temp" key makes get throw JSONException, which
                    // skips this step.
                    binding.clothMain1.setBackgroundResource(R.drawable.bg_ttt_forecast_max);
                    binding.clothMain2.setBackgroundResource(R.drawable.bg_ttt_forecast_max);
                    binding.clothMain3.setBackgroundResource(R.drawable.bg_ttt_forecast_max);
                    binding.clothMain4.setBackgroundResource(R.drawable.bg_ttt_forecast_max);
                    binding.clothMain5.setBackgroundResource(R.drawable.bg_ttt_forecast_max);
                } else { // min
                    binding.clothMain1.setBackgroundResource(R.drawable.bg_ttt_forecast_min);
                    binding.clothMain2.setBackgroundResource(R.drawable.bg_ttt_forecast_min);
                    binding.clothMain3.setBackgroundResource(R.drawable.bg_ttt_forecast_min);
                    binding.clothMain4.setBackgroundResource(R.drawable.bg_ttt_forecast_min);
                    binding.clothMain5.setBackgroundResource(R.drawable.bg_ttt_forecast_min);
                }
            } catch (JSONException e) {
                // The exception is only printed, and the row keeps whatever was bound before it
                // was thrown.
                e.printStackTrace();
            }

        }

        /**
         * Returns a fresh JSONArray parsed from the item's "clothList", so the edits below never
         * reach the JSONObject held in the clothes list, and each later bind starts again from the
         * original values.
         */
        private JSONArray prepareClothes(JSONObject cloth) {
            // get the clothes list
            JSONArray clothArray = null;
            try {
                // Serialising "clothList" with toString and parsing it again gives an independent
                // copy; if the key is missing or does not parse, clothArray stays null.
                clothArray = new JSONArray(cloth.get("clothList").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the text before the first ':' counts; a key with no ':' yields the whole key.
            String region = locationKey.split(":")[0];
            if (!region.equals("세계")) { // 국내만
                // The replacement runs only when DateUtils.getCurrentMonth() returns 11 or more,
                // or 3 or less, and only for keys whose first field is not "세계".
                if (DateUtils.getCurrentMonth() >= 11 || DateUtils.getCurrentMonth() <= 3) {
                    for (int j = 0; j < clothArray.length(); j++) {
                        try {
                            // These four exact "cloth_kor" values are matched; any other value, or
                            // a different spelling, is left unchanged.
                            if (clothArray.getJSONObject(j).getString("cloth_kor").equals("라이더재킷/점퍼")
                                    || clothArray.getJSONObject(j).getString("cloth_kor").equals("재킷/두꺼운카디건")
                                    || clothArray.getJSONObject(j).getString("cloth_kor").equals("재킷")
                                    || clothArray.getJSONObject(j).getString("cloth_kor").equals("트렌치코트/환절기야상")) {
                                // Only "cloth_kor" and "cloth_img" are rewritten; "cloth_eng"
                                // keeps its original value, so English rows show the original name
                                // next to the replaced image.
                                clothArray.getJSONObject(j).put("cloth_kor", "얇은코트");
                                clothArray.getJSONObject(j).put("cloth_img", "dress_slimcoat");
                            }
                        } catch (JSONException e) {
                            // A bad element is skipped and the loop goes on with the next index.
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Returns null when "clothList" could not be parsed.
            return clothArray;
        }

    }
}
